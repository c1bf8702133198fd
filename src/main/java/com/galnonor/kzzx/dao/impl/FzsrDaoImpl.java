/*
 * Reads auxiliary-input definitions from FZSR together with fields of their YYMK module. query
 * returns a paged RecordSet filtered by any non-empty id, code, name or free-text condition,
 * including the module name. getFzsr fetches one definition by exact code and includes the module
 * URL instead of its name.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.FzsrDao;
import com.galnonor.kzzx.vo.FzsrCondition;
import com.galnonor.kzzx.vo.FzsrVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 辅助输入 DAO接口实现
 *
 */
@Repository("fzsrDao")
public class FzsrDaoImpl extends BaseDaoImpl implements FzsrDao {

	@SuppressWarnings("unchecked")
	public RecordSet<FzsrVO> query(FzsrCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		
		sqlMap.append("select FZSR_ID, FZSR_CODE, FZSR_NAME, FZSR_YYID, FZSR_MKID,");
		sqlMap.append("  FZSR_SQL, FZSR_FLID, FZSR_MUTSEL, FZSR_BZ, FZSR_WHRID,");
		sqlMap.append("  FZSR_WHR, FZSR_WHSJ,FZSR_CJRID, FZSR_CJR, FZSR_CJSJ, ");
		sqlMap.append("  FZSR_SYSVERSION, YYMK_MKMC");
		sqlMap.append("from FZSR");
		// The left join keeps definitions that have no matching module; their YYMK_MKMC is null.
		sqlMap.append("  left join YYMK on YYMK_MKID = FZSR_MKID");
		sqlMap.append("where 1=1");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("FZSR_ID", condition.getId()));
			sqlMap.setParamValue("FZSR_ID", condition.getId());
		} 
		if (StringUtils.isNotEmpty(condition.getCode())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("FZSR_CODE", condition.getCode()));
			sqlMap.setParamValue("FZSR_CODE", condition.getCode());
		} 
		if (StringUtils.isNotEmpty(condition.getName())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("FZSR_NAME", condition.getName()));
			sqlMap.setParamValue("FZSR_NAME", condition.getName());
		} 
		if (StringUtils.isNotEmpty(condition.getCondition())) {
			// The free-text value is bound once as condition and matched with like against both
			// code and name, so a row passes if either one matches.
			sqlMap.append("and  (FZSR_CODE like :condition or FZSR_NAME like :condition )");
			sqlMap.setParamValueLike("condition", condition.getCondition() );
		}
		
		// No order by is appended, so rows come back in whatever order the database returns.
		sqlMap.query(FzsrVO.class);

		return sqlMap.getRecordSet();
	}


	/**
	 * Matches FZSR_CODE exactly, with no paging, and maps the result to a single FzsrVO through
	 * queryEntity.
	 */
	@Override
	public FzsrVO getFzsr(String code) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.append("select FZSR_ID, FZSR_CODE, FZSR_NAME, FZSR_YYID, FZSR_MKID,");
		sqlMap.append("  FZSR_SQL, FZSR_FLID, FZSR_MUTSEL, FZSR_BZ, FZSR_WHRID,");
		sqlMap.append("  FZSR_WHR, FZSR_WHSJ,FZSR_CJRID, FZSR_CJR, FZSR_CJSJ, ");
		sqlMap.append("  FZSR_SYSVERSION, YYMK_URL");
		sqlMap.append("from FZSR");
		sqlMap.append("  left join YYMK on YYMK_MKID = FZSR_MKID");
		sqlMap.append("where  FZSR_CODE = :code");
		sqlMap.setParamValue("code", code);

		return sqlMap.queryEntity(FzsrVO.class);

	}
}
