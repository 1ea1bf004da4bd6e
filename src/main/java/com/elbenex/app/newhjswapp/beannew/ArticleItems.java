/*
 * Models an article category together with its own list of articles. The outer type keeps the
 * category's id, name, parent id, icon, ordering type, closed flag, position and specification as
 * ints, a boolean and strings. Each nested ArticleItemsBean keeps one article's subject, keyword,
 * content, click count and validity as text. Both types are Serializable, so a whole category and
 * its articles can be passed as one object.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a category also writes its ArticleItems list. The list must therefore be a
 * serializable implementation such as ArrayList, and so must each article's CreatedByUserId value,
 * or writing throws NotSerializableException.
 */
public class ArticleItems implements Serializable {

    /**
     * The numeric fields are primitives, so an unset value reads as 0 and IsClosed reads as false,
     * never null. A ParentId of 0 therefore cannot be told apart from one that was never set.
     */
    private int ArticleCategoryId;
    private String Category;
    private int ParentId;
    private String Icon;
    private int OrderType;
    private boolean IsClosed;
    private int Position;
    private String Specification;
    private List<ArticleItemsBean> ArticleItems;

    public int getArticleCategoryId() {
        return ArticleCategoryId;
    }

    public void setArticleCategoryId(int ArticleCategoryId) {
        this.ArticleCategoryId = ArticleCategoryId;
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
     * Returns the stored list itself, possibly null, so changes made through it also change this
     * category.
     */
    public List<ArticleItemsBean> getArticleItems() {
        return ArticleItems;
    }

    public void setArticleItems(List<ArticleItemsBean> ArticleItems) {
        this.ArticleItems = ArticleItems;
    }

    /**
     * Being a static nested class, it needs no enclosing ArticleItems instance and serializes on
     * its own. Its ArticleCategoryId is a String while the outer category's id is an int, so
     * matching an article to its category needs a conversion.
     */
    public static class ArticleItemsBean implements Serializable {

        private String ArticleId;
        private String Subject;
        private String Keyword;
        private String ArticleCategoryId;
        private String Content;
        private String ClickedCount;
        private String IsValid;
        private String CreationTime;
        /**
         * Typed as Object rather than String, so its getter returns whatever value was set, and
         * callers must check or cast its type.
         */
        private Object CreatedByUserId;

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public String getArticleCategoryId() {
            return ArticleCategoryId;
        }

        public void setArticleCategoryId(String ArticleCategoryId) {
            this.ArticleCategoryId = ArticleCategoryId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getClickedCount() {
            return ClickedCount;
        }

        public void setClickedCount(String ClickedCount) {
            this.ClickedCount = ClickedCount;
        }

        public String getIsValid() {
            return IsValid;
        }

        public void setIsValid(String IsValid) {
            this.IsValid = IsValid;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }

        public Object getCreatedByUserId() {
            return CreatedByUserId;
        }

        public void setCreatedByUserId(Object CreatedByUserId) {
            this.CreatedByUserId = CreatedByUserId;
        }
    }
}
