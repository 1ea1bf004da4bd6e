/*
 * Holds one product SKU: code, name, specification text, color, discount and list price, coupon
 * value, PV, stock and stock warning, image URLs, status, discount flag, a JSON specification
 * string and a list of SkuAttribute objects. It implements Parcelable so it can be passed through
 * an Android Parcel: writeToParcel writes the fifteen strings and then the attribute list, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in the same order. Each
 * other string getter turns a null field into "", getSpecificationJson turns null or empty into
 * "{}", and getAttributes returns a new empty list when none is set.
 */
package com.elbenex.app.newhjswapp.beannew.skubean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Sku implements Parcelable {

    private String ProductCode;
    private String productName;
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
     * Can be null, either before setAttributes is called or after unparcelling; getAttributes
     * hides that from readers.
     */
    private List<SkuAttribute> attributes;


    public List<SkuAttribute> getAttributes() {
        // On null a new list is returned each time, so items added to that returned list are not
        // kept by this Sku unless it is passed back through setAttributes.
        return attributes==null ? new ArrayList<>() : attributes;
    }

    public Sku() {
    }

    @Override
    public String toString() {
        // Only the attribute list is printed; none of the string fields appear in this output.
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
        dest.writeString(this.productName);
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
        // The list goes last, with each element written through its own Parcelable implementation,
        // which writeTypedList requires of SkuAttribute.
        dest.writeTypedList(this.attributes);
    }

    public void setProductName(String productName) {
    }

    /**
     * Reads must follow writeToParcel exactly, one readString per field in the same order,
     * followed by the list.
     */
    protected Sku(Parcel in) {
        this.ProductCode = in.readString();
        this.productName = in.readString();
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
        // createTypedArrayList rebuilds each element with SkuAttribute.CREATOR, so the list comes
        // back as a new ArrayList.
        this.attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling a Sku,
     * so it must keep that name and modifiers.
     */
    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            // Used when unparcelling arrays of Sku; the new array starts with every slot null.
            return new Sku[size];
        }
    };

    public String getProductCode() {
        return ProductCode == null ? "" : ProductCode;
    }

    public void setProductCode(String ProductCode) {
        this.ProductCode = ProductCode;
    }

    public String getProductName() {
        return productName==null ? "" : productName;
    }
    public String getSpecification() {
        return Specification==null ? "" : Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    public String getColor() {
        return Color == null ? "" : Color;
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
        // Returns "{}" when the field is null or empty, so a caller parsing it as JSON gets an
        // empty object; for example, "" gives "{}", while a single space is returned unchanged.
        return SpecificationJson == null || SpecificationJson.length()<=0 || SpecificationJson.equals("") ? "{}" : SpecificationJson;
    }

    public void setSpecificationJson(String SpecificationJson) {
        this.SpecificationJson = SpecificationJson;
    }


}
