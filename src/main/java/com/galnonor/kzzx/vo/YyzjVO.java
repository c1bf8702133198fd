package com.galnonor.kzzx.vo;

import com.galnonor.kzzx.persistent.Yyzj;

/**
 * 专家信息
 */
public class YyzjVO extends Yyzj {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;

}
