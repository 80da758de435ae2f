/*
 * Holds one page of results together with the total page count. The list is raw-typed, so callers
 * cast the elements themselves.
 */
package com.dk.mp.core.entity;

import java.util.List;

/**
 * 分页数据
 */
@SuppressWarnings("rawtypes")
public class PageMsg {
	/** 总页数 */
	private long totalPages;
	/** 当前页数据 */
	private List list;

	public long getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(long totalPages) {
		this.totalPages = totalPages;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
