/*
 * Extends Menus with no new fields, declaring only serialVersionUID 1.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Menus;

/**
 * 菜单VO
 * 
 *
 */
public class MenusVO extends Menus{

	private static final long serialVersionUID = 1L;

}
