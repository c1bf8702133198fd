/*
 * Extends Reg with no new fields; only a fixed serialVersionUID is declared.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Reg;

/**
 * <p>
 * 登记/VO
 * </p>
 * 
 */
public class RegVO extends Reg {
	private static final long serialVersionUID = 3806526407477971348L;
	
}
