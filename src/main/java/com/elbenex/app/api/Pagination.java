/*
 * Holds paging state for one list: the current page index and the total page count, plus two flags
 * that mark a header or footer refresh in progress.
 */
package com.elbenex.app.api;

public class Pagination {
	/**
	 * Both counts start at 1, so a new list begins on page 1 of 1.
	 */
	int currentPageIndex = 1;
	int totalPageCount = 1;
	boolean headerRefreshing = false ;
	boolean footerRefreshing = false ;

	public void setCurrentPageIndex(int currentPageIndex) {
		this.currentPageIndex = currentPageIndex;
	}

	public void setTotalPageCount(int totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public boolean isHeaderRefreshing() {
		return headerRefreshing;
	}

	public void setHeaderRefreshing(boolean headerRefreshing) {
		this.headerRefreshing = headerRefreshing;
	}

	public boolean isFooterRefreshing() {
		return footerRefreshing;
	}

	public void setFooterRefreshing(boolean footerRefreshing) {
		this.footerRefreshing = footerRefreshing;
	}

}
