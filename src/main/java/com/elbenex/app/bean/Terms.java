/*
 * Holds one content string; setContent returns this so calls can be chained.
 */
package com.elbenex.app.bean;

public class Terms {
	private String Content;

	public String getContent() {
		return Content;
	}

	public Terms setContent(String content) {
		Content = content;
		return this;
	}
}
