/*
 * Declares one query that filters MsgEvent records by a MsgEventCondition and returns MsgEventVO
 * rows in a RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MsgEventCondition;
import com.galnonor.kzzx.vo.MsgEventVO;
import com.galnonor.persistence.sql.RecordSet;

public interface MsgEventService extends BaseEditService{
	public RecordSet<MsgEventVO> query(MsgEventCondition condition);

}
