/*
 * Holds one advertisement record that ties an ad's images, video, link, placement and validity to
 * a product's name, specification, prices and stock levels. Every field is a String, including the
 * prices, quantities and validity flag, so callers must parse them themselves. Only the PV and
 * ADImage getters turn null into an empty string; every other getter returns the stored value
 * unchanged.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * There is no explicit constructor, so a new instance has every field null until its setters run.
 */
public class Advertisements {
    private String PV;  //讲解次数

    private String AdvertisementId;
    private String Image;
    private String ADImage; //轮播图
    private String Brief;   //短评
    private String Video;   //视频
    private String Position;
    private String ProductCode;
    private String Url;
    /**
     * Stored as text rather than a boolean; no method in this class interprets it.
     */
    private String IsValid;
    private String CreationTime;
    private String AdvertisementType;
    private String AdvertisementTypeName;
    private String ProductName;
    private String Specification;
    /**
     * DiscountPrice and Price are kept as text with no numeric check, so formatting and comparison
     * are left to the caller.
     */
    private String DiscountPrice;
    private String Price;
    private String AvailableQtyWarning; //产品预警库存
    private String AvailableQty;        //产品当前库存
    private String ThumbImage;
    public String getBrief() {
        return Brief;
    }

    /**
     * Returns this so calls can be chained, as in new Advertisements().setBrief(b).setVideo(v).
     * Only this setter and setVideo do so; the others return void and end a chain.
     */
    public Advertisements setBrief(String brief) {
        Brief = brief;
        return this;
    }

    public String getVideo() {
        return Video;
    }

    public Advertisements setVideo(String video) {
        Video = video;
        return this;
    }
    /**
     * A null PV is mapped to "" so callers can show or concatenate it without a null check.
     */
    public String getPV() {
        if (PV == null)
            return "";
        else
            return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }


    /**
     * Follows the same null-to-empty rule as getPV, so a missing carousel image gives "" instead
     * of null.
     */
    public String getADImage() {
        if (ADImage==null)
            return "";
        else
            return ADImage;
    }

    public void setADImage(String ADImage) {
        this.ADImage = ADImage;
    }

    public String getAdvertisementId() {
        return AdvertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        AdvertisementId = advertisementId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getIsValid() {
        return IsValid;
    }

    public void setIsValid(String isValid) {
        IsValid = isValid;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getAdvertisementType() {
        return AdvertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        AdvertisementType = advertisementType;
    }

    public String getAdvertisementTypeName() {
        return AdvertisementTypeName;
    }

    public void setAdvertisementTypeName(String advertisementTypeName) {
        AdvertisementTypeName = advertisementTypeName;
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

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAvailableQtyWarning() {
        return AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String availableQtyWarning) {
        AvailableQtyWarning = availableQtyWarning;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }
}
