/*
 * Data-access contract for registration records: query reads them by RegCondition into a
 * RecordSet, and clear takes no arguments and returns nothing.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.RegCondition;
import com.galnonor.kzzx.vo.RegVO;
import com.galnonor.persistence.sql.RecordSet;

public interface RegDao extends BaseDao {

	/**
	 * 查询注册册信息
	 * 
	 * @return
	 */
	public RecordSet<RegVO> query(RegCondition regCon);

	/**
	 * 清空注册册信息
	 */
	public void clear();
}
