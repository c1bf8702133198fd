/*
 * Extends the common MsgEvent entity without new fields or behavior.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.message.persistent.MsgEvent;

/**
 * MsgEventVO
 * 
 * 
 */
public class MsgEventVO extends MsgEvent{

	private static final long serialVersionUID = 1L;

}
