/*
 * Mutable record of seven video attributes, all strings that start as empty strings. The
 * no-argument constructor keeps those defaults. The seven-argument one overwrites every field, so
 * passing null there makes the matching getter return null.
 */
package com.elbenex.app.bean;

public class Videos {

	public Videos() {
	}

	/**
	 * Arguments are positional and all of type String, so swapping two, such as url and
	 * defaultImg, still compiles and silently stores each in the wrong field.
	 */
	public Videos(String videoId, String url, String creationTime,
			String position, String defaultImg, String videoTitle, String tip) {
		VideoId = videoId;
		Url = url;
		CreationTime = creationTime;
		Position = position;
		DefaultImg = defaultImg;
		VideoTitle = videoTitle;
		Tip = tip;
	}

	String VideoId = "";
	String Url = "";
	String CreationTime = "";
	String Position = "";
	String DefaultImg = "";
	String VideoTitle = "";
	String Tip = "";

	public String getVideoId() {
		return VideoId;
	}

	public void setVideoId(String videoId) {
		VideoId = videoId;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getCreationTime() {
		return CreationTime;
	}

	public void setCreationTime(String creationTime) {
		CreationTime = creationTime;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getDefaultImg() {
		return DefaultImg;
	}

	public void setDefaultImg(String defaultImg) {
		DefaultImg = defaultImg;
	}

	public String getVideoTitle() {
		return VideoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		VideoTitle = videoTitle;
	}

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}
}
