/*
 * Models a product category and its child categories. The outer class and the static nested
 * ProductCategoryItemsBean share the same eight fields, and only the outer class adds the
 * ProductCategoryItems list. Both classes implement Serializable, so a category and its children
 * serialize together. Nothing sets defaults: ints read 0, strings read null, IsClosed reads false,
 * and the list stays null until it is set.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryContent implements Serializable{

    /**
     * Field names are capitalized, and every setter writes through this. because its parameter
     * shares the field's name.
     */
    private int ProductCategoryId;
    private String Category;
    private int ParentId;
    private String Icon;
    private int OrderType;
    private boolean IsClosed;
    private int Position;
    private String Specification;
    private List<ProductCategoryItemsBean> ProductCategoryItems;

    public int getProductCategoryId() {
        return ProductCategoryId;
    }

    public void setProductCategoryId(int ProductCategoryId) {
        this.ProductCategoryId = ProductCategoryId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    /**
     * The getter is spelled isIsClosed because the field itself is named IsClosed.
     */
    public boolean isIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(boolean IsClosed) {
        this.IsClosed = IsClosed;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String Specification) {
        this.Specification = Specification;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers must check for null
     * before iterating.
     */
    public List<ProductCategoryItemsBean> getProductCategoryItems() {
        return ProductCategoryItems;
    }

    public void setProductCategoryItems(List<ProductCategoryItemsBean> ProductCategoryItems) {
        this.ProductCategoryItems = ProductCategoryItems;
    }

    /**
     * Being static, each child holds no reference to a parent object. It has no list of its own,
     * so the structure stops one level below the outer category.
     */
    public static class ProductCategoryItemsBean  implements Serializable{

        private int ProductCategoryId;
        private String Category;
        private int ParentId;
        private String Icon;
        private int OrderType;
        private boolean IsClosed;
        private int Position;
        private String Specification;

        /**
         * Here parameters are lower-cased, so plain assignments reach the fields without this.
         */
        public int getProductCategoryId() {
            return ProductCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            ProductCategoryId = productCategoryId;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public boolean isIsClosed() {
            return IsClosed;
        }

        public void setIsClosed(boolean isClosed) {
            IsClosed = isClosed;
        }

        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String specification) {
            Specification = specification;
        }
    }
}
