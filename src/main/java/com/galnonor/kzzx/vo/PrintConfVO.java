/*
 * Subclasses PrintConf with no added state, only serialVersionUID 1.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.PrintConf;

/**
 * <p>Description: 打印方案明细/VO/p>
 * 
 */
public class PrintConfVO extends PrintConf {
	private static final long serialVersionUID = 1L;
}
