/*
 * Lists print configurations page by page, joined to their YYMK module rows; the id and module-id
 * filters are added only when non-empty, each bound under its column name.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.PrintConfDao;
import com.galnonor.kzzx.vo.PrintConfCondition;
import com.galnonor.kzzx.vo.PrintConfVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

@Repository("printConfDao")
public class PrintConfDaoImpl extends BaseDaoImpl implements PrintConfDao {

	@Override
	public RecordSet<PrintConfVO> query(PrintConfCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select PRINTCONF_ID, PRINTCONF_MKID, PRINTCONF_TYPE, PRINTCONF_DEFTYPE, PRINTCONF_ENTITY, PRINTCONF_URL ");
		// The comma join acts as an inner join on PRINTCONF_MKID = YYMK_MKID, so a config with no
		// module row is dropped. A null YYMK_FLID also drops the row, since <> 'C' is not true for
		// null.
		sqlMap.append("from PRINTCONF, YYMK");
		sqlMap.append("where PRINTCONF_MKID = YYMK_MKID and YYMK_FLID <> 'C' ");
		if(StringUtils.isNotEmpty(condition.getId())){
			sqlMap.append("  and " + SqlUtil.getWhereSql("PRINTCONF_ID", condition.getId()));
			sqlMap.setParamValue("PRINTCONF_ID", condition.getId());
		}
		if(StringUtils.isNotEmpty(condition.getMkid())){
			sqlMap.append("  and " + SqlUtil.getWhereSql("PRINTCONF_MKID", condition.getMkid()));
			sqlMap.setParamValue("PRINTCONF_MKID", condition.getMkid());
		}
		sqlMap.append(" order by PRINTCONF_MKID ");
		// query is run for its effect; the paged rows are read afterward through getRecordSet.
		sqlMap.query(PrintConfVO.class);
		return sqlMap.getRecordSet();
	}

}
