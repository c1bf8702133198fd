/*
 * Reads saved grid column settings from GRIDSET one page at a time, narrowed by any non-empty id,
 * list id or user id in a GridsetCondition.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.GridsetDao;
import com.galnonor.kzzx.vo.GridsetCondition;
import com.galnonor.kzzx.vo.GridsetVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 页面列设置 DAO接口实现
 *
 */
@Repository("gridsetDao")
public class GridsetDaoImpl extends BaseDaoImpl implements GridsetDao {

	@SuppressWarnings("unchecked")
	public RecordSet<GridsetVO> query(GridsetCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		// Paging comes from the condition; the RecordSet is read back from the SqlMap once query
		// has run.
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
			
		sqlMap.append("select GRIDSET_ID, GRIDSET_LISTID, GRIDSET_USERID, GRIDSET_CONTENT, GRIDSET_WHRID,");
		sqlMap.append("  GRIDSET_WHR, GRIDSET_WHSJ, GRIDSET_CJRID, GRIDSET_CJR, GRIDSET_CJSJ,");
		sqlMap.append("  GRIDSET_SYSVERSION");
		sqlMap.append("from GRIDSET");
		// With 1=1, every optional filter can begin with and; for example, with both listid and
		// userid set, only rows matching both remain.
		sqlMap.append("where 1=1");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("GRIDSET_ID", condition.getId()));
			sqlMap.setParamValue("GRIDSET_ID", condition.getId());
		} 
		if (StringUtils.isNotEmpty(condition.getListid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("GRIDSET_LISTID", condition.getListid()));
			sqlMap.setParamValue("GRIDSET_LISTID", condition.getListid());
		} 
		if (StringUtils.isNotEmpty(condition.getUserid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("GRIDSET_USERID", condition.getUserid()));
			sqlMap.setParamValue("GRIDSET_USERID", condition.getUserid());
		} 		
		// No order by is appended, so rows come back in database order.
		sqlMap.query(GridsetVO.class);

		return sqlMap.getRecordSet();
	}
}
