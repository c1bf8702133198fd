/*
 * Reads and empties the REG table: query lists every row page by page with no filters, and clear
 * deletes all of its rows.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.kzzx.dao.RegDao;
import com.galnonor.kzzx.vo.RegCondition;
import com.galnonor.kzzx.vo.RegVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;

import org.springframework.stereotype.Repository;

@Repository("regDao")
public class RegDaoImpl extends BaseDaoImpl implements RegDao {

	@Override
	public RecordSet<RegVO> query(RegCondition condition) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append("select REG_ID, REG_NAME, REG_SERIALNO, REG_LICENSE, REG_DATE,");
        sqlMap.append("  REG_REGNO, REG_HARDNO, REG_ACTIONTIME, REG_WHRID, REG_WHR,");
        sqlMap.append("  REG_WHSJ, REG_SYSVERSION");
        sqlMap.append("from REG");
        sqlMap.append("where 1=1");
        // query is run for its effect; getRecordSet then returns the current page.
        sqlMap.query(RegVO.class);
        return sqlMap.getRecordSet();
	}

	@Override
	public void clear() {
		SqlMap sqlMap = new SqlMap();
		// The where clause matches every row, so one statement removes all REG rows; nothing is
		// bound.
		sqlMap.append("delete from REG where 1=1 ");
		sqlMap.execute();
	}

}
