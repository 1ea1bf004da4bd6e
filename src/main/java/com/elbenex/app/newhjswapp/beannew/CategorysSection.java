/*
 * Wraps product category data as a SectionEntity from BaseRecyclerViewAdapterHelper, so one list
 * can mix header rows and category rows. The header constructor marks the entry as a header and
 * leaves the category and its list null. The item constructor passes the category to the
 * superclass as a non-header entry and also keeps a header text. The getters for the list and the
 * header replace null with empty values.
 */
package com.elbenex.app.newhjswapp.beannew;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class CategorysSection  extends SectionEntity<ProductCategoryContent.ProductCategoryItemsBean> {
    public static final String HOME_SECTION = "home_Section";

    public String mHeader = "";

    private boolean IsMore = false;

    List<ProductCategoryContent.ProductCategoryItemsBean> mProductCategorysList ;
    ProductCategoryContent.ProductCategoryItemsBean mProductCategorys;


    public CategorysSection(ProductCategoryContent.ProductCategoryItemsBean data,List<ProductCategoryContent.ProductCategoryItemsBean> mProductCategorysList,String mHeader) {
        super(data);
        this.mProductCategorysList=mProductCategorysList;
        this.mProductCategorys=data;
        this.mHeader=mHeader;
    }

    /**
     * super(true, header) flags this entry as a section header; isMore is stored as given and read
     * back through isMore().
     */
    public CategorysSection(String header,boolean isMore) {
        super(true, header);
        this.IsMore=isMore;
        this.mHeader=header;
    }


    public List<ProductCategoryContent.ProductCategoryItemsBean> getProductCategorysList() {
        // Returns a new empty list when none was set, as for a header entry, so anything added to
        // that result is not kept; use setProductCategorysList to store a list.
        return mProductCategorysList==null?new ArrayList<>():mProductCategorysList;
    }

    public void setProductCategorysList(List<ProductCategoryContent.ProductCategoryItemsBean> productCategorysList) {
        mProductCategorysList = productCategorysList;
    }

    public ProductCategoryContent.ProductCategoryItemsBean getProductCategorys() {
        return mProductCategorys;
    }

    public void setProductCategorys(ProductCategoryContent.ProductCategoryItemsBean productCategorys) {
        mProductCategorys = productCategorys;
    }


    public boolean isMore() {
        return IsMore;
    }

    public void setMore(boolean more) {
        IsMore = more;
    }

    /**
     * Neither constructor sets these public fields, so they stay null until assigned.
     */
    public String mCategoryName;
    public String CategoryImg;
    public String productCategoryId;

    public String getCategoryImg() {
        return CategoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        CategoryImg = categoryImg;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }


    public String getHeader () {
        return   mHeader==null?"":mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }
}
