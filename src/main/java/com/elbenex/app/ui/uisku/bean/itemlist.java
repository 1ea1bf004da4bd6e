/*
 * Carries the same fifteen product string fields and SkuAttribute list as Sku, and moves them
 * between Android components as a Parcel. Its only constructor is protected and reads from a
 * Parcel, so instances come from the CREATOR, from code in the same package, or from a subclass.
 * writeToParcel and that constructor must agree on field order. Getters replace null strings with
 * "" and a null or empty SpecificationJson with "{}".
 */
package com.elbenex.app.ui.uisku.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class itemlist implements Parcelable {
    private String ProductCode;
    private String ProductName;
    private String Specification;

    /**
     * Returns a new empty ArrayList each time attributes is null, and items added to it are lost
     * unless passed back through setAttributes.
     */
    public List<SkuAttribute> getAttributes() {
        return attributes == null ? new ArrayList<>() : attributes;
    }

    private String Color;
    private String DiscountPrice;
    private String ECoupon;
    private String Price;
    private String PV;
    private String AvailableQtyWarning;
    private String AvailableQty;
    private String Image;
    private String ThumbImage;
    private String Status;
    private String IsCanDiscount;
    /**
     * Stays null until it is set or read from a Parcel; getSpecificationJson hides that null from
     * callers.
     */
    private String SpecificationJson;
    /**
     * Is null after parceling if it was null before, since writeTypedList and createTypedArrayList
     * carry a null list through as null.
     */
    private List<SkuAttribute> attributes;


    @Override
    public String toString() {
        // Only the attribute list is printed, so none of the product string fields appear in this
        // output.
        return "Sku{" +
                "attributes=" + attributes +
                '}';
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        // Stores the reference as given, so the caller and this object share one list.
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flag bits are returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed because the constructor below reads the strings back by position. A
        // new field must be added at the same spot in both methods.
        dest.writeString(this.ProductCode);
        dest.writeString(this.ProductName);
        dest.writeString(this.Specification);
        dest.writeString(this.Color);
        dest.writeString(this.DiscountPrice);
        dest.writeString(this.ECoupon);
        dest.writeString(this.Price);
        dest.writeString(this.PV);
        dest.writeString(this.AvailableQtyWarning);
        dest.writeString(this.AvailableQty);
        dest.writeString(this.Image);
        dest.writeString(this.ThumbImage);
        dest.writeString(this.Status);
        dest.writeString(this.IsCanDiscount);
        dest.writeString(this.SpecificationJson);
        // Written last, after the fifteen strings, to match the final read in the constructor.
        dest.writeTypedList(this.attributes);
    }

    protected itemlist(Parcel in) {
        // Each read takes the next value in the stream, so this sequence must mirror writeToParcel
        // line for line.
        this.ProductCode = in.readString();
        this.ProductName = in.readString();
        this.Specification = in.readString();
        this.Color = in.readString();
        this.DiscountPrice = in.readString();
        this.ECoupon = in.readString();
        this.Price = in.readString();
        this.PV = in.readString();
        this.AvailableQtyWarning = in.readString();
        this.AvailableQty = in.readString();
        this.Image = in.readString();
        this.ThumbImage = in.readString();
        this.Status = in.readString();
        this.IsCanDiscount = in.readString();
        this.SpecificationJson = in.readString();
        // Uses SkuAttribute.CREATOR to rebuild each element; a list written as null comes back
        // null, not empty.
        this.attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    /**
     * This creator builds itemlist objects through the constructor above.
     */
    public static final Creator<itemlist> CREATOR = new Creator<itemlist>() {
        @Override
        public itemlist createFromParcel(Parcel in) {
            return new itemlist(in);
        }

        @Override
        public itemlist[] newArray(int size) {
            // The returned array has the requested length, and every slot starts as null.
            return new itemlist[size];
        }
    };

    public String getProductCode() {
        // This getter and the other string getters return "" for null and the stored text
        // otherwise.
        return ProductCode == null ? "" : ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return ProductName == null ? "" : ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSpecification() {
        return Specification == null ? "" : Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getColor() {
        return Color == null ? "" : Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getDiscountPrice() {
        return DiscountPrice == null ? "" : DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getECoupon() {
        return ECoupon == null ? "" : ECoupon;
    }

    public void setECoupon(String ECoupon) {
        this.ECoupon = ECoupon;
    }

    public String getPrice() {
        return Price == null ? "" : Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPV() {
        return PV == null ? "" : PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getAvailableQtyWarning() {
        return AvailableQtyWarning == null ? "" : AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String availableQtyWarning) {
        AvailableQtyWarning = availableQtyWarning;
    }

    public String getAvailableQty() {
        return AvailableQty == null ? "" : AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getImage() {
        return Image == null ? "" : Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getThumbImage() {
        return ThumbImage == null ? "" : ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsCanDiscount() {
        return IsCanDiscount == null ? "" : IsCanDiscount;
    }

    public void setIsCanDiscount(String isCanDiscount) {
        IsCanDiscount = isCanDiscount;
    }

    public String getSpecificationJson() {
        // Returns "{}" for null or a zero-length string, so parsing the result as JSON gives an
        // empty object. For example, a stored "" gives "{}", while "{\"k\":1}" comes back
        // unchanged.
        return (SpecificationJson == null || SpecificationJson.length() <= 0) ? "{}" : SpecificationJson;
    }

    public void setSpecificationJson(String specificationJson) {
        SpecificationJson = specificationJson;
    }
}
