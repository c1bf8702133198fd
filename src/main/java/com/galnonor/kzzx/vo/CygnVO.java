/*
 * Subclasses Cygn with no added fields, only its own serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Cygn;

/**
 * <p>Description: 常用功能/VO/p>
 * 
 */
public class CygnVO extends Cygn {
	private static final long serialVersionUID = 1L;
}
