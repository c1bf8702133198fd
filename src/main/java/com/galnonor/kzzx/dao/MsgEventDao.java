/*
 * Data-access contract for message events: its one added method, query, returns a RecordSet of
 * MsgEventVO matching a MsgEventCondition.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MsgEventCondition;
import com.galnonor.kzzx.vo.MsgEventVO;
import com.galnonor.persistence.sql.RecordSet;

public interface MsgEventDao extends BaseDao {

	/**
	 * 查询事件
	 * 
	 * @param msgEventCon
	 * @return
	 */
	public RecordSet<MsgEventVO> query(MsgEventCondition msgEventCon);
	
}
