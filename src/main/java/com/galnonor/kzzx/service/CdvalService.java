/*
 * Declares lookups of Cdval records returned as CdvalVO rows in a RecordSet, either by a general
 * condition or scoped to one type id.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.CdvalCondition;
import com.galnonor.kzzx.vo.CdvalVO;
import com.galnonor.persistence.sql.RecordSet;

public interface CdvalService extends BaseEditService{
	public RecordSet<CdvalVO> query(CdvalCondition condition);
	
	public RecordSet<CdvalVO> listByType(CdvalCondition condition, String typeId);

}
