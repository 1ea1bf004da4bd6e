/*
 * Describes a product as a LitePal model. Extending LitePalSupport lets each instance be saved to
 * and loaded from a local SQLite table whose columns follow the instance fields, with ProductCode
 * declared unique and Selected given a database default of "true". Almost every value, including
 * prices, stock and flags, is kept as a String; productCount is the only numeric field. Most
 * getters return fields as they are, but several turn null into "", and two setters return this so
 * that calls can be chained. The static String constants hold fixed text and are not part of any
 * object's state.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 商品
 *
 * **/
public class Products extends LitePalSupport implements Serializable {
    /**
     * Each constant except NAME has a value equal to its own identifier; NAME holds "ProductNew".
     * Being static, none of them is an instance field or a table column.
     */
    public static final String SPRODUCTCODE = "PRODUCT_CODE";
    public static final String NAME = "ProductNew";
    public static final String IS_GET_MEMBER_DAY = "IS_GET_MEMBER_DAY";//会员日
    public static final String IS_GIFT_PACKAGE_BY_MEMBER_CODE = "IS_GIFT_PACKAGE_BY_MEMBER_CODE";//新人礼包
    public static final String IS_MEMBER_Gift_SPECIAL_ZONE = "IS_MEMBER_Gift_SPECIAL_ZONE";
    public static final String IS_NEW_MEMBER_SPECIAL_ZONE = "IS_NEW_MEMBER_SPECIAL_ZONE";
    public static final String IS_0_YUAN_GO = "IS_0_YUAN_GO";
    //会员码
    String MemberCode = "";
    //产品id
    String productId = "";
    //产品名
    String productName = "";
    //产品 价格
    String price = "";
    //产品pv
    String pV = "";
    //产品编码
    @Column(unique = true)//唯一性
    String ProductCode = "";
    //产品类型
    String productCategory = "";
    //产品数量
    int productCount = 1;
    //图片
    String Image = "";
    //缩略图
    String thumbImage = "";

    //广告图
    String ADImage = "";

    //产品状态
    String Status = "";

    /**
     * Fields from here on have no access modifier. Code in the same package can therefore read or
     * write them directly, bypassing the getters below that replace null with "".
     */
    String Description = "";
    String Unit = "";
    String Specification = "";
    String DiscountPrice = "";
    String Tip = "";//是否提示
    String QtyWarning = "";
    String AvailableQty = "";
    String ProductCategoryId = "";
    String Color = "";
    String StatusName = "";
    String AvailableQtyWarning = "";
    String ProductType = "";//产品类型
    String SpecificationJson = "";
    /**
     * These four fields, together with Video, start as null rather than "". Their getters return
     * "" in that case, except getVideo.
     */
    String IsGroupBuy;//是否拼团
    String GroupBuyQty;//拼团数量
    String IsGroupProduct;
    String GroupBuyAmount;
    String ShopKeeperProductType="";
    String Video;
    /**
     * Kept as text, not a boolean. The initial word False starts with a capital F, so
     * equals("false") does not match it, while Boolean.parseBoolean, which ignores case, returns
     * false.
     */
    String IsCanDiscount = "False";
    /**
     * The annotation sets the column default for rows inserted without a value. The field
     * initializer gives objects built in Java the same "true".
     */
    @Column(defaultValue = "true")
    String Selected = "true";

    /**
     * Leaves every field at its initializer: most strings are "", productCount is 1, IsCanDiscount
     * is "False", Selected is "true", and the group-buy fields and Video are null.
     */
    public Products() {
    }
    public Products(String selected) {
        Selected = selected;
    }

    /**
     * Sets only productName and Image. All other fields keep their initial values, ProductCode
     * included.
     */
    public Products(String name,String image) {
        this.productName=name;
        this.Image=image;
    }


    /**
     * Returns this so calls can be chained, for example new
     * Products().setShopKeeperProductType(t).setVideo(v). The other setters return void and cannot
     * be chained.
     */
    public Products setShopKeeperProductType(String shopKeeperProductType) {
        ShopKeeperProductType = shopKeeperProductType;
        return this;
    }

    public String getShopKeeperProductType() {
        return ShopKeeperProductType;
    }

    /**
     * Null becomes "" here, whereas ProductItemListBean returns "{}" for both null and "". Code
     * that moves data between the two therefore sees different empty values.
     */
    public String getSpecificationJson() {
        return SpecificationJson == null ? "" : SpecificationJson;
    }

    /**
     * Unlike the other getters for fields that start as null, this one returns the field as is, so
     * it can yield null.
     */
    public String getVideo() {
        return Video;
    }

    public Products setVideo(String video) {
        Video = video;
        return this;
    }

    public void setSpecificationJson(String specificationJson) {
        SpecificationJson = specificationJson;
    }

    public String getIsGroupBuy() {
        return IsGroupBuy == null ? "" : IsGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }


    public String getADImage() {
        return ADImage == null ? "" : ADImage;
    }

    public void setADImage(String ADImage) {
        this.ADImage = ADImage;
    }

    public String getGroupBuyQty() {
        return GroupBuyQty == null ? "" : GroupBuyQty;
    }

    public void setGroupBuyQty(String groupBuyQty) {
        GroupBuyQty = groupBuyQty;
    }

    public String getIsGroupProduct() {
        return IsGroupProduct == null ? "" : IsGroupProduct;
    }

    public void setIsGroupProduct(String isGroupProduct) {
        IsGroupProduct = isGroupProduct;
    }

    public String getGroupBuyAmount() {
        return GroupBuyAmount == null ? "" : GroupBuyAmount;
    }

    public void setGroupBuyAmount(String groupBuyAmount) {
        GroupBuyAmount = groupBuyAmount;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getIsCanDiscount() {
        return IsCanDiscount;
    }

    public void setIsCanDiscount(String isCanDiscount) {
        IsCanDiscount = isCanDiscount;
    }

    public String getSelected() {
        return Selected;
    }

    public void setSelected(String selected) {
        Selected = selected;
    }


    public String getAvailableQtyWarning() {
        return AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String availableQtyWarning) {
        AvailableQtyWarning = availableQtyWarning;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getProductCategoryId() {
        return ProductCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        ProductCategoryId = productCategoryId;
    }

    public String getQtyWarning() {
        return QtyWarning;
    }

    public void setQtyWarning(String qtyWarning) {
        QtyWarning = qtyWarning;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPV() {
        return pV;
    }

    public void setPV(String PV) {
        // The parameter PV differs from the field pV only in case, which Java treats as distinct
        // names, so no this. is needed.
        pV = PV;
    }


    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
