/*
 * Reads department rows from BM, each joined to the USERS row of its BM_FZR person to add
 * USERS_USERNAME. query and queryRoot build the same statement from a BmCondition: each non-empty
 * id, pid or bmid adds one AND filter and binds its value, and rows are sorted by BM_BMID.
 * queryForCx ignores the condition and filters by the logged-in user instead. Each method builds
 * its own SqlMap, so calls share no state.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.BmDao;
import com.galnonor.kzzx.vo.BmCondition;
import com.galnonor.kzzx.vo.BmVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 部门 DAO接口实现
 *
 */
@Repository("bmDao")
public class BmDaoImpl extends BaseDaoImpl implements BmDao {

	/**
	 * Returns the page chosen by pageNo and pageSize as a RecordSet, which is read from the SqlMap
	 * only after query has run, so that call must come first.
	 */
	@SuppressWarnings("unchecked")
	public RecordSet<BmVO> query(BmCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
			
		sqlMap.append("select BM_ID, BM_BMID, BM_BMMC, BM_FZR, BM_PID,");
		sqlMap.append("  BM_TYBZ, BM_TYRQ, BM_BZ, BM_CJRID, BM_CJR, ");
		sqlMap.append("  BM_CJSJ, BM_WHRID, BM_WHR, BM_WHSJ, BM_SYSVERSION, ");
		sqlMap.append("  USERS_USERNAME");
		sqlMap.append("from BM");
		sqlMap.append("  left join USERS on USERS_USERID = BM_FZR ");
		// The always-true 1=1 lets each optional filter start with and, whichever filters are
		// present; for example, with only pid set, the statement gains a single BM_PID filter
		// bound to that pid.
		sqlMap.append("where 1=1  ");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_ID", condition.getId()));
			sqlMap.setParamValue("BM_ID", condition.getId());
		} 
		if (StringUtils.isNotEmpty(condition.getPid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_PID", condition.getPid()));
			sqlMap.setParamValue("BM_PID", condition.getPid());
		} 
		if (StringUtils.isNotEmpty(condition.getBmid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_BMID", condition.getBmid()));
			sqlMap.setParamValue("BM_BMID", condition.getBmid());
		}
		
		sqlMap.append("order by BM_BMID");
		sqlMap.query(BmVO.class);

		return sqlMap.getRecordSet();
	}

	/**
	 * Uses the same statement, filters and paging inputs as query, but returns the List from query
	 * directly instead of a RecordSet.
	 */
	@SuppressWarnings("unchecked")
	public List<BmVO> queryRoot(BmCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
			
		sqlMap.append("select BM_ID, BM_BMID, BM_BMMC, BM_FZR, BM_PID,");
		sqlMap.append("  BM_TYBZ, BM_TYRQ, BM_BZ, BM_CJRID, BM_CJR, ");
		sqlMap.append("  BM_CJSJ, BM_WHRID, BM_WHR, BM_WHSJ, BM_SYSVERSION, ");
		sqlMap.append("  USERS_USERNAME");
		sqlMap.append("from BM");
		sqlMap.append("  left join USERS on USERS_USERID = BM_FZR ");
		sqlMap.append("where 1=1  ");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_ID", condition.getId()));
			sqlMap.setParamValue("BM_ID", condition.getId());
		} 
		if (StringUtils.isNotEmpty(condition.getPid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_PID", condition.getPid()));
			sqlMap.setParamValue("BM_PID", condition.getPid());
		} 
		if (StringUtils.isNotEmpty(condition.getBmid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("BM_BMID", condition.getBmid()));
			sqlMap.setParamValue("BM_BMID", condition.getBmid());
		}
		
		sqlMap.append("order by BM_BMID");
		
		return sqlMap.query(BmVO.class);
	}
	
	/**
	 * Lists only id, code and name, with no join, no paging and no sort.
	 */
	@SuppressWarnings("unchecked")
	public RecordSet<BmVO> queryForCx(BmCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
					
		sqlMap.append("select  BM_ID, BM_BMID, BM_BMMC");
		sqlMap.append("from BM ");
		sqlMap.append("where 1=1  ");
		
		// Any user other than SUPERUSER sees only the department stored in their own USERS row;
		// SUPERUSER gets every department.
		if (!UserInfoUtil.getUserId().equals("SUPERUSER")) {
			sqlMap.append("and  BM_ID IN (select USERS_BMID FROM USERS where USERS_USERID = :user )");
			sqlMap.setParamValue("user", UserInfoUtil.getUserId());
		}
			
		sqlMap.query(BmVO.class);

		return sqlMap.getRecordSet();
	}
}
