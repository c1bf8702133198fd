/*
 * Extends the common MsgTemplet entity, adding only a serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.message.persistent.MsgTemplet;

/**
 * MsgTempletVO
 * 
 * 
 */
public class MsgTempletVO extends MsgTemplet{

	private static final long serialVersionUID = 1L;

}
