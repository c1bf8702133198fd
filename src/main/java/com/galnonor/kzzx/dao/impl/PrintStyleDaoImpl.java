/*
 * Reads PRINTSTYLE rows: a paged, filterable list with all columns, and two unpaged lists of one
 * module's active styles with fewer columns. All three methods order by PRINTSTYLE_XH and bind
 * values by name.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.PrintStyleDao;
import com.galnonor.kzzx.vo.PrintStyleCondition;
import com.galnonor.kzzx.vo.PrintStyleVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("printstyleDao")
public class PrintStyleDaoImpl extends BaseDaoImpl implements PrintStyleDao {

	@Override
	public RecordSet<PrintStyleVO> query(PrintStyleCondition condition) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        
        sqlMap.append("select PRINTSTYLE_ID, PRINTSTYLE_MKID, PRINTSTYLE_XH, PRINTSTYLE_MC, PRINTSTYLE_TOOL,");
        sqlMap.append("  PRINTSTYLE_TYPE, PRINTSTYLE_TYBZ, PRINTSTYLE_TYRQ, PRINTSTYLE_WHRID, PRINTSTYLE_WHR, ");
        sqlMap.append("  PRINTSTYLE_WHSJ, PRINTSTYLE_CJRID, PRINTSTYLE_CJR, PRINTSTYLE_CJSJ, PRINTSTYLE_SYSVERSION,");
        sqlMap.append("  PRINTSTYLE_DEFAULT");
        sqlMap.append("from PRINTSTYLE");
        sqlMap.append("where 1=1");
        // The filters are optional, so an empty condition lists every style, page by page.
        if(StringUtils.isNotEmpty(condition.getId())){
            sqlMap.append("  and " + SqlUtil.getWhereSql("PRINTSTYLE_ID", condition.getId()));
            sqlMap.setParamValue("PRINTSTYLE_ID", condition.getId());
        }
        if(StringUtils.isNotEmpty(condition.getMkid())){
        	sqlMap.append("  and " + SqlUtil.getWhereSql("PRINTSTYLE_MKID", condition.getMkid()));
            sqlMap.setParamValue("PRINTSTYLE_MKID", condition.getMkid());
        }
        sqlMap.append("order by PRINTSTYLE_XH");
        sqlMap.query(PrintStyleVO.class);
        return sqlMap.getRecordSet();
	}

	@Override
	public List<PrintStyleVO> queryValid(String mkid) {
		SqlMap sqlMap = new SqlMap();
		// Only id, name and tool are selected, so the other properties of each PrintStyleVO are
		// not filled from the row.
		sqlMap.append("select PRINTSTYLE_ID, PRINTSTYLE_MC, PRINTSTYLE_TOOL");
		sqlMap.append("from PRINTSTYLE");
		// Only a flag of exactly 'N' counts as active; a row with a null PRINTSTYLE_TYBZ is
		// excluded, since = 'N' is not true for null.
		sqlMap.append("where PRINTSTYLE_MKID=:PRINTSTYLE_MKID and PRINTSTYLE_TYBZ = 'N' ");
		sqlMap.setParamValue("PRINTSTYLE_MKID", mkid);
		sqlMap.append("order by PRINTSTYLE_XH");
		return sqlMap.query(PrintStyleVO.class);
	}

	@Override
	public List<PrintStyleVO> queryCommonValid(String mkid) {
		SqlMap sqlMap = new SqlMap();
		// Adds PRINTSTYLE_DEFAULT to the columns and narrows the active rows to those with tool
		// 'B'.
		sqlMap.append("select PRINTSTYLE_ID, PRINTSTYLE_MC, PRINTSTYLE_TOOL, PRINTSTYLE_DEFAULT");
		sqlMap.append("from PRINTSTYLE");
		sqlMap.append("where PRINTSTYLE_MKID=:PRINTSTYLE_MKID and PRINTSTYLE_TYBZ = 'N' ");
		sqlMap.append("  and PRINTSTYLE_TOOL='B' "); //常用，标识为 B
		sqlMap.setParamValue("PRINTSTYLE_MKID", mkid);
		sqlMap.append("order by PRINTSTYLE_XH");
		return sqlMap.query(PrintStyleVO.class);
	}

}
