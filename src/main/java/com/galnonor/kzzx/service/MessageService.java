/*
 * Declares two Message queries returning MessageVO rows in a RecordSet: one by MessageCondition
 * alone, one limited to the current user's subscriptions.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.persistence.sql.RecordSet;

public interface MessageService extends BaseEditService{
	public RecordSet<MessageVO> query(MessageCondition condition);
	
	/**
	 * 获取当前用户订阅任务总数
	 * @param condition
	 */
	public RecordSet<MessageVO> queryByCurrentUser(MessageCondition condition);

}
