/*
 * Reads parameter values from CDVAL, paged and sorted first by type and then by value, with each
 * row carrying the name of its type from CDTYPE.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.CdvalDao;
import com.galnonor.kzzx.vo.CdvalCondition;
import com.galnonor.kzzx.vo.CdvalVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 参数值表 DAO接口实现
 *
 */
@Repository("CdvalDao")
public class CdvalDaoImpl extends BaseDaoImpl implements CdvalDao {

	@SuppressWarnings("unchecked")
	public RecordSet<CdvalVO> query(CdvalCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
			
		sqlMap.append("select CDVAL_ID, CDVAL_CDTYPE, CDVAL_CDVAL, CDVAL_CDDESCP,");
		sqlMap.append("   CDVAL_WHRID, CDVAL_WHR, CDVAL_WHSJ, CDVAL_CJRID, CDVAL_CJR,");
		sqlMap.append("   CDVAL_CJSJ, CDVAL_SYSVERSION,CDTYPE_CDNAME ");
		sqlMap.append("from CDVAL");
		// The left join keeps values whose CDVAL_CDTYPE matches no CDTYPE_ID; for those rows
		// CDTYPE_CDNAME comes back null.
		sqlMap.append("  left join CDTYPE on CDTYPE_ID = CDVAL_CDTYPE ");
		sqlMap.append("where 1 = 1");
		
		// The id and type filters are added only when non-empty; with only cdtype set, the result
		// is that type's values in CDVAL_CDVAL order.
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("CDVAL_ID", condition.getId()));
			sqlMap.setParamValue("CDVAL_ID", condition.getId());
		}
		if (StringUtils.isNotEmpty(condition.getCdtype())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("CDVAL_CDTYPE", condition.getCdtype()));
			sqlMap.setParamValue("CDVAL_CDTYPE", condition.getCdtype());
		}
		sqlMap.append("order by CDVAL_CDTYPE, CDVAL_CDVAL");
		sqlMap.query(CdvalVO.class);

		return sqlMap.getRecordSet();
	}
}
