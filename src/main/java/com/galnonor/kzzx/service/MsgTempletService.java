/*
 * Declares one query that filters MsgTemplet records by a MsgTempletCondition and returns
 * MsgTempletVO rows in a RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MsgTempletCondition;
import com.galnonor.kzzx.vo.MsgTempletVO;
import com.galnonor.persistence.sql.RecordSet;

public interface MsgTempletService extends BaseEditService{
	public RecordSet<MsgTempletVO> query(MsgTempletCondition condition);

}
