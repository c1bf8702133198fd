/*
 * Reads and writes YHQX grant rows that give modules to either a user or a role, and combines them
 * with MENUS and YYMK so screens can show which modules a user or role holds. The "Opertate"
 * queries list every enabled module flagged 'C' or 'F' and mark which ones are granted, while the
 * "View" queries return only granted modules. User grants and role grants share one table: a
 * copied user grant stores ' ' as its role, and a copied role grant stores ' ' as its user. Each
 * method uses its own SqlMap and returns the full result without paging.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.kzzx.dao.YhqxDao;
import com.galnonor.kzzx.persistent.Yhqx;
import com.galnonor.kzzx.vo.YhqxVO;
import com.galnonor.persistence.sql.SqlMap;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("yhqxDao")
public class YhqxDaoImpl extends BaseDaoImpl implements YhqxDao {
	
	/**
	 * 查询指定用户具有的权限（指定用户在权限纬度分配的实际权限，以及通过角色组合得到的权限）
	 * @param userid
	 * @return
	 */
	@Override
	public List<YhqxVO> getUserRight2Opertate(String userid){
		SqlMap sqlMap=new SqlMap();
		// Each module row carries its parent, position and menu name so the result can be shown as
		// a tree in menu order.
		sqlMap.append("select MENUS_FMKID,MENUS_POSITION, MENUS_MKID, MENUS_NAME as YYMK_MKMC, ");
		sqlMap.append("  YYMK_FLID, isnull(USERRIGHT, 'N') as USERRIGHT, isnull(ROLERIGHT, 'N') as ROLERIGHT ");
		sqlMap.append("from YYMK,MENUS");
		// distinct makes the subquery yield one row per module, so a module granted to the user
		// twice still gives one output row.
		sqlMap.append("  left join(select distinct YHQX_MKID,'Y' as USERRIGHT");
		sqlMap.append("  \t\t   from YHQX ");
		sqlMap.append("            where YHQX_USERID= :pUSERID");
		sqlMap.append("           )U on U.YHQX_MKID = MENUS_MKID");
		// ROLERIGHT is 'Y' when any role the user holds grants the module; e.g. a module granted
		// both directly and through two roles comes back once with USERRIGHT and ROLERIGHT both
		// 'Y'.
		sqlMap.append("  left join(select distinct YHQX_MKID,'Y' as ROLERIGHT");
		sqlMap.append("            from YHQX ");
		sqlMap.append("            where exists(select 1 from USERROLES");
		sqlMap.append("                         where USERROLES_USERID= :pUSERID ");
		sqlMap.append("                         and USERROLES_ROLEID = YHQX_ROLEID) ");
		sqlMap.append("           )R on R.YHQX_MKID = MENUS_MKID");
		// Modules whose YYMK_TYBZ is 'Y' are dropped, with null counted as 'N'.
		sqlMap.append("where MENUS_MKID=YYMK_MKID and isNull(YYMK_TYBZ,'N')<>'Y'");
		// Only modules flagged 'C' or 'F' are listed; other YYMK_FLID values never appear.
		sqlMap.append("  and (YYMK_FLID = 'C' or YYMK_FLID = 'F') ");
		sqlMap.append("order by MENUS_FMKID,MENUS_POSITION,MENUS_MKID");
		sqlMap.setParamValue("pUSERID", userid);

		return sqlMap.query(YhqxVO.class);
	}

	/**
	 * 查询指定角色具有的权限
	 * @param roleid
	 * @return
	 */
	@Override
	public List<YhqxVO> getRoleRight2Opertate(String roleid){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("select MENUS_FMKID,MENUS_POSITION,MENUS_MKID, MENUS_NAME as YYMK_MKMC, ");
		// Ungranted modules come back with ROLERIGHT 'N' because isnull turns the missing join
		// into 'N'.
		sqlMap.append("  YYMK_FLID, isnull(ROLERIGHT, 'N') as ROLERIGHT");
		sqlMap.append("from YYMK, MENUS");
		sqlMap.append("  left join (select distinct YHQX_MKID,'Y' as ROLERIGHT");
		sqlMap.append("             from YHQX ");
		sqlMap.append("             where YHQX_ROLEID= :pROLEID");
		sqlMap.append("            )YHQX on YHQX_MKID=MENUS_MKID");
		sqlMap.append("where MENUS_MKID=YYMK_MKID and isNull(YYMK_TYBZ,'N') <> 'Y'  ");
		sqlMap.append("  and (YYMK_FLID = 'C' or YYMK_FLID = 'F') ");
		sqlMap.append("order by MENUS_FMKID,MENUS_POSITION,MENUS_MKID");
		sqlMap.setParamValue("pROLEID", roleid);

		return sqlMap.query(YhqxVO.class);
	}
	
	/**
	 * 查询指定用户具有的模块（指定用户在权限纬度分配的实际模块，以及通过角色组合得到的模块）
	 * @param userid
	 * @return
	 */
	@Override
	public List<YhqxVO> getUserRight2View(String userid) {
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("select MENUS_FMKID, MENUS_POSITION,MENUS_MKID, MENUS_NAME as YYMK_MKMC, ");
		sqlMap.append("  YYMK_FLID, isnull(USERRIGHT, 'N') as USERRIGHT, isnull(ROLERIGHT, 'N') as ROLERIGHT");
		sqlMap.append("from YYMK, MENUS");
		sqlMap.append("  left join(select distinct YHQX_MKID,'Y' as USERRIGHT");
		sqlMap.append("  \t\t   from YHQX ");
		sqlMap.append("            where YHQX_UserID= :pUSERID");
		sqlMap.append("           )U on U.YHQX_MKID = MENUS_MKID");
		sqlMap.append("  left join(select distinct YHQX_MKID,'Y' as ROLERIGHT");
		sqlMap.append("            from YHQX ");
		sqlMap.append("            where exists(select 1 from USERROLES");
		sqlMap.append("                         where USERROLES_USERID= :pUSERID ");
		sqlMap.append("                         and USERROLES_ROLEID = YHQX_ROLEID) ");
		sqlMap.append("           )R on R.YHQX_MKID = MENUS_MKID");
		sqlMap.append("where MENUS_MKID=YYMK_MKID and isNull(YYMK_TYBZ,'N')<>'Y'");
		sqlMap.append("  and (YYMK_FLID = 'C' or YYMK_FLID = 'F')");
		// Unlike getUserRight2Opertate, rows with both flags 'N' are removed, so only modules
		// reachable directly or through a role remain.
		sqlMap.append("  and (isnull(USERRIGHT, 'N') = 'Y' or isnull(ROLERIGHT, 'N') = 'Y')");
		sqlMap.append("order by MENUS_FMKID, MENUS_POSITION, MENUS_MKID");
		sqlMap.setParamValue("pUSERID", userid);

		return sqlMap.query(YhqxVO.class);
	}

	/**
	 * 查询指定角色具有的模块
	 * @param roleid
	 * @return
	 */
	@Override
	public List<YhqxVO> getRoleRight2View(String roleid) {
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("select MENUS_FMKID, MENUS_POSITION,MENUS_MKID, MENUS_NAME as YYMK_MKMC, ");
		sqlMap.append("  YYMK_FLID, 'Y' as ROLERIGHT ");
		// A plain join with YHQX, so only modules granted to the role appear and ROLERIGHT can be
		// the constant 'Y'.
		sqlMap.append("from YYMK, MENUS, YHQX");
		sqlMap.append("where MENUS_MKID=YYMK_MKID and isNull(YYMK_TYBZ,'N')<>'Y'");
		sqlMap.append("  and (YYMK_FLID = 'C' or YYMK_FLID = 'F') ");
		sqlMap.append("  and YHQX_MKID=MENUS_MKID and YHQX_ROLEID= :pROLEID ");
		// Only grant rows whose user column is null or ' ' count, which matches the ' ' that
		// copyRoleRight writes into that column.
		sqlMap.append("  and isnull(YHQX_USERID, ' ') = ' '");
		sqlMap.append("order by MENUS_FMKID, MENUS_POSITION, MENUS_MKID");
		sqlMap.setParamValue("pROLEID", roleid);

		return sqlMap.query(YhqxVO.class);
	}

	/**
	 * 删除用户对应的权限内容
	 * @param userid
	 */
	@Override
	public void deleteUserRight(String userid){
		SqlMap sqlMap = new SqlMap();
		// Removes all of the user's direct grants; grants the user gets through roles are
		// untouched.
		sqlMap.append("delete from YHQX where YHQX_USERID = :YHQX_USERID");
		sqlMap.setParamValue("YHQX_USERID", userid);
		sqlMap.execute();
	}
	/**
	 * 删除角色对应的权限内容
	 * @param roleid
	 */
	@Override
	public void deleteRoleRight(String roleid){
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("delete from YHQX where YHQX_ROLEID = :YHQX_ROLEID");
		sqlMap.setParamValue("YHQX_ROLEID", roleid);
		sqlMap.execute();
	}
	/**
	 * 复制用户权限
	 * @param sourceUserid
	 * @param targetUserid
	 */
	@Override
	public void copyUserRight(String sourceUserid, String targetUserid){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("insert into YHQX(YHQX_USERID, YHQX_ROLEID, YHQX_MKID,");
		sqlMap.append("  YHQX_CJRID, YHQX_CJR, YHQX_CJSJ)");
		// Each of the source user's direct grants is inserted for the target with ' ' as role,
		// keeping the source's creator fields and time.
		sqlMap.append("select :targetUserid, ' ', YHQX_MKID,");
		sqlMap.append("  YHQX_CJRID, YHQX_CJR, YHQX_CJSJ");
		sqlMap.append("from YHQX");
		sqlMap.append("where YHQX_USERID = :sourceUserid");
		sqlMap.setParamValue("sourceUserid", sourceUserid);
		sqlMap.setParamValue("targetUserid", targetUserid);
		// Rows the target already holds stay in place; deleteUserRight is the method that clears a
		// user's grants.
		sqlMap.execute();
	}
	/**
	 * 复制角色权限
	 * @param sourceRoleid
	 * @param targetRoleid
	 */
	@Override
	public void copyRoleRight(String sourceRoleid, String targetRoleid){
		SqlMap sqlMap=new SqlMap();
		sqlMap.append("insert into YHQX(YHQX_USERID, YHQX_ROLEID, YHQX_MKID,");
		sqlMap.append("  YHQX_CJRID, YHQX_CJR, YHQX_CJSJ)");
		// Mirrors copyUserRight: the target role receives each source grant with ' ' in the user
		// column.
		sqlMap.append("select ' ', :targetRoleid, YHQX_MKID, ");
		sqlMap.append("  YHQX_CJRID, YHQX_CJR, YHQX_CJSJ");
		sqlMap.append("from YHQX");
		sqlMap.append("where YHQX_ROLEID = :sourceRoleid");
		sqlMap.setParamValue("sourceRoleid", sourceRoleid);
		sqlMap.setParamValue("targetRoleid", targetRoleid);
		sqlMap.execute();		
	}
	
	/**
	 * 通过用户和角色，取到所有的权限列表
	 * @param userid 用户Id
	 * @return 权限列表
	 */
	@Override
	public List<Yhqx> getRightListByUser(String userid)	{
		SqlMap sqlMap=new SqlMap();
		// Returns raw grant rows, direct or through any of the user's roles, without distinct, so
		// a module granted several ways appears once per grant.
		sqlMap.append("select YHQX_USERID, YHQX_ROLEID, YHQX_MKID").append("from YHQX")
			.append("where YHQX_USERID=:pUSERID ").append("   or exists (select 1 from USERROLES")
			.append("              where USERROLES_USERID = :pUSERID")
			.append("                and YHQX_ROLEID = USERROLES_ROLEID").append("             )");
		sqlMap.setParamValue("pUSERID", userid);
		return sqlMap.query(Yhqx.class);
	}
	
	/**
	 * 取得超级用户的权限列表
	 * @return
	 */
	@Override
	public List<Yhqx> getSuperUserRightList(){
		SqlMap sqlMap=new SqlMap();
		// Every module in YYMK is returned, without the YYMK_TYBZ or YYMK_FLID filters, aliased so
		// only the module id of each Yhqx is filled.
		sqlMap.append("select YYMK_MKID as YHQX_MKID").append("from YYMK").append("where 1 = 1 ");
		return sqlMap.query(Yhqx.class);
	}
}
