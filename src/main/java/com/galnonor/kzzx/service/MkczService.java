/*
 * Declares one query that filters Mkcz records by an MkczCondition and returns MkczVO rows in a
 * RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.MkczCondition;
import com.galnonor.kzzx.vo.MkczVO;
import com.galnonor.persistence.sql.RecordSet;

public interface MkczService extends BaseEditService{
	RecordSet<MkczVO> query(MkczCondition condition);

}
