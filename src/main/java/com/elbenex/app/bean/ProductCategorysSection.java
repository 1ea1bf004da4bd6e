/*
 * Represents one row for a sectioned list built on the library's SectionEntity, as either a
 * product item or a category header. The single-argument constructor makes an item row holding a
 * Products. The three-argument constructor makes a header row carrying a title, a ProductCategorys
 * and a more flag. The remaining public fields are filled only from outside, through setters or by
 * direct assignment.
 */
package com.elbenex.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ProductCategorysSection extends SectionEntity<Products> {

    public static final String HOME_SECTION = "home_Section";

    /**
     * The item constructor never sets this, so isMore returns false for item rows unless setMore
     * is called.
     */
    private boolean IsMore = false;

    /**
     * This stays null on header rows, because only the item constructor assigns it. These fields
     * are public and also have accessors, so a direct write and a setter call change the same
     * value.
     */
    public Products products;

    public String CategoryImg;

    public String productCategoryId;

    public ProductCategorys productCategorys;      //产品分类

    public List<ProductCategorys> productCategorysList;

    public ProductCategorysSection(Products products) {
        super(products);
        this.products = products;
    }

    public ProductCategorysSection(String header, ProductCategorys productCategorys, boolean isMore) {
        // Passing true marks the row as a header in the library's SectionEntity. The header text
        // is kept there, not in a field of this class.
        super(true, header);
        this.productCategorys = productCategorys;
        this.IsMore = isMore;
    }

    public ProductCategorys getProductCategorys() {
        return productCategorys;
    }

    public void setProductCategorys(ProductCategorys productCategorys) {
        this.productCategorys = productCategorys;
    }

    public boolean isMore() {
        return IsMore;
    }

    public void setMore(boolean more) {
        IsMore = more;
    }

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

    public List<ProductCategorys> getProductCategorysList() {
        return productCategorysList;
    }

    public void setProductCategorysList(List<ProductCategorys> productCategorysList) {
        this.productCategorysList = productCategorysList;
    }

    public Products getProducts() {
        return products;
    }

    public void setProducts(Products products) {
        this.products = products;
    }
}
