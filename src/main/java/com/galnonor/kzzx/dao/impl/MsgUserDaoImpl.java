/*
 * Pages through the MSG_USER rows of one task, adding the linked user's phone, email and
 * USERS_TYBZ from USERS. An id filter is optional, but the task id is always applied.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MsgUserDao;
import com.galnonor.kzzx.vo.MsgUserCondition;
import com.galnonor.kzzx.vo.MsgUserVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

@Repository("msgUserDao")
public class MsgUserDaoImpl extends BaseDaoImpl implements MsgUserDao {

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MsgUserDao#query(com.galnonor.kzzx.vo.MsgUserCondition)
	 */
	@Override
	public RecordSet<MsgUserVO> query(MsgUserCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select MSG_USER_ID, MSG_USER_USERID, MSG_USER_SMS, MSG_USER_EMAIL, MSG_USER_WECHAT,");
		sqlMap.append("  MSG_USER_TYPE, MSG_USER_TASKID, MSG_USER_WHRID, MSG_USER_WHR, MSG_USER_WHSJ, ");
		sqlMap.append("  MSG_USER_CJRID, MSG_USER_CJR, MSG_USER_CJSJ, MSG_USER_SYSVERSION, USERS_PHONE,");
		sqlMap.append("  USERS_EMAIL, isnull(USERS_TYBZ, 'N') as USERS_TYBZ");
		sqlMap.append("from MSG_USER");
		// The left join keeps entries whose user has no USERS row. Their USERS columns come back
		// null, and USERS_TYBZ falls back to 'N' through isnull.
		sqlMap.append(" left join USERS on USERS_USERID = MSG_USER_USERID");
		sqlMap.append("where MSG_USER_TASKID = :MSG_USER_TASKID");
		// Unlike the id filter, the task id is bound exactly as given, with no emptiness check.
		sqlMap.setParamValue("MSG_USER_TASKID", condition.getTaskid());
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MSG_USER_ID", condition.getId()));
			sqlMap.setParamValue("MSG_USER_ID", condition.getId());
		}
		// The list returned by query is discarded. The paged RecordSet is read from the SqlMap
		// afterwards.
		sqlMap.query(MsgUserVO.class);
		return sqlMap.getRecordSet();
	}

}
