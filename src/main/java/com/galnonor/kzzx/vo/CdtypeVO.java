/*
 * Subclasses Cdtype without new state, declaring only a serialization version id.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Cdtype;

/**
 * <p>Description: 字典类型/VO/p>
 * 
 */
public class CdtypeVO extends Cdtype {
	private static final long serialVersionUID = 1L;
}
