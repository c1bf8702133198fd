/*
 * Reads the detail rows of auxiliary-input settings one page at a time, by building a SqlMap query
 * over FZSRSZ.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.FzsrszDao;
import com.galnonor.kzzx.vo.FzsrszCondition;
import com.galnonor.kzzx.vo.FzsrszVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 辅助输入设置 DAO接口实现
 *
 */
@Repository("FzsrszDao")
public class FzsrszDaoImpl extends BaseDaoImpl implements FzsrszDao {

	/**
	 * 辅助输入的明细行，按取值顺序排列
	 */
	@Override
	public RecordSet<FzsrszVO> query(FzsrszCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select FZSRSZ_ID, FZSRSZ_MID, FZSRSZ_CODE, FZSRSZ_FIELD, FZSRSZ_CAPTION, FZSRSZ_SEQ,");
		sqlMap.append("  FZSRSZ_WHRID, FZSRSZ_WHR, FZSRSZ_WHSJ, FZSRSZ_CJRID, FZSRSZ_CJR, FZSRSZ_CJSJ, FZSRSZ_SYSVERSION");
		sqlMap.append("from FZSRSZ");
		// The always-true condition lets each optional filter start with "and".
		sqlMap.append("where 1 = 1");
		// Without a mid, every row is returned, paged. Otherwise the filter fragment and its
		// parameter are added together under the FZSRSZ_MID name.
		if (StringUtils.isNotEmpty(condition.getMid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("FZSRSZ_MID", condition.getMid()));
			sqlMap.setParamValue("FZSRSZ_MID", condition.getMid());
		}
		// Rows with equal or null FZSRSZ_SEQ values come back in whatever order the database
		// chooses.
		sqlMap.append("order by FZSRSZ_SEQ");
		sqlMap.query(FzsrszVO.class);
		return sqlMap.getRecordSet();
	}
}
