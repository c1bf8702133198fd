/*
 * Reads and deletes rows of the USERROLES table, which links user ids to role ids, joining USERS
 * and ROLES for names and flags. Every method builds its own SqlMap, appends SQL fragments, binds
 * named parameters and then either runs a query or executes a statement, so no state is shared
 * between calls. The list queries take page number and page size from the condition and must call
 * query before getRecordSet, which returns the loaded page. The paired "associated" and "not
 * associated" queries give the two sides of a user-role assignment screen.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.UserRoleDao;
import com.galnonor.kzzx.model.UserRoleEntity;
import com.galnonor.kzzx.persistent.UserRole;
import com.galnonor.kzzx.vo.UserRoleCondition;
import com.galnonor.kzzx.vo.UserRoleVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "userroleDao", which is the name other beans use to inject it by
 * name.
 */
@Repository("userroleDao")
public class UserRoleDaoImpl extends BaseDaoImpl implements UserRoleDao {

	/**
	 * 用户-角色列表查询
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleVO> query(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		// Paging is set before any SQL is appended, taking page number and page size straight from
		// the condition.
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select USERROLES_USERID, USERS_USERNAME, USERS_TYBZ, USERROLES_ROLEID, ");
		sqlMap.append("  ROLES_ROLENAME, USERROLES_WHRID, USERROLES_WHR, USERROLES_WHSJ");
		sqlMap.append("from USERROLES");
		sqlMap.append("  left join USERS on USERS_USERID = USERROLES_USERID ");
		sqlMap.append("  left join ROLES on ROLES_ROLEID = USERROLES_ROLEID ");
		// "1=1" lets each optional filter below start with "and" whether or not an earlier filter
		// was added.
		sqlMap.append("where 1=1");
		// The filter is added only for a non-empty user id, so a null or empty id leaves every
		// user in the result.
		if(StringUtils.isNotEmpty(condition.getUserid())){
			sqlMap.append("  and "+SqlUtil.getWhereSql("USERROLES_USERID",condition.getUserid()));
			sqlMap.setParamValue("USERROLES_USERID", condition.getUserid());
		}
		if(StringUtils.isNotEmpty(condition.getRoleid())){
			sqlMap.append("  and "+SqlUtil.getWhereSql("USERROLES_ROLEID",condition.getRoleid()));
			sqlMap.setParamValue("USERROLES_ROLEID", condition.getRoleid());
		}
		
		// query loads the result into the SqlMap, and getRecordSet then hands back that loaded
		// page; reversing the two calls would return nothing loaded.
		sqlMap.query(UserRoleVO.class);
		
		return sqlMap.getRecordSet();
	}
	
	/**
	 * 当前角色已关联的用户信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleVO> queryUserByRole(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		// Only user columns are selected; role name and maintenance fields are not filled on the
		// returned VOs.
		sqlMap.append("select USERROLES_USERID, USERS_USERNAME, USERS_TYBZ ");
		sqlMap.append("from USERROLES");
		sqlMap.append("  left join USERS on USERS_USERID = USERROLES_USERID ");
		sqlMap.append("where 1=1");
		
		if(StringUtils.isNotEmpty(condition.getUserid())){
			// Unlike query, these are plain equality tests, so a partial id such as "ab" matches
			// only a user whose id is exactly "ab".
			sqlMap.append("and USERROLES_USERID=:USERROLES_USERID");
			sqlMap.setParamValue("USERROLES_USERID", condition.getUserid());
		}
		if(StringUtils.isNotEmpty(condition.getRoleid())){
			sqlMap.append("and USERROLES_ROLEID=:USERROLES_ROLEID");
			sqlMap.setParamValue("USERROLES_ROLEID", condition.getRoleid());
		}
		sqlMap.append("order by USERROLES_USERID");
		sqlMap.query(UserRoleVO.class);
		return sqlMap.getRecordSet();
	}
	
	/**
	 * 当前角色未关联的用户信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleVO> queryUserNotInRole(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select USERS_USERID as USERROLES_USERID, USERS_USERNAME");
		sqlMap.append("from USERS");
		// Keeps a user only when no USERROLES row links that user to the given role.
		sqlMap.append("where not exists(select 1 from USERROLES ");
		sqlMap.append("                 where USERROLES_ROLEID=:USERROLES_ROLEID");
		sqlMap.append("                   and USERROLES_USERID = USERS_USERID");
		sqlMap.append("                )");
		// Null flags count as 'N', so superusers and users whose USERS_TYBZ is 'Y' never appear as
		// candidates for a role.
		sqlMap.append("  and isnull(USERS_SUPERUSER, 'N') = 'N' and isnull(USERS_TYBZ, 'N') <> 'Y' ");
		// The role id is always bound, even when empty, because the subquery above always refers
		// to it.
		sqlMap.setParamValue("USERROLES_ROLEID", condition.getRoleid());
		if(StringUtils.isNotEmpty(condition.getUsercx())){
			sqlMap.append("  and  (USERS_USERID like :USERCX or USERS_USERNAME like :USERCX)");
			// The search text is wrapped in % on both sides and matched against both id and name,
			// e.g. "ab" becomes "%ab%" and finds "xaby" in either column.
			sqlMap.setParamValue("USERCX", "%"+condition.getUsercx()+"%");
		}
		sqlMap.append("order by USERS_USERID");
		sqlMap.query(UserRoleVO.class);
		return sqlMap.getRecordSet();
	}
	
	/**
	 * 根据用户ID删除用户需关联的角色信息
	 * @param userid
	 */
	@Override
	public void deleteByUserid(String userid){
		
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("delete from USERROLES");
		// Removes every role link of the user in one statement; an id with no links deletes
		// nothing.
		sqlMap.append("where USERROLES_USERID=:USERROLES_USERID");
		sqlMap.setParamValue("USERROLES_USERID", userid);
		sqlMap.execute();
	}
	
	/**
	 * 根据用户和角色删除用户-角色关联信息
	 * @param userRole
	 */
	@Override
	public void deleteByUserRole(UserRole userRole){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("delete from USERROLES");
		// Both ids must match, so only the single pairing is removed and the user's other roles
		// stay.
		sqlMap.append("where USERROLES_USERID=:USERROLES_USERID and USERROLES_ROLEID = :USERROLES_ROLEID");
		sqlMap.setParamValue("USERROLES_USERID", userRole.getUserid());
		sqlMap.setParamValue("USERROLES_ROLEID", userRole.getRoleid());
		sqlMap.execute();
	}
	/**
	 * 根据角色ID删除角色关联的用户信息
	 * @param roleid
	 */
	@Override
	public void deleteByRoleid(String roleid){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("delete from USERROLES");
		// The placeholder name here must stay identical to the key bound on the next line, or the
		// parameter is not filled.
		sqlMap.append("where USERROLES_ROLEID=:SERROLES_ROLEID");
		sqlMap.setParamValue("SERROLES_ROLEID", roleid);
		sqlMap.execute();
	}
	/**
	 * 当前用户已关联的角色信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleEntity> queryrolelist(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		// The user id is echoed back as a literal column so each row carries it; the same
		// placeholder is used twice and bound once.
		sqlMap.append("select :USERROLES_USERID as userid, ROLES_ROLEID as roleid, ROLES_ROLENAME as rolename, r.associate, ROLES_TYPE as type");
		// The inner join keeps only roles linked to the user, so associate is 'Y' on every
		// returned row.
		sqlMap.append("from ROLES inner join ");
		sqlMap.append("           (select USERROLES_ROLEID, 'Y' as associate from USERROLES where USERROLES_USERID=:USERROLES_USERID ) r");
		sqlMap.append("     on ROLES_ROLEID = r.USERROLES_ROLEID");
		sqlMap.setParamValue("USERROLES_USERID", condition.getUserid());
		sqlMap.append("order by roleid");
		sqlMap.query(UserRoleEntity.class);
		return sqlMap.getRecordSet();
	}
	/**
	 * 当前角色已关联的用户信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleEntity> queryuserlist(UserRoleCondition condition){	
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select USERS_USERID as userid, USERS_USERNAME as username, r.associate ");
		sqlMap.append("from USERS inner join ");
		// Same pattern as queryrolelist seen from the role side: only users linked to the role are
		// kept, each with associate 'Y'.
		sqlMap.append("           (select USERROLES_USERID, 'Y' as associate from USERROLES WHERE USERROLES_ROLEID=:USERROLES_ROLEID ) r");
		sqlMap.append("     on USERS_USERID = r.USERROLES_USERID");
		sqlMap.setParamValue("USERROLES_ROLEID", condition.getRoleid());
		sqlMap.append("order by userid");
			
		sqlMap.query(UserRoleEntity.class);
				
		return sqlMap.getRecordSet();
	}
	/**
	 * 当前用户已关联的角色信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleVO> queryRoleByUser(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select USERROLES_ROLEID, ROLES_ROLENAME, ROLES_TYBZ ");
		sqlMap.append("from USERROLES");
		// A left join keeps link rows whose role is missing from ROLES, giving them a null name
		// and flag.
		sqlMap.append("  left join ROLES on ROLES_ROLEID = USERROLES_ROLEID ");
		sqlMap.append("where USERROLES_USERID=:USERROLES_USERID");
		sqlMap.setParamValue("USERROLES_USERID", condition.getUserid());
		sqlMap.append("order by USERROLES_ROLEID");

		sqlMap.query(UserRoleVO.class);
		return sqlMap.getRecordSet();
	}	
	/**
	 * 当前用户未关联的角色信息
	 * @param condition
	 * @return
	 */
	@Override
	public RecordSet<UserRoleVO> queryRoleNotInUser(UserRoleCondition condition){
		SqlMap sqlMap=new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select ROLES_ROLEID as USERROLES_ROLEID, ROLES_ROLENAME");
		sqlMap.append("from ROLES");
		sqlMap.append("where not exists(select 1 from USERROLES ");
		sqlMap.append("                 where USERROLES_ROLEID = ROLES_ROLEID");
		sqlMap.append("                   and USERROLES_USERID = :USERROLES_USERID");
		sqlMap.append("                )");
		// Roles whose ROLES_TYBZ is 'Y' are left out, with null counted as 'N'.
		sqlMap.append("  and isnull(ROLES_TYBZ, 'N') <> 'Y' ");
		sqlMap.setParamValue("USERROLES_USERID", condition.getUserid());
		if(StringUtils.isNotEmpty(condition.getUsercx())){
			// The user search text is reused here to match role id or role name, wrapped in % as
			// in queryUserNotInRole.
			sqlMap.append("  and  (ROLES_ROLEID like :USERCX or ROLES_ROLENAME like :USERCX)");
			sqlMap.setParamValue("USERCX", "%"+condition.getUsercx()+"%");
		}
		sqlMap.append("order by ROLES_ROLEID");
		sqlMap.query(UserRoleVO.class);
		return sqlMap.getRecordSet();
	}	
}
