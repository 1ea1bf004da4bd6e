/*
 * Collects string constants that name product columns under a nested class implementing Android's
 * BaseColumns. That interface adds the _ID and _COUNT names to the same scope. The outer class
 * holds nothing else.
 */
package com.elbenex.app.bean;

import android.provider.BaseColumns;

public final class ProductsDB {

    /**
     * Instances carry no state, and the constants are reached statically through the nested class.
     */
    public ProductsDB(){

    }

    /**
     * Several values match field names used by the bean classes, such as "ProductCode" and
     * "ThumbImage". Renaming a bean field does not change these strings, and it is the string
     * values, not the constant names, that any query or lookup uses.
     */
    public static final class Productsdb implements BaseColumns{

        public static final String dbProductCode = "ProductCode";

        public static final String dbUnit = "Unit";

        public static final String dbProductName = "ProductName";

        public static final String dbSpecification = "Specification";

        public static final String dbColor = "Color";

        public static final String dbPrice = "Price";

        public static final String dbIsCanDiscount = "IsCanDiscount";

        public static final String dbDiscountPrice = "DiscountPrice";

        public static final String dbPV = "PV";

        public static final String dbMemberCode = "MemberCode";

        public static final String dbImage = "Image";

        public static final String dbThumbImage = "ThumbImage";

        public static final String dbAvailableQty = "AvailableQty";

        public static final String dbECoupon = "ECoupon";

        public static final String dbProductCategory = "ProductCategory";

        public static final String dbProductCategoryId = "ProductCategoryId";

        public static final String dbProductCount = "ProductCount";

        public static final String dbAvailableQtyWarning = "AvailableQtyWarning";

        public static final String dbStatusName = "StatusName";

        public static final String dbQtyWarning = "QtyWarning";

        public static final String dbOrderType = "OrderType";

        public static final String dbSelected = "Selected";

    }
}
