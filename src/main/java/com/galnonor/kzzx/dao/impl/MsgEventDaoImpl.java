/*
 * Pages through MSGEVENT rows and maps each to MsgEventVO, optionally narrowed by id and by type.
 * The page number and size come from the condition and are set on the SqlMap before the SQL is
 * appended.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MsgEventDao;
import com.galnonor.kzzx.vo.MsgEventCondition;
import com.galnonor.kzzx.vo.MsgEventVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

@Repository("msgEventDao")
public class MsgEventDaoImpl extends BaseDaoImpl implements MsgEventDao {

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MsgEventDao#query(com.galnonor.kzzx.vo.MsgEventCondition)
	 */
	@Override
	public RecordSet<MsgEventVO> query(MsgEventCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select MSGEVENT_ID, MSGEVENT_TYPE, MSGEVENT_DATA, MSGEVENT_CJRID, MSGEVENT_CJR,");
		sqlMap.append("  MSGEVENT_CJSJ");
		sqlMap.append("from MSGEVENT");
		// With where 1=1 in place, each optional filter can begin with and, whether or not an
		// earlier filter was added.
		sqlMap.append("where 1=1");
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MSGEVENT_ID", condition.getId()));
			sqlMap.setParamValue("MSGEVENT_ID", condition.getId());
		}
		if (StringUtils.isNotEmpty(condition.getType())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MSGEVENT_TYPE", condition.getType()));
			sqlMap.setParamValue("MSGEVENT_TYPE", condition.getType());
		}
		// The list returned by query is discarded. The paged RecordSet is taken from the SqlMap
		// instead.
		sqlMap.query(MsgEventVO.class);
		return sqlMap.getRecordSet();
	}

}
