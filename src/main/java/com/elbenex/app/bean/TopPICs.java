/*
 * Mutable holder of string fields for an entry: image, pic, link, type, position, creation time,
 * product code, video and background. Every field starts as null, and no getter substitutes a
 * default.
 */
package com.elbenex.app.bean;

public class TopPICs {
	/**
	 * Image and Pic are separate fields with separate accessors, so setting one leaves the other
	 * unchanged.
	 */
	private String Image;
	private String Pic;
	private String TopPICId;
	private String PicHref;
	private String PicType;
	private String Position;
	private String CreationTime;
	private String ProductCode;
	private String Video;
	private String Background;

	public String getVideo() {
		return Video;
	}

	/**
	 * Returns this so setVideo can be chained. Every other setter here returns void and cannot be
	 * chained.
	 */
	public TopPICs setVideo(String video) {
		Video = video;
		return this;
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

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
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

}
