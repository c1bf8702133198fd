/*
 * Declares MsgUser lookups: a condition-filtered query returning a RecordSet, and a lookup by task
 * id returning a plain List of MsgUserVO.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MsgUserCondition;
import com.galnonor.kzzx.vo.MsgUserVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;

public interface MsgUserService extends BaseEditService{
	public RecordSet<MsgUserVO> query(MsgUserCondition condition);
	/**
	 * 根据任务ID查询订阅人员
	 * @param taskid
	 */
	public List<MsgUserVO> queryByTaskId(String taskid);

}
