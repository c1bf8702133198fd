package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MsgTempletCondition;
import com.galnonor.kzzx.vo.MsgTempletVO;
import com.galnonor.persistence.sql.RecordSet;

/**
 * 模板
 */
public interface MsgTempletDao extends BaseDao {

	/**
	 * 查询模板
	 * 
	 * @param msgTempletCon
	 * @return
	 */
	public RecordSet<MsgTempletVO> query(MsgTempletCondition msgTempletCon);
}
