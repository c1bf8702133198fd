/*
 * Reads and writes MKQX permission rows, each tied to one module, one operation and either a user
 * or a role, measured against the operation catalogue in MKCZ. The class has no fields, so calls
 * share no state: every method builds one SQL statement in a fresh SqlMap, binds named parameters,
 * and then either queries into MkqxVO or executes. User rows store a single space as role id and
 * role rows store a single space as user id. The seeding, delete and copy methods all depend on
 * that convention. Audit columns are filled at call time from UserInfoUtil and DateUtils.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.MkqxDao;
import com.galnonor.kzzx.vo.MkqxCondition;
import com.galnonor.kzzx.vo.MkqxVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("mkqxDao")
public class MkqxDaoImpl extends BaseDaoImpl implements MkqxDao {

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#getMkqxListByUser(java.lang.String)
	 */
	@Override
	public List<MkqxVO> getMkqxListByUser(String userid) {
		// Lists every MKCZ operation, marking whether the user holds a direct MKQX row (USERRIGHT)
		// and whether any of the user's roles does (ROLERIGHT), each 'Y' or defaulting to 'N'.
		// MKQX_VALUE here is the catalogue default, not a granted value. Granted values arrive
		// separately as USERVALUE and ROLEVALUE, which are null when no matching row exists.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select MKCZ_MKID as MKQX_MKID, MKCZ_CZID as MKQX_CZID, MKCZ_CZMC, ");
		sqlMap.append("  isnull(MKCZ_VALUE, 'N') as MKQX_VALUE, U.MKQX_VALUE as USERVALUE, R.MKQX_VALUE as ROLEVALUE, ");
		sqlMap.append("  isnull(USERRIGHT, 'N') as USERRIGHT, isnull(ROLERIGHT, 'N') as ROLERIGHT");
		sqlMap.append("from MKCZ");
		sqlMap.append("  left join(select distinct MKQX_MKID, MKQX_CZID, MKQX_VALUE, 'Y' as USERRIGHT");
		sqlMap.append("  		   from MKQX ");
		sqlMap.append("            where MKQX_USERID= :MKQX_USERID");
		sqlMap.append("           )U on U.MKQX_MKID = MKCZ_MKID and U.MKQX_CZID = MKCZ_CZID");
		// Role grants are reached through USERROLES. distinct merges repeats across roles only
		// when they carry the same value. Example: two roles granting one operation with values
		// 'Y' and 'N' give two R rows, so that operation appears twice in the result.
		sqlMap.append("  left join(select distinct MKQX_MKID, MKQX_CZID, MKQX_VALUE, 'Y' as ROLERIGHT");
		sqlMap.append("            from MKQX ");
		sqlMap.append("            where exists(select 1 from USERROLES");
		sqlMap.append("                         where USERROLES_USERID= :MKQX_USERID ");
		sqlMap.append("                         and USERROLES_ROLEID = MKQX_ROLEID) ");
		sqlMap.append("           )R on R.MKQX_MKID = MKCZ_MKID and R.MKQX_CZID = MKCZ_CZID");
		// Both subqueries name :MKQX_USERID, and this one binding supplies the user for each.
		sqlMap.setParamValue("MKQX_USERID", userid);
		sqlMap.append("order by MKCZ_MKID, MKCZ_CZID");
		return sqlMap.query(MkqxVO.class);
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#getMkqxListByRole(java.lang.String)
	 */
	@Override
	public List<MkqxVO> getMkqxListByRole(String roleid) {
		// Returns every catalogue operation with the role's stored value, or the MKCZ default when
		// the role has no row. The role test sits in the join condition rather than a where
		// clause, so operations the role lacks are kept.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select  distinct MKCZ_MKID as MKQX_MKID,  MKCZ_CZID as MKQX_CZID, MKCZ_CZMC, ");
		sqlMap.append(" isnull(MKQX_VALUE, MKCZ_VALUE) as MKQX_VALUE ");
		sqlMap.append("from MKCZ ");
		sqlMap.append("  left join MKQX on MKQX_CZID = MKCZ_CZID and  MKQX_MKID = MKCZ_MKID and MKQX_ROLEID = :MKQX_ROLEID ");
		sqlMap.setParamValue("MKQX_ROLEID", roleid);
		sqlMap.append("order by MKCZ_MKID, MKCZ_CZID");
		return sqlMap.query(MkqxVO.class);
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#saveUserRightDefaultByMkid(java.lang.String, java.lang.String)
	 */
	@Override
	public void saveUserRightDefaultByMkid(String mkid, String userid) {
		// Seeds a user's rows for one module from the MKCZ defaults. The not-exists check skips
		// operations the user already has, so a repeat call inserts nothing and existing values
		// are left untouched.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("insert into MKQX(MKQX_MKID, MKQX_USERID, MKQX_ROLEID, MKQX_CZID, MKQX_VALUE, ");
		sqlMap.append("  MKQX_WHRID, MKQX_WHR, MKQX_WHSJ, MKQX_CJRID, MKQX_CJR, MKQX_CJSJ) ");
		// A single space in the role column marks the row as a user grant. The not-exists check
		// below tests for that same value.
		sqlMap.append("select MKCZ_MKID, :MKQX_USERID, ' ', MKCZ_CZID, MKCZ_VALUE, ");
		sqlMap.append("  :MKQX_WHRID, :MKQX_WHR, :MKQX_WHSJ, :MKQX_CJRID, :MKQX_CJR, :MKQX_CJSJ");
		sqlMap.append("from MKCZ ");
		sqlMap.append("where MKCZ_MKID = :MKCZ_MKID ");
		sqlMap.append("  and not exists(select * from MKQX ");
		sqlMap.append("                 where MKQX_MKID = MKCZ_MKID ");
		sqlMap.append("                   and MKQX_CZID = MKCZ_CZID ");
		sqlMap.append("                   and MKQX_USERID = :MKQX_USERID");
		sqlMap.append("                   and MKQX_ROLEID = ' ' ");
		sqlMap.append("                )");
		sqlMap.setParamValue("MKQX_USERID", userid);
		sqlMap.setParamValue("MKCZ_MKID", mkid);
		// Maintainer and creator columns both take the current user and time, because every
		// inserted row is new.
		sqlMap.setParamValue("MKQX_WHRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_WHR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_WHSJ", DateUtils.getDateTime());
		sqlMap.setParamValue("MKQX_CJRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_CJR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_CJSJ", DateUtils.getDateTime());
		sqlMap.execute();
	}
	
	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#saveRoleRightDefaultByMkid(java.lang.String, java.lang.String)
	 */
	@Override
	public void saveRoleRightDefaultByMkid(String mkid, String roleid) {
		// Role counterpart of saveUserRightDefaultByMkid, with the same repeat-safe seeding but
		// the space marker in the user column instead.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("insert into MKQX(MKQX_MKID, MKQX_USERID, MKQX_ROLEID, MKQX_CZID, MKQX_VALUE, ");
		sqlMap.append("  MKQX_WHRID, MKQX_WHR, MKQX_WHSJ, MKQX_CJRID, MKQX_CJR, MKQX_CJSJ)");
		sqlMap.append("select MKCZ_MKID, ' ', :MKQX_ROLEID, MKCZ_CZID, MKCZ_VALUE, ");
		sqlMap.append("  :MKQX_WHRID, :MKQX_WHR, :MKQX_WHSJ, :MKQX_CJRID, :MKQX_CJR, :MKQX_CJSJ");
		sqlMap.append("from MKCZ ");
		sqlMap.append("where MKCZ_MKID = :MKCZ_MKID ");
		sqlMap.append("  and not exists(select * from MKQX ");
		sqlMap.append("                 where MKQX_MKID = MKCZ_MKID ");
		sqlMap.append("                   and MKQX_CZID = MKCZ_CZID ");
		sqlMap.append("                   and MKQX_USERID = ' ' ");
		sqlMap.append("                   and MKQX_ROLEID = :MKQX_ROLEID ");
		sqlMap.append("                )");
		sqlMap.setParamValue("MKQX_ROLEID", roleid);
		sqlMap.setParamValue("MKCZ_MKID", mkid);
		sqlMap.setParamValue("MKQX_WHRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_WHR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_WHSJ", DateUtils.getDateTime());
		sqlMap.setParamValue("MKQX_CJRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_CJR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_CJSJ", DateUtils.getDateTime());
		sqlMap.execute();
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#deleteUserRightByUserid(java.lang.String)
	 */
	@Override
	public void deleteUserRightByUserid(String userid) {
		// Removes every row carrying this user id. Role rows store ' ' as user id, so passing ' '
		// would match all role grants.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("delete from MKQX where MKQX_USERID = :MKQX_USERID");
		sqlMap.setParamValue("MKQX_USERID", userid);
		sqlMap.execute();
	}
	
	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#deleteRoleRightByRoleid(java.lang.String)
	 */
	@Override
	public void deleteRoleRightByRoleid(String roleid) {
		SqlMap sqlMap = new SqlMap();
		// Likewise, passing ' ' here would match every user grant.
		sqlMap.append("delete from MKQX where MKQX_ROLEID = :MKQX_ROLEID");
		sqlMap.setParamValue("MKQX_ROLEID", roleid);
		sqlMap.execute();
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#copyUserRight(java.lang.String, java.lang.String)
	 */
	@Override
	public void copyUserRight(String sourceUserid, String targetUserid) {
		// Clones all of the source user's rows to the target with fresh audit values, keeping
		// module, operation, role column and value. Nothing excludes rows the target already
		// holds, so calling this twice inserts each row twice. Replacing the target's rights takes
		// deleteUserRightByUserid(target) beforehand.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("insert into MKQX(MKQX_MKID, MKQX_USERID, MKQX_ROLEID, MKQX_CZID, MKQX_VALUE,");
		sqlMap.append("  MKQX_WHRID, MKQX_WHR, MKQX_WHSJ, MKQX_CJRID, MKQX_CJR, MKQX_CJSJ) ");
		sqlMap.append("Select MKQX_MKID, :NEW_MKQX_USERID, MKQX_ROLEID, MKQX_CZID, MKQX_VALUE,");
		sqlMap.append("  :MKQX_WHRID, :MKQX_WHR, :MKQX_WHSJ, :MKQX_CJRID, :MKQX_CJR, :MKQX_CJSJ ");
		sqlMap.append("from MKQX");
		sqlMap.append("where MKQX_USERID = :OLD_MKQX_USERID");
		sqlMap.setParamValue("NEW_MKQX_USERID", targetUserid);
		sqlMap.setParamValue("OLD_MKQX_USERID", sourceUserid);
		sqlMap.setParamValue("MKQX_WHRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_WHR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_WHSJ", DateUtils.getDateTime());
		sqlMap.setParamValue("MKQX_CJRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_CJR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_CJSJ", DateUtils.getDateTime());
		sqlMap.execute();
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#copyRoleRight(java.lang.String, java.lang.String)
	 */
	@Override
	public void copyRoleRight(String sourceRoleid, String targetRoleid) {
		// Role version of copyUserRight. The user column is carried over unchanged, which for role
		// rows is the space marker.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("insert into MKQX(MKQX_MKID, MKQX_USERID, MKQX_ROLEID, MKQX_CZID, MKQX_VALUE,");
		sqlMap.append("  MKQX_WHRID, MKQX_WHR, MKQX_WHSJ, MKQX_CJRID, MKQX_CJR, MKQX_CJSJ)");
		sqlMap.append("Select MKQX_MKID, MKQX_USERID, :NEW_MKQX_ROLEID, MKQX_CZID, MKQX_VALUE,"); 
		sqlMap.append("  :MKQX_WHRID, :MKQX_WHR, :MKQX_WHSJ, :MKQX_CJRID, :MKQX_CJR, :MKQX_CJSJ");
		sqlMap.append("from MKQX");
		sqlMap.append("where MKQX_ROLEID = :OLD_MKQX_ROLEID");
		sqlMap.setParamValue("NEW_MKQX_ROLEID", targetRoleid);
		sqlMap.setParamValue("OLD_MKQX_ROLEID", sourceRoleid);
		sqlMap.setParamValue("MKQX_WHRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_WHR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_WHSJ", DateUtils.getDateTime());
		sqlMap.setParamValue("MKQX_CJRID", UserInfoUtil.getUserId());
		sqlMap.setParamValue("MKQX_CJR", UserInfoUtil.getUserName());
		sqlMap.setParamValue("MKQX_CJSJ", DateUtils.getDateTime());
		sqlMap.execute();
	}

	/** (non-Javadoc)
	 * @see com.galnonor.kzzx.dao.MkqxDao#query(com.galnonor.kzzx.vo.MkqxCondition)
	 */
	@Override
	public RecordSet<MkqxVO> query(MkqxCondition condition) {
		// Paged listing that unions user grants and role grants into one row shape, with each half
		// filling the other half's identity columns with ' '. Page number and size are set on the
		// SqlMap before the SQL is built.
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		
		sqlMap.append("select  distinct MKCZ_MKID as MKQX_MKID, USERS_USERID as MKQX_USERID, ' ' as MKQX_ROLEID, ");
		sqlMap.append("  MKCZ_CZID as MKQX_CZID, MKCZ_CZMC, isnull(MKQX_VALUE,MKCZ_VALUE) as MKQX_VALUE,  ");
		sqlMap.append("  MKQX_WHRID,  MKQX_WHR, MKQX_WHSJ, USERS_USERNAME, ' ' as ROLES_ROLENAME ");
		// The inner select pairs each user with every operation of each module linked to that user
		// through YHQX. Operations without an MKQX row therefore still appear, carrying their MKCZ
		// default.
		sqlMap.append("from (select  MKCZ_MKID, USERS_USERID, MKCZ_CZID, MKCZ_CZMC, MKCZ_VALUE,USERS_USERNAME  ");
		sqlMap.append("      from YYMK,YHQX,USERS,MKCZ ");
		sqlMap.append("      where YYMK_MKID = YHQX_MKID and  YHQX_USERID = USERS_USERID ");
		sqlMap.append("        and MKCZ_MKID = YYMK_MKID ");
		// Optional filters go inside the subquery, ahead of the left join to MKQX.
		// SqlUtil.getWhereSql supplies the condition for a column and value, and the matching
		// setParamValue uses the column name as the parameter name.
		if (StringUtils.isNotEmpty(condition.getMkid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_MKID", condition.getMkid()));
			sqlMap.setParamValue("MKCZ_MKID", condition.getMkid());
		}
		// The user id filter narrows only this half. Role rows are still returned, limited only by
		// the module, operation and name filters.
		if (StringUtils.isNotEmpty(condition.getUserid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("USERS_USERID", condition.getUserid()));
			sqlMap.setParamValue("USERS_USERID", condition.getUserid());
		}
		if (StringUtils.isNotEmpty(condition.getCzid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_CZID", condition.getCzid()));
			sqlMap.setParamValue("MKCZ_CZID", condition.getCzid());
		}
		if (StringUtils.isNotEmpty(condition.getRolename())) {
			// User rows carry the role name ' ', as in the select list above.
			sqlMap.append("  and ' ' = :ROLES_ROLENAME");
			sqlMap.setParamValue("ROLES_ROLENAME", condition.getRolename());
		}
		if (StringUtils.isNotEmpty(condition.getCzmc())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_CZMC", condition.getCzmc()));
			sqlMap.setParamValue("MKCZ_CZMC", condition.getCzmc());
		}
		sqlMap.append("       ) MKCZ ");
		sqlMap.append("  left join MKQX on MKQX_CZID = MKCZ_CZID and  MKQX_MKID = MKCZ_MKID and MKQX_USERID = USERS_USERID ");
		sqlMap.append("union all");
		sqlMap.append("select  MKCZ_MKID as MKQX_MKID, ' ' as MKQX_USERID, ROLES_ROLEID as MKQX_ROLEID,  ");
		sqlMap.append("MKCZ_CZID as MKQX_CZID, MKCZ_CZMC, IsNull(MKQX_VALUE,MKCZ_VALUE) as MKQX_VALUE,  ");
		sqlMap.append("  MKQX_WHRID,  ");
		sqlMap.append("MKQX_WHR, MKQX_WHSJ, ' ' as USERS_USERNAME, ROLES_ROLENAME ");
		// Same build for roles, which are linked to modules through YHQX_ROLEID.
		sqlMap.append("from(select  MKCZ_MKID, ROLES_ROLEID, MKCZ_CZID, MKCZ_CZMC, MKCZ_VALUE, ROLES_ROLENAME ");
		sqlMap.append("       from YYMK,YHQX,ROLES,MKCZ ");
		sqlMap.append("       where YYMK_MKID = YHQX_MKID and YHQX_ROLEID = ROLES_ROLEID ");
		sqlMap.append("         and MKCZ_MKID = YYMK_MKID ");
		// The module, operation and operation-name filters repeat here. They re-bind the same
		// parameter names with the same values as in the user half.
		if (StringUtils.isNotEmpty(condition.getMkid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_MKID", condition.getMkid()));
			sqlMap.setParamValue("MKCZ_MKID", condition.getMkid());
		}
		// The role id filter narrows only this half. A role id filter on its own still returns all
		// matching user rows.
		if (StringUtils.isNotEmpty(condition.getRoleid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("ROLES_ROLEID", condition.getRoleid()));
			sqlMap.setParamValue("ROLES_ROLEID", condition.getRoleid());
		}
		if (StringUtils.isNotEmpty(condition.getCzid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_CZID", condition.getCzid()));
			sqlMap.setParamValue("MKCZ_CZID", condition.getCzid());
		}
		// Here the role-name filter tests the real ROLES_ROLENAME. In the user half, any role name
		// other than ' ' removes all user rows.
		if (StringUtils.isNotEmpty(condition.getRolename())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("ROLES_ROLENAME", condition.getRolename()));
			sqlMap.setParamValue("ROLES_ROLENAME", condition.getRolename());
		}
		if (StringUtils.isNotEmpty(condition.getCzmc())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_CZMC", condition.getCzmc()));
			sqlMap.setParamValue("MKCZ_CZMC", condition.getCzmc());
		}
		sqlMap.append("      )MKCZ");
		sqlMap.append("  left join MKQX on MKQX_CZID = MKCZ_CZID and  MKQX_MKID = MKCZ_MKID and MKQX_ROLEID = ROLES_ROLEID ");
		sqlMap.append("order by MKCZ_MKID, MKCZ_CZID");
		// The list returned by query is not kept. The paged RecordSet is read from the SqlMap once
		// the query has run.
		sqlMap.query(MkqxVO.class);
		return sqlMap.getRecordSet();
	}

}
