/*
 * Data-access contract for print configuration, adding to BaseDao a single query that turns a
 * PrintConfCondition into a RecordSet of PrintConfVO.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.PrintConfCondition;
import com.galnonor.kzzx.vo.PrintConfVO;
import com.galnonor.persistence.sql.RecordSet;

public interface PrintConfDao extends BaseDao {

	/**
	 * 查询打印配置
	 * 
	 * @param printConfCon
	 * @return
	 */
	public RecordSet<PrintConfVO> query(PrintConfCondition printConfCon);
}
