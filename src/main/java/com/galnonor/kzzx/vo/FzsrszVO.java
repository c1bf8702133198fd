/*
 * Subclasses Fzsrsz unchanged apart from declaring serialVersionUID 1.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Fzsrsz;

/**
 * <p>Description: 辅助输入设置/VO/p>
 * 
 */
public class FzsrszVO extends Fzsrsz {
	private static final long serialVersionUID = 1L;
}
