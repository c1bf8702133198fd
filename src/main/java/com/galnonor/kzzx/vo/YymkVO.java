/*
 * Adds nothing to Yymk except its own serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Yymk;

public class YymkVO extends Yymk {

	private static final long serialVersionUID = 1L;

}
