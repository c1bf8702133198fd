/*
 * Declares one query mapping a CygnCondition to a plain List of CygnVO, not a RecordSet.
 */
package com.galnonor.kzzx.service;

import com.galnonor.common.base.service.BaseEditService;
import com.galnonor.kzzx.vo.CygnCondition;
import com.galnonor.kzzx.vo.CygnVO;

import java.util.List;

public interface CygnService extends BaseEditService{

	public List<CygnVO> query(CygnCondition condition);

}
