/*
 * Queries the ROLES table for paged lists and pickers. Each method builds a fresh SqlMap, appends
 * optional filters after a fixed where clause, binds values by name and maps the rows to RoleVO or
 * Role. The methods differ in which flag values count as active: query filters ROLES_TYBZ only
 * when asked, queryValid drops only 'Y', and getCopyYHQXRole and queryNotIn keep only 'N' or null.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.RoleDao;
import com.galnonor.kzzx.persistent.Role;
import com.galnonor.kzzx.vo.RoleCondition;
import com.galnonor.kzzx.vo.RoleVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("roleDao")
public class RoleDaoImpl extends BaseDaoImpl implements RoleDao {

	@Override
	public RecordSet<RoleVO> query(RoleCondition condition) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select ROLES_ID, ROLES_ROLEID, ROLES_ROLENAME, ROLES_TYPE, ROLES_TYBZ,ROLES_TYRQ,");
		sqlMap.append("  ROLES_BZ, ROLES_WHR, ROLES_WHRID, ROLES_WHSJ,");
		sqlMap.append("  ROLES_CJRID, ROLES_CJR, ROLES_CJSJ, ROLES_SYSVERSION");
		sqlMap.append("from ROLES ");
        sqlMap.append("where 1=1 ");
        if(StringUtils.isNotEmpty(condition.getId())){
            sqlMap.append("  and "+SqlUtil.getWhereSql("ROLES_ID", condition.getId()));
            sqlMap.setParamValue("ROLES_ID", condition.getId());
        }
        // Unlike the exact id filter, roleid and rolename are matched with like, and the value is
        // passed through setParamValueLike.
        if(StringUtils.isNotEmpty(condition.getRoleid())){
            sqlMap.append("  and "+SqlUtil.getWhereLikeSql("ROLES_ROLEID"));
            sqlMap.setParamValueLike("ROLES_ROLEID", condition.getRoleid());
        }
        if(StringUtils.isNotEmpty(condition.getRolename())){
        	sqlMap.append("  and "+SqlUtil.getWhereLikeSql("ROLES_ROLENAME"));
        	sqlMap.setParamValueLike("ROLES_ROLENAME", condition.getRolename());
        }
        if(StringUtils.isNotEmpty(condition.getRole())){
        	sqlMap.append("  and (ROLES_ROLENAME like :ROLE");
        	sqlMap.append("       or ROLES_ROLEID like :ROLE)");
        	// One value serves both placeholders, under a name of its own, so the roleid and
        	// rolename filters keep theirs.
        	sqlMap.setParamValueLike("ROLE", condition.getRole());
        }
        if(StringUtils.isNotEmpty(condition.getTybz())){
        	// The flag filter is exact, bound under the lower-case key tybz, which must match the
        	// :tybz placeholder.
        	sqlMap.append("and ROLES_TYBZ = :tybz");
        	sqlMap.setParamValue("tybz", condition.getTybz());
        }
        sqlMap.append("order by ROLES_ROLEID ");
        sqlMap.query(RoleVO.class);
        return sqlMap.getRecordSet();
	}

	@Override
	public List<Role> queryValid(String keyword) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select ROLES_ID, ROLES_ROLEID, ROLES_ROLENAME, ROLES_TYPE, ROLES_TYBZ,ROLES_TYRQ,");
		sqlMap.append("  ROLES_BZ, ROLES_WHR, ROLES_WHRID, ROLES_WHSJ,");
		sqlMap.append("  ROLES_CJRID, ROLES_CJR, ROLES_CJSJ, ROLES_SYSVERSION");
		sqlMap.append("from ROLES ");
		// A null ROLES_TYBZ counts as active.
		sqlMap.append("where isnull(ROLES_TYBZ, 'N') <> 'Y' ");
		if (StringUtils.isNotEmpty(keyword)) {
			sqlMap.append("  and ( ROLES_ROLENAME like :KEYWORD or ROLES_ROLEID like :KEYWORD ) ");
			// Wildcards are added here by hand: the keyword adm binds %adm%, so a role named
			// sysadmin matches; one value serves both :KEYWORD uses.
			sqlMap.setParamValue("KEYWORD", "%" + keyword + "%");
		}
		sqlMap.append("order by ROLES_ROLENAME ");
		// Unpaged: every matching active role comes back as a List of Role.
		return sqlMap.query(Role.class);
	}

	/**
	 * 复制用户权限角色。从此角色可过滤出 从此角色选择的的 可复制的角色 
	 */
	@Override
	public RecordSet<RoleVO> getCopyYHQXRole(RoleCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select ROLES_ID, ROLES_ROLEID, ROLES_ROLENAME, ROLES_TYPE, ROLES_TYBZ,ROLES_TYRQ,");
		sqlMap.append("  ROLES_BZ, ROLES_WHR, ROLES_WHRID, ROLES_WHSJ,");
		sqlMap.append("  ROLES_CJRID, ROLES_CJR, ROLES_CJSJ, ROLES_SYSVERSION");
		sqlMap.append("from ROLES ");
		// Keeps active roles other than the source role. SOURCEROLEID is bound after the optional
		// filters but always, because its placeholder is always in the text.
		sqlMap.append("where isnull(ROLES_TYBZ, 'N') = 'N' and ROLES_ROLEID <> :SOURCEROLEID ");
		if (StringUtils.isNotEmpty(condition.getRoleid())) {
			// Here roleid and rolename match exactly through getWhereSql, not through the like
			// helpers that query uses.
			sqlMap.append("  and "+SqlUtil.getWhereSql("ROLES_ROLEID", condition.getRoleid()));
			sqlMap.setParamValue("ROLES_ROLEID", condition.getRoleid());
		}
        if (StringUtils.isNotEmpty(condition.getRolename())) {
			sqlMap.append("  and "+SqlUtil.getWhereSql("ROLES_ROLENAME", condition.getRolename()));
			sqlMap.setParamValue("ROLES_ROLENAME", condition.getRolename());
		}
        sqlMap.setParamValue("SOURCEROLEID", condition.getSourceroleid());
        sqlMap.append("order by ROLES_ROLEID ");
		sqlMap.query(RoleVO.class);
		return sqlMap.getRecordSet();
	}

	@Override
	/**
	 * 查询不在指定角色之内的有效角色
	 */
	public RecordSet<RoleVO> queryNotIn(RoleCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select ROLES_ID, ROLES_ROLEID, ROLES_ROLENAME, ROLES_TYPE, ROLES_TYBZ,ROLES_TYRQ,");
		sqlMap.append("  ROLES_BZ, ROLES_WHR, ROLES_WHRID, ROLES_WHSJ,");
		sqlMap.append("  ROLES_CJRID, ROLES_CJR, ROLES_CJSJ, ROLES_SYSVERSION");
		sqlMap.append("from ROLES ");
		sqlMap.append("where isnull(ROLES_TYBZ, 'N') = 'N' ");
		if (condition.getNotInRoles() != null) {
			// The exclusion is added only when the list is non-null, and its fragment is built
			// from the list by SqlUtil.
			sqlMap.append("  and not " + SqlUtil.getWhereNotEqualSql("ROLES_ROLEID", condition.getNotInRoles()));
		}
		if (StringUtils.isNotEmpty(condition.getRoles())) {
			sqlMap.append("  and (ROLES_ROLEID like :ROLES or ROLES_ROLENAME like :ROLES)");
			// The same hand-added wildcards apply: roles R01 binds %R01%, which is tested against
			// both the id and the name.
			sqlMap.setParamValue("ROLES", "%" + condition.getRoles() + "%");
		}
		sqlMap.append("order by  ROLES_ROLEID ");
		sqlMap.query(RoleVO.class);
		return sqlMap.getRecordSet();
	}

	
}
