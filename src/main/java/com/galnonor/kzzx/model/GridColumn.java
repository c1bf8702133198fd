/*
 * Plain bean for one column setting: column id, width and position. Width and position are boxed
 * as Integer, so a value that is never set stays null.
 */
package com.galnonor.kzzx.model;

/**
 * 页面列设置中的一列（GRIDSET_CONTENT 的数组元素）
 */
public class GridColumn {

	/**
	 * 列ID
	 */
	private String id;

	/**
	 * 列宽
	 */
	private Integer width;

	/**
	 * 位置
	 */
	private Integer position;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}
}
