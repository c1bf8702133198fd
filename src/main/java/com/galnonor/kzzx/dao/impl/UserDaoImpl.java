/*
 * Reads and updates the USERS table for the user data-access layer, mostly through queries that
 * left join BM to add the department name BM_BMMC. Every method builds a new SqlMap, appends SQL
 * text piece by piece, binds named parameters with setParamValue and then runs it. No state is
 * kept between calls. Paged methods copy page number and page size from the UserCondition and read
 * the RecordSet back from the same SqlMap after query has run. Every read except queryByCondition
 * leaves out superuser rows.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.UserDao;
import com.galnonor.kzzx.persistent.User;
import com.galnonor.kzzx.vo.UserCondition;
import com.galnonor.kzzx.vo.UserVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Registered with Spring under the bean name "userDao", and gets its shared DAO behaviour from
 * BaseDaoImpl.
 */
@Repository("userDao")
public class UserDaoImpl extends BaseDaoImpl implements UserDao {

    /**
     * 分页查询
     */
    @Override
    public RecordSet<UserVO> query(UserCondition condition) {
        // Paging is set before any SQL is appended. The page comes from condition.getPageNo(), and
        // the rows per page come from getPageSize().
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        
        sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
        sqlMap.append("  USERS_EMAIL,USERS_TYRQ, USERS_BZ, USERS_PASSWORD, ");
        sqlMap.append("  isnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
        sqlMap.append("  isnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER,");
        sqlMap.append("  USERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ, USERS_SYSVERSION,");
        sqlMap.append("  USERS_BMID,BM_BMMC");
        sqlMap.append("from USERS");
        sqlMap.append("  left join BM on BM_ID = USERS_BMID ");
        // isnull maps a missing superuser flag to 'N', so rows with a null flag are listed and
        // only rows flagged 'Y' are dropped.
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') <> 'Y' ");
        // Each optional filter adds its clause only when the value is non-empty. The same column
        // name is used for the SQL fragment and for the bound parameter, so those two names must
        // stay in step.
        if (StringUtils.isNotEmpty(condition.getId())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_ID",condition.getId()));
            sqlMap.setParamValue("USERS_ID", condition.getId());
        }
        if (StringUtils.isNotEmpty(condition.getUserid())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_USERID",condition.getUserid()));
            sqlMap.setParamValue("USERS_USERID", condition.getUserid());
        }
        if (StringUtils.isNotEmpty(condition.getUsername())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_USERNAME",condition.getUsername()));
            sqlMap.setParamValue("USERS_USERNAME", condition.getUsername());
        }
        if (StringUtils.isNotEmpty(condition.getUsercx())) {
        	// One keyword is matched against both login id and user name with a single parameter.
        	// For usercx "li", the bound value is "%li%".
        	sqlMap.append("  and  (USERS_USERID like :USERCX or USERS_USERNAME like :USERCX)"); 
        	sqlMap.setParamValue("USERCX", "%" + condition.getUsercx() + "%");
        }
        // A non-empty department array takes precedence, and bmid is then ignored. The array
        // branch binds no parameter itself and relies on the fragment SqlUtil returns.
        if(condition.getBmArray() != null && condition.getBmArray().length >0){
        	sqlMap.append("  and ").append(SqlUtil.getWhereEqualSql("USERS_BMID",condition.getBmArray()));
        }else{
        	if (StringUtils.isNotEmpty(condition.getBmid())) {
                sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_BMID",condition.getBmid()));
                sqlMap.setParamValue("USERS_BMID", condition.getBmid());
            }
        }
        // The stop flag is compared exactly here, so a tybz of 'N' does not match rows whose
        // stored flag is null, even though the select list shows those rows as 'N'.
        if (StringUtils.isNotEmpty(condition.getTybz())) {
            sqlMap.append("  and USERS_TYBZ = :USERS_TYBZ");
            sqlMap.setParamValue("USERS_TYBZ", condition.getTybz());
        }
        if (StringUtils.isNotEmpty(condition.getPhone())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_PHONE",condition.getPhone()));
            sqlMap.setParamValue("USERS_PHONE", condition.getPhone());
        }
        // The sort by login id keeps pages stable from one call to the next.
        sqlMap.append("order by USERS_USERID");
        // query must run before getRecordSet, because the record set is read back from this
        // SqlMap.
        sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    @Override
    public RecordSet<UserVO> getUser(UserCondition condition) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());

        sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
        sqlMap.append("  USERS_EMAIL, USERS_TYRQ, USERS_BZ, USERS_PASSWORD, ");
        sqlMap.append("  isnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
        sqlMap.append("  isnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER,");
        sqlMap.append("  USERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ, USERS_SYSVERSION,");
        sqlMap.append("  USERS_BMID,BM_BMMC ");
        sqlMap.append("from USERS");
        sqlMap.append("  left join BM on  BM_ID = USERS_BMID ");
        // This filter is stricter than the one in query: it keeps only rows whose flag is null or
        // 'N', so any other value is excluded too.
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N' ");
        if (StringUtils.isNotEmpty(condition.getUserid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("USERS_USERID", condition.getUserid()));
            sqlMap.setParamValue("USERS_USERID", condition.getUserid());
        }else{//用户编号为空时，避免查出所有用户
            // Both branches bind USERS_USERID, so the clause always has a parameter. With no
            // userid given, at most the user whose id is literally "-1" can match.
            sqlMap.append("  and " + SqlUtil.getWhereSql("USERS_USERID", "-1"));
            sqlMap.setParamValue("USERS_USERID", "-1");
        }

        sqlMap.append("order by USERS_USERID");
        sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    /**
     * 未停用用户
     */
    @Override
    public RecordSet<UserVO> queryBytybz(UserCondition condition) {
    	
    	 // The condition argument is not read here. There is no paging and no filter other than
    	 // the fixed one, so every non-superuser, non-stopped user comes back.
    	 SqlMap sqlMap = new SqlMap();
   
    	 sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
    	 sqlMap.append("  \t\tUSERS_EMAIL, USERS_TYRQ, USERS_BZ,  USERS_PASSWORD, ");
    	 sqlMap.append("  \t\tisnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
    	 sqlMap.append("  \t\tisnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER,");
    	 sqlMap.append(" \t\tUSERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ, USERS_SYSVERSION,");
    	 sqlMap.append("        USERS_BMID, BM_BMMC");
    	 sqlMap.append("from USERS");
    	 sqlMap.append(" \t left join BM on BM_ID = USERS_BMID ");
    	 // Both flags are wrapped in isnull, so a null stop flag counts as active and the row is
    	 // kept.
    	 sqlMap.append("where isnull(USERS_SUPERUSER, 'N') <> 'Y' and  isnull(USERS_TYBZ, 'N') <> 'Y' ");
    	 sqlMap.append("order by USERS_USERID");

         sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    /**
     * 复制用户权限查询
     */
    @Override
    public RecordSet<UserVO> getCopyYHQXUser(UserCondition condition) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());

        sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
        // Unlike the other UserVO queries, this select list leaves out USERS_PASSWORD.
        sqlMap.append("  USERS_EMAIL, USERS_TYRQ, USERS_BZ, isnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
        sqlMap.append("  isnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER,");
        sqlMap.append("  USERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ,USERS_SYSVERSION, ");
        sqlMap.append("  USERS_BMID, BM_BMMC");
        sqlMap.append("from USERS");
        sqlMap.append("  left join BM on BM_ID = USERS_BMID");
        // The source user is always excluded from the candidates, and SOURCEUSERID is bound on
        // every call whatever else the condition holds.
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N' and USERS_USERID <> :SOURCEUSERID");
        sqlMap.setParamValue("SOURCEUSERID", condition.getSourceuserid());
        if (StringUtils.isNotEmpty(condition.getUserid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("USERS_USERID", condition.getUserid()));
            sqlMap.setParamValue("USERS_USERID", condition.getUserid());
        }
        if (StringUtils.isNotEmpty(condition.getUsername())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("USERS_USERNAME", condition.getUsername()));
            sqlMap.setParamValue("USERS_USERNAME", condition.getUsername());
        }
        // No order by is appended, so the row order within a page is whatever the database
        // returns.
        sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    @Override
    public List<User> getUserLookList() {
        SqlMap sqlMap = new SqlMap();
        // Only four columns are loaded into User, which suits a lookup list. Fields outside these
        // columns are not filled from this query.
        sqlMap.append("select USERS_USERID, USERS_USERNAME, USERS_ZJM, isnull(USERS_TYBZ, 'N') as USERS_TYBZ ");
        sqlMap.append("from USERS");
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N'");
        sqlMap.append("order by USERS_USERID");
        return sqlMap.query(User.class);
    }

    @Override
    public List<User> queryValid(String keyword) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.append("select USERS_USERID, USERS_USERNAME, USERS_ZJM, isnull(USERS_TYBZ, 'N') as USERS_TYBZ ");
        sqlMap.append("from USERS");
        // Superusers are excluded, and so are users whose stop flag is 'Y'.
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N' and USERS_TYBZ <> 'Y' ");
        if (StringUtils.isNotEmpty(keyword)) {
            // One KEYWORD parameter serves both LIKE tests. The results are sorted by user name
            // rather than by login id.
            sqlMap.append("  and ( USERS_USERID like :KEYWORD or USERS_USERNAME like :KEYWORD ) ");
            sqlMap.setParamValue("KEYWORD", "%" + keyword + "%");
        }
        sqlMap.append("order by USERS_USERNAME ");
        return sqlMap.query(User.class);
    }

    @Override
    public RecordSet<UserVO> queryNotIn(UserCondition condition) {

        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());

        sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
        sqlMap.append("  USERS_EMAIL,USERS_TYRQ, USERS_BZ, USERS_PASSWORD, ");
        sqlMap.append("  isnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
        sqlMap.append("  isnull(USERS_SUPERUSER, 'N') as USERS_SUPERUSER,");
        sqlMap.append("  USERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ, USERS_SYSVERSION,");
        sqlMap.append("  USERS_BMID,BM_BMMC");
        sqlMap.append("from USERS");
        sqlMap.append("  left join BM on BM_ID = USERS_BMID ");
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') <> 'Y' and USERS_TYBZ <> 'Y'");
        // The exclusion is applied only when the notInUsers array is non-null. The fragment from
        // SqlUtil is negated with "not" and binds no parameter here.
        if (condition.getNotInUsers() != null) {
        	sqlMap.append("  and not " + SqlUtil.getWhereNotEqualSql("USERS_USERID", condition.getNotInUsers()));
        }
        if (StringUtils.isNotEmpty(condition.getUsercx())) {
        	// The parameter name USERS differs from the USERCX name used in query, but it plays
        	// the same role of a substring match on login id or user name.
        	sqlMap.append("  and (USERS_USERID like :USERS or USERS_USERNAME like :USERS)");
        	sqlMap.setParamValue("USERS", "%" + condition.getUsercx() + "%");
        }
        sqlMap.append("order by USERS_USERID");
        sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    @Override
    public RecordSet<UserVO> fzrQuery(UserCondition condition) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        
        sqlMap.append("select USERS_ID, USERS_USERID, USERS_ZJM, USERS_USERNAME, USERS_PHONE, ");
        sqlMap.append("       USERS_EMAIL, USERS_TYRQ, USERS_BZ,isnull(USERS_TYBZ, 'N') as USERS_TYBZ, ");
        sqlMap.append("       USERS_WHRID, USERS_WHR, USERS_WHSJ,USERS_CJRID,USERS_CJR,USERS_CJSJ, USERS_SYSVERSION, USERS_BMID,BM_BMMC");
        sqlMap.append("from USERS");
        sqlMap.append("  left join BM on BM_ID = USERS_BMID");
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') <> 'Y' ");
        // The IN list joins two sources: users named as BM_FZR in departments matching bmid, and
        // users whose own USERS_BMID matches bmid. With no bmid, every department head and every
        // user qualifies.
        sqlMap.append("     and USERS_USERID in ( select BM_FZR  as USERS_USERID from BM where 1=1 ");
        if (StringUtils.isNotEmpty(condition.getBmid())) {
            // The two department filters bind different parameter names, BM_BMID and USERS_BMID,
            // although both get the same bmid value.
            sqlMap.append("  and "+SqlUtil.getWhereSql("BM_BMID",condition.getBmid()));
            sqlMap.setParamValue("BM_BMID", condition.getBmid());
        }
        // Under IN, a user id listed by both halves of the union still matches only once, so the
        // duplicates from union all do not repeat rows.
        sqlMap.append(" union all ");
        sqlMap.append(" select USERS_USERID from USERS where 1=1 ");
        if (StringUtils.isNotEmpty(condition.getBmid())) {
        	sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_BMID",condition.getBmid()));
        	sqlMap.setParamValue("USERS_BMID", condition.getBmid());
        }
        // This closes the subquery. The filters that follow apply to the outer USERS rows.
        sqlMap.append("                 )");
        if (StringUtils.isNotEmpty(condition.getUserid())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_USERID",condition.getUserid()));
            sqlMap.setParamValue("USERS_USERID", condition.getUserid());
        }
        if (StringUtils.isNotEmpty(condition.getUsername())) {
            sqlMap.append("  and "+SqlUtil.getWhereSql("USERS_USERNAME",condition.getUsername()));
            sqlMap.setParamValue("USERS_USERNAME", condition.getUsername());
        }
        if (StringUtils.isNotEmpty(condition.getUsercx())) {
        	sqlMap.append("  and  (USERS_USERID like :USERCX or USERS_USERNAME like :USERCX)"); 
        	sqlMap.setParamValue("USERCX", "%" + condition.getUsercx() + "%");
        }
        sqlMap.append("order by USERS_USERID");
        sqlMap.query(UserVO.class);
        return sqlMap.getRecordSet();
    }

    @Override
    public List<User> queryValidByUserIds(String[] userids) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.append("select USERS_USERID, USERS_USERNAME, USERS_ZJM, USERS_PHONE, USERS_EMAIL");
        sqlMap.append("from USERS");
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N' and USERS_TYBZ <> 'Y' ");
        // userids must not be null because its length is read directly. An empty array applies no
        // id filter.
        if (userids.length > 0) {
            sqlMap.append("  and " + SqlUtil.getWhereEqualSql("USERS_USERID", userids));
        }
        sqlMap.append("order by USERS_USERID");
        return sqlMap.query(User.class);
    }

    @Override
    public User queryByCondition(String field, Object value) {
        // A null or empty field name gives null without touching the database.
        if (StringUtils.isEmpty(field))
            return null;
        // The column name is upper-cased and trimmed, then used both as the column in the SQL and
        // as the parameter name. For example, " users_phone" becomes USERS_PHONE, and the clause
        // reads USERS_PHONE = :USERS_PHONE.
        String paramName = field.toUpperCase().trim();
        // the column name goes into the SQL text, so only plain identifiers are accepted
        if (!paramName.matches("\\w+"))
            return null;
        SqlMap sqlMap = new SqlMap();
        sqlMap.append("select * from USERS ");
        sqlMap.append("where  " + paramName + " = :" + paramName);
        sqlMap.setParamValue(paramName, value);
        // Only the value is bound as a parameter. queryEntity maps the row found onto a User.
        return sqlMap.queryEntity(User.class);
    }

	@Override
	public void bindingWX(String userId, String openId) {
		// A null or empty userId makes the call do nothing. openId is bound as given, so the
		// caller decides what is stored.
		if (userId == null || userId.length() <= 0){
			return;
		}
		SqlMap sqlMap = new SqlMap();
		// Every USERS row with this login id gets the new open id. No superuser or stop-flag
		// condition limits the update.
		sqlMap.append("update USERS set USERS_WX_OPENID = :USERS_WX_OPENID where USERS_USERID = :USERS_USERID ");
		sqlMap.setParamValue("USERS_WX_OPENID", openId);
		sqlMap.setParamValue("USERS_USERID", userId);
		sqlMap.execute();
	}

    @Override
    public int queryValidUserCount() {
        SqlMap sqlMap = new SqlMap();
        sqlMap.append("select count(*)");
        sqlMap.append("from USERS");
        // The count uses the same conditions as queryValid without a keyword, so it matches the
        // size of that list.
        sqlMap.append("where isnull(USERS_SUPERUSER, 'N') = 'N' and USERS_TYBZ <> 'Y' ");
        // queryInt reads the single count(*) value as an int.
        return sqlMap.queryInt();
    }
}
