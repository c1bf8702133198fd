/*
 * Data-access contract for code values: query turns a CdvalCondition into a RecordSet of CdvalVO
 * rows, on top of BaseDao.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.CdvalCondition;
import com.galnonor.kzzx.vo.CdvalVO;
import com.galnonor.persistence.sql.RecordSet;

public interface CdvalDao extends BaseDao {
	/**
	 * 获取代码信息
	 * @param cdvalCon
	 * @return
	 */
	public RecordSet<CdvalVO> query(CdvalCondition cdvalCon);
}
