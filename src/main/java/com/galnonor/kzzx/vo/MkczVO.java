/*
 * Subclasses Mkcz with no added members beyond serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Mkcz;

/**
 * <p>模块操作/VO/p>
 * 
 */
public class MkczVO extends Mkcz {
	private static final long serialVersionUID = 1L;
}
