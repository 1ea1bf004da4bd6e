/*
 * One row of a flattened order list. The same class holds an order header, a product line or a
 * gift line, told apart by Type. Five constructors fill different sets of fields. Any field a
 * constructor skips keeps Java's default: null for Strings, 0 for ints, 0.0 for doubles.
 * getPayDate is the only getter that turns a null into something else. The other getters return
 * what was stored.
 */
package com.elbenex.app.bean;

public class AllOrderList {

	/**
	 * No constructor or setter computes this. Callers pass in the summed value, for example detail
	 * quantities of 2 and 1 plus 1 gift give 4.
	 */
	int QtyCount;// 购买数量，组合套餐时计算明细数量+赠品数量
	/**
	 * Stored and returned unchanged. Nothing in this class reads it.
	 */
	int Tag;
	/**
	 * 订单类型 0 订单列表项 1 商品明细项 2 赠品明细项
	 */
	int Type;
	String OrderId;
	String OrderCode;
	String MemberCode;
	int Kind;// 订单性质 1拍单、2正常订货、4配货单、8提货单
	/**
	 * The constructors differ here: the header one sets neither amount, the product one sets only
	 * ProductAmount, the delivery one sets only TotalAmount, and the two full ones set both.
	 */
	double TotalAmount;// 总金额
	double ProductAmount;// 商品金额
	String CreationTime;
	String Status;
	String OrderTypeName;

	/**
	 * Held apart from OrderTypeName. Nothing here keeps the code and the name in step.
	 */
	int OrderType;

	String DeliveryOrderCode;// 配送单号
	/**
	 * These state flags are Strings, not booleans, so callers compare text. They are null when the
	 * chosen constructor leaves them unset.
	 */
	String IsValid;
	String IsRollBack;
	String IsPayed;
	String IsDelivery;
	String IsReceived;

	String ProductCode;// 商品编号
	String ProductName;
	double UnitPrice;
	double UnitPV;
	/**
	 * Qty is the quantity of one line, while QtyCount is a separate value supplied by the caller.
	 * No code here derives one from the other.
	 */
	int Qty;
	String Specification;
	String Unit;
	String Image;
	String ThumbImage;
	String PayDate;

	/**
	 * Every field keeps its default, and setters fill it in later.
	 */
	public AllOrderList() {
		super();
	}

	/**
	 * Header row: sets only the count, tag, type, order code, status and type name. OrderId, the
	 * amounts and all product fields stay null or 0.
	 */
	public AllOrderList(int qtyCount, int tag, int type, String orderCode,
			String status, String orderTypeName) {
		super();
		QtyCount = qtyCount;
		Tag = tag;
		Type = type;
		OrderCode = orderCode;
		Status = status;
		OrderTypeName = orderTypeName;
	}

	/**
	 * Product line: sets ids, kind, ProductAmount, order type and product details. MemberCode,
	 * CreationTime, Status, OrderTypeName, TotalAmount, the delivery code, the state flags and
	 * PayDate stay unset.
	 */
	public AllOrderList(int qtyCount, int tag, int type, String orderId,
			String orderCode, int kind, double productAmount, int orderType,
			String productCode, String productName, double unitPrice,
			double unitPV, int qty, String specification, String unit,
			String image, String thumbImage) {
		super();
		QtyCount = qtyCount;
		Tag = tag;
		Type = type;
		OrderId = orderId;
		OrderCode = orderCode;
		Kind = kind;
		ProductAmount = productAmount;
		OrderType = orderType;
		ProductCode = productCode;
		ProductName = productName;
		UnitPrice = unitPrice;
		UnitPV = unitPV;
		Qty = qty;
		Specification = specification;
		Unit = unit;
		Image = image;
		ThumbImage = thumbImage;
	}


	//配送单0、1、2
	public AllOrderList(int qtyCount, int tag, int type, String orderId,
			String orderCode, double totalAmount, int orderType,
			String deliveryOrderCode, String isValid, String isRollBack,
			String isPayed, String isDelivery, String isReceived,
			String productName, double unitPrice, int qty, String specification, String image,
			String thumbImage, String payDate) {

		// Delivery-order row: sets TotalAmount, the delivery code, the five state flags and
		// PayDate. MemberCode, Kind, ProductAmount, CreationTime, Status, OrderTypeName,
		// ProductCode, UnitPV and Unit stay unset.
		super();
		QtyCount = qtyCount;
		Tag = tag;
		Type = type;
		OrderId = orderId;
		OrderCode = orderCode;
		TotalAmount = totalAmount;
		OrderType = orderType;
		DeliveryOrderCode = deliveryOrderCode;
		IsValid = isValid;
		IsRollBack = isRollBack;
		IsPayed = isPayed;
		IsDelivery = isDelivery;
		IsReceived = isReceived;
		ProductName = productName;
		UnitPrice = unitPrice;
		Qty = qty;
		Specification = specification;
		Image = image;
		ThumbImage = thumbImage;
		PayDate = payDate;
	}

	/**
	 * Sets 28 of the 29 fields. Only PayDate stays null, so getPayDate returns "". The parameters
	 * are positional and many Strings sit side by side, so order mistakes still compile.
	 */
	public AllOrderList(int qtyCount, int tag, int type, String orderId,
			String orderCode, String memberCode, int kind,
			double totalAmount, double productAmount, String creationTime,
			String status, String orderTypeName, int orderType,
			String deliveryOrderCode, String isValid, String isRollBack,
			String isPayed, String isDelivery, String isReceived,
			String productCode, String productName, double unitPrice,
			double unitPV, int qty, String specification, String unit,
			String image, String thumbImage) {
		super();
		QtyCount = qtyCount;
		Tag = tag;
		Type = type;
		OrderId = orderId;
		OrderCode = orderCode;
		MemberCode = memberCode;
		Kind = kind;
		TotalAmount = totalAmount;
		ProductAmount = productAmount;
		CreationTime = creationTime;
		Status = status;
		OrderTypeName = orderTypeName;
		OrderType = orderType;
		DeliveryOrderCode = deliveryOrderCode;
		IsValid = isValid;
		IsRollBack = isRollBack;
		IsPayed = isPayed;
		IsDelivery = isDelivery;
		IsReceived = isReceived;
		ProductCode = productCode;
		ProductName = productName;
		UnitPrice = unitPrice;
		UnitPV = unitPV;
		Qty = qty;
		Specification = specification;
		Unit = unit;
		Image = image;
		ThumbImage = thumbImage;
	}
	//含付款时间
		public AllOrderList(int qtyCount, int tag, int type, String orderId,
				String orderCode, String memberCode, int kind,
				double totalAmount, double productAmount, String creationTime,
				String status, String orderTypeName, int orderType,
				String deliveryOrderCode, String isValid, String isRollBack,
				String isPayed, String isDelivery, String isReceived,
				String productCode, String productName, double unitPrice,
				double unitPV, int qty, String specification, String unit,
				String image, String thumbImage,String payDate) {
			// Same as the constructor above with payDate as the last argument. This is the only
			// constructor that fills all 29 fields.
			super();
			QtyCount = qtyCount;
			Tag = tag;
			Type = type;
			OrderId = orderId;
			OrderCode = orderCode;
			MemberCode = memberCode;
			Kind = kind;
			TotalAmount = totalAmount;
			ProductAmount = productAmount;
			CreationTime = creationTime;
			Status = status;
			OrderTypeName = orderTypeName;
			OrderType = orderType;
			DeliveryOrderCode = deliveryOrderCode;
			IsValid = isValid;
			IsRollBack = isRollBack;
			IsPayed = isPayed;
			IsDelivery = isDelivery;
			IsReceived = isReceived;
			ProductCode = productCode;
			ProductName = productName;
			UnitPrice = unitPrice;
			UnitPV = unitPV;
			Qty = qty;
			Specification = specification;
			Unit = unit;
			Image = image;
			ThumbImage = thumbImage;
			PayDate = payDate;
		}	
	
	
	/**
	 * Maps a null PayDate to "", so a row built without a pay date still shows as blank. The other
	 * String getters can return null.
	 */
	public String getPayDate() {
		return PayDate == null ? "":PayDate;
	}

	public void setPayDate(String payDate) {
		PayDate = payDate;
	}
	public int getQtyCount() {
		return QtyCount;
	}

	public void setQtyCount(int qtyCount) {
		QtyCount = qtyCount;
	}

	public int getTag() {
		return Tag;
	}

	public void setTag(int tag) {
		Tag = tag;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getOrderCode() {
		return OrderCode;
	}

	public void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}

	public String getMemberCode() {
		return MemberCode;
	}

	public void setMemberCode(String memberCode) {
		MemberCode = memberCode;
	}

	public int getKind() {
		return Kind;
	}

	public void setKind(int kind) {
		Kind = kind;
	}

	public double getTotalAmount() {
		return TotalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}

	public double getProductAmount() {
		return ProductAmount;
	}

	public void setProductAmount(double productAmount) {
		ProductAmount = productAmount;
	}

	public String getCreationTime() {
		return CreationTime;
	}

	public void setCreationTime(String creationTime) {
		CreationTime = creationTime;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getOrderTypeName() {
		return OrderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		OrderTypeName = orderTypeName;
	}

	public int getOrderType() {
		return OrderType;
	}

	public void setOrderType(int orderType) {
		OrderType = orderType;
	}

	public String getDeliveryOrderCode() {
		return DeliveryOrderCode;
	}

	public void setDeliveryOrderCode(String deliveryOrderCode) {
		DeliveryOrderCode = deliveryOrderCode;
	}

	public String getIsValid() {
		return IsValid;
	}

	public void setIsValid(String isValid) {
		IsValid = isValid;
	}

	public String getIsRollBack() {
		return IsRollBack;
	}

	public void setIsRollBack(String isRollBack) {
		IsRollBack = isRollBack;
	}

	public String getIsPayed() {
		return IsPayed;
	}

	public void setIsPayed(String isPayed) {
		IsPayed = isPayed;
	}

	public String getIsDelivery() {
		return IsDelivery;
	}

	public void setIsDelivery(String isDelivery) {
		IsDelivery = isDelivery;
	}

	public String getIsReceived() {
		return IsReceived;
	}

	public void setIsReceived(String isReceived) {
		IsReceived = isReceived;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public double getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		UnitPrice = unitPrice;
	}

	public double getUnitPV() {
		return UnitPV;
	}

	public void setUnitPV(double unitPV) {
		UnitPV = unitPV;
	}

	public int getQty() {
		return Qty;
	}

	public void setQty(int qty) {
		Qty = qty;
	}

	public String getSpecification() {
		return Specification;
	}

	public void setSpecification(String specification) {
		Specification = specification;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getThumbImage() {
		return ThumbImage;
	}

	public void setThumbImage(String thumbImage) {
		ThumbImage = thumbImage;
	}

}
