/*
 * Adds nothing to Gridset except a fixed serialVersionUID of 1.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Gridset;

/**
 * <p>Description: 表格/VO/p>
 * 
 */
public class GridsetVO extends Gridset {
	private static final long serialVersionUID = 1L;
}
