/*
 * Subclasses PrintStyle unchanged apart from its serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.PrintStyle;

/**
 * <p>Description: 打印方案库/VO/p>
 * 
 */
public class PrintStyleVO extends PrintStyle {
	private static final long serialVersionUID = 1L;
}
