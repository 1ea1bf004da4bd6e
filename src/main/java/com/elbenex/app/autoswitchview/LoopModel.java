/*
 * Holds the data for one entry: a title, an int resource id, and string fields for a picture id,
 * picture, link, type, background, position, creation time, product code and image. The class only
 * stores values, with constructors for three cases (no fields, title and resource id only, or
 * everything) and plain accessors.
 */
package com.elbenex.app.autoswitchview;

public class LoopModel {

	private String title;

	private int resId;

	private String TopPICId;

	private String Pic;

	private String PicHref;

	private String PicType;

	private String Background;

	private String Position;

	private String CreationTime;

	private String ProductCode;

	private String Image;

	/**
	 * Every String field stays null and resId stays 0 until a setter runs.
	 */
	public LoopModel() {
		super();
	}

	/**
	 * Only title and resId are set, and every picture-related field stays null.
	 */
	public LoopModel(String title, int resId) {
		super();
		this.title = title;
		this.resId = resId;
	}

	/**
	 * Assigns all eleven fields by position. Nine parameters are Strings in a row, so swapped
	 * arguments still compile and land in the wrong field.
	 */
	public LoopModel(String title, int resId, String picid, String pic,
			String pichref, String pictype, String bg, String position,
			String crTime, String procode, String img) {
		this.title = title;
		this.resId = resId;
		this.TopPICId = picid;
		this.Pic = pic;
		this.PicHref = pichref;
		this.PicType = pictype;
		this.Background = bg;
		this.Position = position;
		this.CreationTime = crTime;
		this.ProductCode = procode;
		this.Image = img;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getTopPICId() {
		return TopPICId;
	}

	public void setTopPICId(String topPICId) {
		TopPICId = topPICId;
	}

	public String getPicHref() {
		return PicHref;
	}

	public void setPicHref(String picHref) {
		PicHref = picHref;
	}

	public String getPicType() {
		return PicType;
	}

	public void setPicType(String picType) {
		PicType = picType;
	}

	public String getBackground() {
		return Background;
	}

	public void setBackground(String background) {
		Background = background;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getCreationTime() {
		return CreationTime;
	}

	public void setCreationTime(String creationTime) {
		CreationTime = creationTime;
	}

	public String getProductCode() {
		return ProductCode;
	}

	public void setProductCode(String productCode) {
		ProductCode = productCode;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

}
