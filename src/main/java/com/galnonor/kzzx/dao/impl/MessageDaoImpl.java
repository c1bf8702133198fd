/*
 * Runs a paged, filtered search over MESSAGE joined to USERS and returns the page as a RecordSet.
 * Optional id, user id and user name filters are appended only when set, each with a matching
 * named parameter.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MessageDao;
import com.galnonor.kzzx.vo.MessageCondition;
import com.galnonor.kzzx.vo.MessageVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

@Repository("messageDao")
public class MessageDaoImpl extends BaseDaoImpl implements MessageDao {

    @Override
    public RecordSet<MessageVO> query(MessageCondition condition) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append("select MESSAGE_ID, MESSAGE_TYPE, MESSAGE_TITLE, MESSAGE_BODY, ");
        sqlMap.append("  MESSAGE_USERID, MESSAGE_EVENTID, MESSAGE_STATUS, MESSAGE_CJRID, ");
        sqlMap.append("  MESSAGE_CJR, MESSAGE_CJSJ, MESSAGE_SYSVERSION ");
        sqlMap.append("from MESSAGE");
        // The left join keeps messages whose MESSAGE_USERID matches no user, while still giving
        // the user name filter a USERS column to test.
        sqlMap.append("  left join USERS on USERS_USERID = MESSAGE_USERID");
        sqlMap.append("where 1=1  ");

        if (StringUtils.isNotEmpty(condition.getId())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MESSAGE_ID", condition.getId()));
            sqlMap.setParamValue("MESSAGE_ID", condition.getId());
        }
        if (StringUtils.isNotEmpty(condition.getUserid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MESSAGE_USERID", condition.getUserid()));
            sqlMap.setParamValue("MESSAGE_USERID", condition.getUserid());
        }
        if (StringUtils.isNotEmpty(condition.getUsername())) {
            // Unlike the id filters, this clause is built from the column name alone, and the
            // value arrives only through the USERS_USERNAME parameter.
            sqlMap.append("  and " + SqlUtil.getWhereLikeSql("USERS_USERNAME"));
            sqlMap.setParamValue("USERS_USERNAME", condition.getUsername());
        }

        // The list returned by query is not used; the page is read through getRecordSet after the
        // query has run on this SqlMap.
        sqlMap.query(MessageVO.class);
        return sqlMap.getRecordSet();
    }
}
