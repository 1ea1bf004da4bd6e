/*
 * Mutable line item that extends Base and holds, as strings, the parent RenewalId, a product code,
 * unit price and PV, a quantity and descriptive product fields. Unlike Renewal, no field has an
 * initialiser, so every getter returns null until its setter runs, and callers that parse or
 * concatenate must handle null. Values are stored as given, with no arithmetic among UnitPrice,
 * Qty, Price or DiscountPrice.
 */
package com.elbenex.app.bean;

public class RenewalDetail extends Base {
	private String RenewalDetailId;

	/**
	 * RenewalId links this line to its parent only by value. Nothing here checks that the id
	 * exists or matches a Renewal instance.
	 */
	private String RenewalId;

	private String ProductCode;
	private String UnitPrice;
	private String UnitPV;
	/**
	 * Qty is text, so a quantity such as "3" is never checked for being numeric or positive.
	 */
	private String Qty;

	private String ProductName;

	private String ProductChineseName;

	private String Specification;
	private String Color;

	private String Brand;

	private String Unit;

	private String Price;
	private String PV;

	private String DiscountPrice;

	private String Image;

	public String getThumbImage() {
		return ThumbImage;
	}

	public void setThumbImage(String thumbImage) {
		ThumbImage = thumbImage;
	}

	/**
	 * Declared after its own accessors, which Java allows; like the other fields it starts as
	 * null.
	 */
	private String ThumbImage;

	public void setRenewalDetailId(String renewalDetailId) {
		RenewalDetailId = renewalDetailId;
	}

	public void setRenewalId(String renewalId) {
		RenewalId = renewalId;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}

	public void setUnitPV(String unitPV) {
		UnitPV = unitPV;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public void setProductChineseName(String productChineseName) {
		ProductChineseName = productChineseName;
	}

	public void setSpecification(String specification) {
		Specification = specification;
	}

	public void setColor(String color) {
		Color = color;
	}

	public void setBrand(String brand) {
		Brand = brand;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setPV(String pV) {
		PV = pV;
	}

	public void setDiscountPrice(String discountPrice) {
		DiscountPrice = discountPrice;
	}

	public String getRenewalDetailId() {
		return RenewalDetailId;
	}

	public String getRenewalId() {
		return RenewalId;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public String getUnitPrice() {
		return UnitPrice;
	}

	public String getUnitPV() {
		return UnitPV;
	}

	public String getQty() {
		return Qty;
	}

	public String getProductName() {
		return ProductName;
	}

	public String getProductChineseName() {
		return ProductChineseName;
	}

	public String getSpecification() {
		return Specification;
	}

	public String getColor() {
		return Color;
	}

	public String getBrand() {
		return Brand;
	}

	public String getUnit() {
		return Unit;
	}

	public String getPrice() {
		return Price;
	}

	public String getPV() {
		return PV;
	}

	public String getDiscountPrice() {
		return DiscountPrice;
	}

}
