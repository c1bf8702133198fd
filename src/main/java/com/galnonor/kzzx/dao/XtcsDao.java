package com.galnonor.kzzx.dao;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.kzzx.vo.XtcsCondition;
import com.galnonor.kzzx.vo.XtcsVO;
import com.galnonor.persistence.sql.RecordSet;

import java.util.List;
import java.util.Map;

public interface XtcsDao extends BaseDao {

	/**
	 * 获取系统参数集合
	 * 
	 * @param xtcsrsCon
	 *            查询条件
	 * @return 系统参数集合
	 */
	public RecordSet<XtcsVO> query(XtcsCondition xtcsrsCon);
	
	/**
	 * Takes SQL text plus a condition and returns each row as a Map keyed by String.
	 */
	public List<Map<String, Object>> querySql(String sql, String condition);
}
