/*
 * Data-access contract for code categories: query takes a CdtypeCondition and returns a RecordSet
 * of CdtypeVO rows, on top of BaseDao.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.CdtypeCondition;
import com.galnonor.kzzx.vo.CdtypeVO;
import com.galnonor.persistence.sql.RecordSet;

public interface CdtypeDao extends BaseDao {
	/**
	 * 获取代码类别信息
	 * @param cdtypeCon
	 * @return
	 */
	public RecordSet<CdtypeVO> query(CdtypeCondition cdtypeCon);
}
