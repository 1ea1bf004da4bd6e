/*
 * Describes one line of an order: product code, name, unit price, quantity, images and related
 * values, together with review data for that line. The review data is a grade, review text, three
 * star ratings and three image slots. Prices and quantities are held as strings, so callers must
 * parse them before doing arithmetic. The review getters and getThumbImage return "" when their
 * field is null, while the product getters return the raw value. Review fields start at "2" for
 * the grade and "5" for each star, and toString reports only these review fields.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class OrderDetails implements Serializable {

    /**
     * A static constant, so it is outside serialized state.
     */
    public static final String sOrderDetails="ORDERDETAILS";

    String OrderDetailId = "";

    String OrderId = "";

    String ProductCode = "";

    /**
     * Text, not a number: for example "12.50" with Qty "3" must be parsed before the two can be
     * multiplied.
     */
    String UnitPrice = "";

    String UnitPV = "";

    String Qty = "";

    String ProductDetailType = "";

    String PackageId = "";

    String ProductName = "";

    String Specification = "";

    String Color = "";

    String Price = "";

    String PV = "";

    String Unit = "";

    String Image = "";
    /*图片大小内容*/

    String  ThumbImage="";

    /**
     * Product fields stay "" and review fields keep their initial values "2", "5", "5", "5" and
     * "".
     */
    public OrderDetails() {
    }

    /**
     * Prints only the eight review fields, for example OrderDetails{Grade='2', Description='',
     * DescriptionStar='5', ...}. Product fields such as ProductCode or Price are left out.
     */
    @Override
    public String toString() {
        return "OrderDetails{" +
                "Grade='" + Grade + '\'' +
                ", Description='" + Description + '\'' +
                ", DescriptionStar='" + DescriptionStar + '\'' +
                ", LogistaicsStar='" + LogisticsStar + '\'' +
                ", CSStar='" + CSStar + '\'' +
                ", Images1='" + Images1 + '\'' +
                ", Images2='" + Images2 + '\'' +
                ", Images3='" + Images3 + '\'' +
                '}';
    }

    /**
     * Starts at "2", so a line whose grade is never set still reads "2".
     */
    String  Grade="2";
    //评价内容

    String  Description="";
    //宝贝描述星
    String DescriptionStar="5";
    String LogisticsStar="5";
    //星级
    String CSStar="5";
    //添加图片
    String Images1="";
    String Images2="";
    String Images3="";

    /**
     * After setDescription(null), this returns "" instead of null. The same guard is used by every
     * review getter and by getThumbImage.
     */
    public String getDescription() {
        return Description==null?"":Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDescriptionStar() {
        return DescriptionStar==null?"":DescriptionStar;
    }

    public void setDescriptionStar(String descriptionStar) {
        DescriptionStar = descriptionStar;
    }

    public String getLogisticsStar() {
        return LogisticsStar==null?"":LogisticsStar;
    }

    public void setLogisticsStar(String logisticsStar) {
        LogisticsStar = logisticsStar;
    }

    public String getCSStar() {
        return CSStar==null?"":CSStar;
    }

    public void setCSStar(String CSStar) {
        this.CSStar = CSStar;
    }

    public String getImages1() {
        return Images1==null?"":Images1;
    }

    public void setImages1(String images1) {
        Images1 = images1;
    }

    public String getImages2() {
        return Images2==null?"":Images2;
    }

    public void setImages2(String images2) {
        Images2 = images2;
    }

    public String getImages3() {
        return Images3==null?"":Images3;
    }

    public void setImages3(String images3) {
        Images3 = images3;
    }

    public String getGrade() {
        return Grade==null?"":Grade;
    }
    //评价结果
    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getThumbImage() {
        return ThumbImage==null?"":ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    /**
     * The product getters below have no null guard and return exactly what was last stored.
     */
    public String getOrderDetailId() {
        return OrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        OrderDetailId = orderDetailId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUnitPV() {
        return UnitPV;
    }

    public void setUnitPV(String unitPV) {
        UnitPV = unitPV;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getProductDetailType() {
        return ProductDetailType;
    }

    public void setProductDetailType(String productDetailType) {
        ProductDetailType = productDetailType;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * Returns the stored text unchanged, which is null if a null was set.
     */
    public String getPrice() {


        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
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

    /**
     * Sets the fifteen product fields in parameter order. ThumbImage and the review fields keep
     * their initializers.
     */
    public OrderDetails(String orderDetailId, String orderId, String productCode, String unitPrice, String unitPV, String qty, String productDetailType, String packageId, String productName, String specification, String color, String price, String PV, String unit, String image) {
        OrderDetailId = orderDetailId;
        OrderId = orderId;
        ProductCode = productCode;
        UnitPrice = unitPrice;
        UnitPV = unitPV;
        Qty = qty;
        ProductDetailType = productDetailType;
        PackageId = packageId;
        ProductName = productName;
        Specification = specification;
        Color = color;
        Price = price;
        this.PV = PV;
        Unit = unit;
        Image = image;
    }
}
