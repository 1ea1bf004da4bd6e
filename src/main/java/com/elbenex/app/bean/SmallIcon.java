/*
 * Value object for an icon with a label, built through one of three constructors. It holds either
 * an image string or an int image value, a name, and an optional category id.
 */
package com.elbenex.app.bean;

public class SmallIcon {
	String img;
	String name;
	String ProductCategoryId;
	int imgIn;

	public SmallIcon(String img, String name) {
		this.img = img;
		this.name = name;
	}

	public SmallIcon(int imgIn, String name) {
		this.imgIn = imgIn;
		this.name = name;
	}

	public SmallIcon(String img, String name, String ProductCategoryId) {
		this.img = img;
		this.name = name;
		this.ProductCategoryId = ProductCategoryId;
	}

	/**
	 * Returns "" instead of null when a two-argument constructor left the id unset. getImg and
	 * getName map null the same way, while imgIn defaults to 0.
	 */
	public String getProductCategoryId() {
		return ProductCategoryId == null ? "" : ProductCategoryId;
	}

	public void setProductCategoryId(String productCategoryId) {
		ProductCategoryId = productCategoryId;
	}

	public int getImgIn() {
		return imgIn;
	}

	public void setImgIn(int imgIn) {
		this.imgIn = imgIn;
	}

	public String getImg() {
		return img == null ? "" : img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
