/*
 * Holds cart state: running totals for price, PV and product count, plus a list of cart items and
 * a list of products. Callers set the totals directly, and nothing here recomputes them from the
 * lists.
 */
package com.elbenex.app.bean;

import java.util.ArrayList;
import java.util.List;

public class Cart extends Base {
	/**
	 * Public, static and not final, so any code may reassign it for the whole process.
	 */
	public static String NAME = "CART";

	double totalPrice = 0;
	double totalPV = 0;
	int totalProductCount = 0;
	/**
	 * Both lists start empty, and the getters return the field itself, so changes a caller makes
	 * to a returned list change the cart.
	 */
	List<CartItem> cartItemList = new ArrayList<CartItem>();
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

	public List<CartItem> getCartItemList() {
		return cartItemList;
	}

	public void setCartItemList(List<CartItem> cartItemList) {
		this.cartItemList = cartItemList;
	}
	
	public List<Products> getProductsList() {
		return mProductsList;
	}

	public void setProductsList(List<Products> mProductsList) {
		this.mProductsList = mProductsList;
	}
}
