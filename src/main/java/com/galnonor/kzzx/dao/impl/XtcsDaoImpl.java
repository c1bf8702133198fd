/*
 * Reads system parameters from XTCS, left-joined to their stored values in XTCSSZ, as a paged
 * list, and runs caller-supplied SQL with an optional module filter. Each method builds a fresh
 * SqlMap, so calls share no state.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.XtcsDao;
import com.galnonor.kzzx.vo.XtcsCondition;
import com.galnonor.kzzx.vo.XtcsVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("xtcsDao")
public class XtcsDaoImpl extends BaseDaoImpl implements XtcsDao {
	
	/**
	 * 系统参数列表查询
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<XtcsVO> query(XtcsCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select XTCS_CSID, XTCS_CSMC, XTCSSZ_CSZ, XTCSSZ_CSZSM, ");
		sqlMap.append("  XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, XTCS_QSZ,");
		sqlMap.append("  XTCS_QSZSM, XTCS_YXY, XTCS_ZJID, XTCS_CJRID, XTCS_CJR, XTCS_CJSJ");
		sqlMap.append("from XTCS ");
		// The left join keeps parameters that have no XTCSSZ row, leaving their value columns
		// null.
		sqlMap.append("  left join XTCSSZ on XTCSSZ_CSID=XTCS_CSID ");
		sqlMap.append("where 1=1");
		
		// Each filter is added only for non-empty input; with both empty, every parameter is
		// returned.
		if(StringUtils.isNotEmpty(condition.getCsid())){
			sqlMap.append("  and "+SqlUtil.getWhereSql("XTCS_CSID",condition.getCsid()));
			sqlMap.setParamValue("XTCS_CSID", condition.getCsid());
		}
		if(StringUtils.isNotEmpty(condition.getCsmc())){
			sqlMap.append("  and "+SqlUtil.getWhereSql("XTCS_CSMC",condition.getCsmc()));
			sqlMap.setParamValue("XTCS_CSMC", condition.getCsmc());
		}
	
		sqlMap.query(XtcsVO.class);
		return sqlMap.getRecordSet();
	}
	
	/**
	 * 执行给定的查询语句，条件非空时按模块ID或模块名称模糊过滤
	 * @param sql
	 * @param condition
	 * @return
	 */
	@Override
	public List<Map<String, Object>> querySql(String sql, String condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append(sql);
		if(StringUtils.isNotEmpty(condition)){
			// The where clause is appended straight after the caller's SQL, so that SQL must not
			// already contain a where and must expose YYMK_MKID and YYMK_MKMC.
			sqlMap.append("where YYMK_MKID like :info or YYMK_MKMC like :info");
			sqlMap.setParamValueLike("info", condition);
		}	
	    // Rows come back as column-name maps without paging, so the caller's select list decides
	    // the keys.
	    return sqlMap.queryMapList();
	}
	
	
}
