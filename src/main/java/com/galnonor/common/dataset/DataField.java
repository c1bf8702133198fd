/*
 * Immutable description of a grid column, holding field name, caption, width and visibility, all
 * fixed at construction.
 */
package com.galnonor.common.dataset;

/**
 * 表格列：字段名、标题、宽度与是否显示
 */
public class DataField {

	private final String name;
	private final String caption;
	private final int width;
	private final boolean visible;

	/**
	 * Nothing is checked here; null names or negative widths are stored as given.
	 */
	public DataField(String name, String caption, int width, boolean visible) {
		this.name = name;
		this.caption = caption;
		this.width = width;
		this.visible = visible;
	}

	public String getName() {
		return name;
	}

	public String getCaption() {
		return caption;
	}

	public int getWidth() {
		return width;
	}

	public boolean isVisible() {
		return visible;
	}
}
