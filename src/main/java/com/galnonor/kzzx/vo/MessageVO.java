/*
 * Extends the common Message entity, adding only a serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.message.persistent.Message;

public class MessageVO extends Message {

	private static final long serialVersionUID = 1L;
}
