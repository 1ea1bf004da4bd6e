/*
 * Carries a cart's totals and its item and product lists as plain state with getters and setters.
 * The totals are set directly and nothing here derives them from the lists, so whoever changes the
 * lists must also update totalPrice, totalPV and totalProductCount to match.
 */
package com.elbenex.app.newhjswapp.beannew;

import com.elbenex.app.bean.Base;

import java.util.ArrayList;
import java.util.List;

public class CartNew extends Base {
    public static String NAME = "CART";

    double totalPrice = 0;


    double totalPV = 0;

    int totalProductCount = 0;


    /**
     * Both lists start empty, and the getters hand out these same list objects, so adding to a
     * returned list changes the cart.
     */
    List<CartItemNew> cartItemList = new ArrayList<CartItemNew>();
    List<Products> mProductsList = new ArrayList<Products>();

    public int getTotalProductCount() {
        return totalProductCount;
    }

    public void setTotalProductCount(int totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPV() {
        return totalPV;
    }

    public void setTotalPV(double totalPV) {
        this.totalPV = totalPV;
    }

    public List<CartItemNew> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<CartItemNew> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public List<Products> getProductsList() {
        return mProductsList;
    }

    public void setProductsList(List<Products> productsList) {
        mProductsList = productsList;
    }
}
