package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MsgUserCondition;
import com.galnonor.kzzx.vo.MsgUserVO;
import com.galnonor.persistence.sql.RecordSet;

/**
 * 消息用户
 */
public interface MsgUserDao extends BaseDao {

	/**
	 * 查询用户
	 * 
	 * @param msgUserCon
	 * @return
	 */
	public RecordSet<MsgUserVO> query(MsgUserCondition msgUserCon);
}
