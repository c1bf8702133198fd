/*
 * Reads parameter types from CDTYPE one page at a time, filtered by any non-empty id, type code or
 * name in a CdtypeCondition and sorted by CDTYPE_CDTYPE.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.CdtypeDao;
import com.galnonor.kzzx.vo.CdtypeCondition;
import com.galnonor.kzzx.vo.CdtypeVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 参数信息表 DAO接口实现
 *
 */
@Repository("CdtypeDao")
public class CdtypeDaoImpl extends BaseDaoImpl implements CdtypeDao {

	/**
	 * Page number and size come from the condition; the RecordSet is read from the SqlMap after
	 * query has run against CdtypeVO.
	 */
	@SuppressWarnings("unchecked")
	public RecordSet<CdtypeVO> query(CdtypeCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		
		sqlMap.append("select CDTYPE_ID, CDTYPE_CDTYPE, CDTYPE_CDNAME, CDTYPE_XTNZ,");
		sqlMap.append("  CDTYPE_WHRID, CDTYPE_WHR, CDTYPE_WHSJ, CDTYPE_CJRID,");
		sqlMap.append("  CDTYPE_CJR, CDTYPE_CJSJ, CDTYPE_SYSVERSION");
		sqlMap.append("from CDTYPE");
		// 1 = 1 keeps the statement valid with no filters and lets each filter begin with and, so
		// an empty condition returns every type, paged.
		sqlMap.append("where 1 = 1");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("CDTYPE_ID", condition.getId()));
			// Each filter binds its value under the same column name that it passes to
			// getWhereSql.
			sqlMap.setParamValue("CDTYPE_ID", condition.getId());
		}
		if (StringUtils.isNotEmpty(condition.getCdtype())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("CDTYPE_CDTYPE", condition.getCdtype()));
			sqlMap.setParamValue("CDTYPE_CDTYPE", condition.getCdtype());
		}
		if (StringUtils.isNotEmpty(condition.getCdname())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("CDTYPE_CDNAME", condition.getCdname()));
			sqlMap.setParamValue("CDTYPE_CDNAME", condition.getCdname());
		}
		sqlMap.append("order by CDTYPE_CDTYPE");
		sqlMap.query(CdtypeVO.class);

		return sqlMap.getRecordSet();
	}
}
