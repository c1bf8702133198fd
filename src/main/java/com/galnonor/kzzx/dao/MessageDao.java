package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.persistence.sql.RecordSet;

/**
 * 信息
 */
 public interface MessageDao extends BaseDao {

	/**
	 * 查询信息
	 *
	 * @param messageCon
	 * @return
	 */
	public RecordSet<MessageVO> query(MessageCondition messageCon);
}
