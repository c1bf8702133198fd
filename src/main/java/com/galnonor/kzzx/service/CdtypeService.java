/*
 * Declares a single query that filters Cdtype records by a CdtypeCondition and returns CdtypeVO
 * rows in a RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.CdtypeCondition;
import com.galnonor.kzzx.vo.CdtypeVO;
import com.galnonor.persistence.sql.RecordSet;

public interface CdtypeService extends BaseEditService{
	public RecordSet<CdtypeVO> query(CdtypeCondition condition);

}
