/*
 * Holds one SKU-like product item with the same fifteen string fields and SkuAttribute list as
 * Sku, and implements Parcelable in the same way. writeToParcel writes the strings in declaration
 * order and then the list, and the protected Parcel constructor reads them back in that order. Its
 * only constructor takes a Parcel, so outside this package and its subclasses an instance is
 * obtained by unparcelling through CREATOR. String getters turn null into "", getSpecificationJson
 * turns null or empty into "{}", and getAttributes returns a new empty list when none is stored.
 */
package com.elbenex.app.newhjswapp.beannew.skubean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class itemlist implements Parcelable {

    private String ProductCode;
    private String ProductName;
    private String Specification;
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
    private String SpecificationJson;

    /**
     * Can be null after unparcelling or after setAttributes(null); getAttributes covers that case
     * for readers.
     */
    private List<SkuAttribute> attributes;


    public List<SkuAttribute> getAttributes() {
        // On null a new list is returned each time, so additions to it are lost unless the list is
        // passed to setAttributes.
        return attributes==null ? new ArrayList<>() : attributes;
    }


    @Override
    public String toString() {
        // The output shows only the attribute list, under the label "Sku", and leaves out every
        // string field.
        return "Sku{" +
                "attributes=" + attributes +
                '}';
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The list is written last through writeTypedList, which requires SkuAttribute to be
        // Parcelable.
        dest.writeTypedList(this.attributes);
    }


    protected itemlist(Parcel in) {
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
        // Rebuilds the list with SkuAttribute.CREATOR, producing a new ArrayList.
        this.attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    /**
     * This CREATOR builds itemlist objects from the layout written by writeToParcel.
     */
    public static final Creator<itemlist> CREATOR = new Creator<itemlist>() {
        @Override
        public itemlist createFromParcel(Parcel source) {
            // itemlist(Parcel) reads the same field order that writeToParcel writes.
            return new itemlist(source);
        }

        @Override
        public itemlist[] newArray(int size) {
            // Used when unparcelling arrays of itemlist; every slot starts as null.
            return new itemlist[size];
        }
    };

    public String getProductCode() {
        return ProductCode == null ? "" : ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        // Unlike the other fields, ProductName is read from the Parcel and can also be set through
        // setProductName below; null reads back as "".
        return ProductName==null ? "" : ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getSpecification() {
        return Specification==null ? "" : Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public String getColor() {
        return Color==null ? "" : Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getDiscountPrice() {
        return DiscountPrice==null ? "" : DiscountPrice;
    }

    public void setDiscountPrice(String DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public String getECoupon() {
        return ECoupon==null ? "" : ECoupon;
    }

    public void setECoupon(String ECoupon) {
        this.ECoupon = ECoupon;
    }

    public String getPrice() {
        return Price==null ? "" : Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPV() {
        return PV == null ? "" : PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getAvailableQtyWarning() {
        return AvailableQtyWarning==null ? "" : AvailableQtyWarning;
    }

    public void setAvailableQtyWarning(String AvailableQtyWarning) {
        this.AvailableQtyWarning = AvailableQtyWarning;
    }

    public String getAvailableQty() {
        return AvailableQty==null ? "" : AvailableQty;
    }

    public void setAvailableQty(String AvailableQty) {
        this.AvailableQty = AvailableQty;
    }

    public String getImage() {
        return Image==null ? "" : Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getThumbImage() {
        return ThumbImage==null ? "" : ThumbImage;
    }

    public void setThumbImage(String ThumbImage) {
        this.ThumbImage = ThumbImage;
    }

    public String getStatus() {
        return Status==null ? "" : Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getIsCanDiscount() {
        return IsCanDiscount==null ? "" : IsCanDiscount;
    }

    public void setIsCanDiscount(String IsCanDiscount) {
        this.IsCanDiscount = IsCanDiscount;
    }

    public String getSpecificationJson() {
        // Returns "{}" for null or an empty string, so JSON parsing of the result always has an
        // object to start from; for example, "" gives "{}", while whitespace-only text is returned
        // unchanged.
        return SpecificationJson == null || SpecificationJson.length()<=0 ? "{}" : SpecificationJson;
    }

    public void setSpecificationJson(String SpecificationJson) {
        this.SpecificationJson = SpecificationJson;
    }


}
