/*
 * Frequently used functions lookup: query maps a CygnCondition to a plain List of CygnVO rather
 * than a RecordSet.
 */
package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.CygnCondition;
import com.galnonor.kzzx.vo.CygnVO;

import java.util.List;

public interface CygnDao extends BaseDao {
	/**
	 * 查询常用功能信息
	 *
	 * @param cygnCon
	 * @return
	 */
	public List<CygnVO> query(CygnCondition cygnCon);
}
