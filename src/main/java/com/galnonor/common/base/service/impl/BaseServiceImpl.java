/*
 * Gives services shortcuts that write messages and keyed values into the per-thread ReturnData
 * that the controller returns.
 */
package com.galnonor.common.base.service.impl;

import com.galnonor.common.base.service.BaseService;
import com.galnonor.common.utils.ThreadContext;

/**
 * 业务服务基类
 */
public abstract class BaseServiceImpl implements BaseService {

	/** 失败提示 */
	protected void setReturnMessage(String message) {
		ThreadContext.getReturnData().setReturnMessage(message);
	}

	protected void addReturnData(String key, Object value) {
		ThreadContext.getReturnData().add(key, value);
	}
}
