/*
 * Manages YYZJ component rows and the module data that hangs off them, using SqlMap. The searches
 * read components with optional filters and paging. register and unRegister flip YYZJ_REG between
 * Y and N, and queryForRegister lists components by that flag. unInstall and
 * deleteNotExistsModules remove menus, module operations and modules in a fixed order, dependents
 * first. Both keep any module whose YYMK_ZDY holds a value other than N.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.YyzjDao;
import com.galnonor.kzzx.persistent.Yyzj;
import com.galnonor.kzzx.vo.YyzjCondition;
import com.galnonor.kzzx.vo.YyzjVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("yyzjDao")
public class YyzjDaoImpl extends BaseDaoImpl implements YyzjDao {

	@Override
	public RecordSet<YyzjVO> query(YyzjCondition condition) {
		SqlMap sqlMap = new SqlMap();
		
		// Paging comes from the condition, the 1=1 predicate lets each optional id or name filter
		// be appended with and, and sorting by YYZJ_ZJID keeps pages stable.
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select YYZJ_ZJID, YYZJ_ZJMC, YYZJ_ZJM, YYZJ_VERSION, ");
		sqlMap.append("  YYZJ_REG, YYZJ_WHRID, YYZJ_WHR, YYZJ_WHSJ, ");
		sqlMap.append("  YYZJ_CJRID, YYZJ_CJR, YYZJ_CJSJ, YYZJ_SYSVERSION");
		sqlMap.append("from YYZJ ");
		sqlMap.append("where 1=1 ");
		if(StringUtils.isNotEmpty(condition.getZjid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("YYZJ_ZJID", condition.getZjid()));
			sqlMap.setParamValue("YYZJ_ZJID", condition.getZjid());
		}
		if(StringUtils.isNotEmpty(condition.getZjmc())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("YYZJ_ZJMC", condition.getZjmc()));
			sqlMap.setParamValue("YYZJ_ZJMC", condition.getZjmc());
		}
		sqlMap.append("order by YYZJ_ZJID");
		
		sqlMap.query(YyzjVO.class);
		return sqlMap.getRecordSet();
	}
	
	
	@Override
	public RecordSet<YyzjVO> query() {
		// Unlike the search above, no page number, row count or ordering is set here.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select YYZJ_ZJID, YYZJ_ZJMC, YYZJ_ZJM, YYZJ_VERSION, ");
		sqlMap.append("  YYZJ_REG, YYZJ_WHRID, YYZJ_WHR, YYZJ_WHSJ, ");
		sqlMap.append("  YYZJ_CJRID, YYZJ_CJR, YYZJ_CJSJ, YYZJ_SYSVERSION");
		sqlMap.append("from YYZJ ");
		sqlMap.append("where 1=1 ");
		sqlMap.query(YyzjVO.class);
		return sqlMap.getRecordSet();
	}

	@Override
	public void unInstall(String id) {
		// STEP 1: 删除功能菜单（自定义 模块中的菜单不删除）
		SqlMap sqlMap = new SqlMap();
		// Menus and operations are located through a subquery on YYMK, so they must be deleted
		// while the module rows still exist; deleting YYMK first would leave them behind. isnull
		// treats a missing YYMK_ZDY as N, so only custom modules survive.
		sqlMap.append("delete from MENUS ");
		sqlMap.append("where exists(select * from YYMK ");
		sqlMap.append("             where YYMK_MKID = MENUS_MKID ");
		sqlMap.append("               and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.append("               and YYMK_ZJID = :YYMK_ZJID");
		sqlMap.append("            )");
		sqlMap.setParamValue("YYMK_ZJID", id);
		sqlMap.execute();
		
		// STEP 2: 删除模块操作、接口（自定义 模块中的操作、接口不删除）
		sqlMap.clear();
		sqlMap.append("delete from MKCZ");
		sqlMap.append("where exists(select * from YYMK ");
		sqlMap.append("             where YYMK_MKID = MKCZ_MKID ");
		sqlMap.append("               and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.append("               and YYMK_ZJID = :YYMK_ZJID");
		sqlMap.append("            )");
		sqlMap.setParamValue("YYMK_ZJID", id);
		sqlMap.execute();
		
		// STEP 3: 删除模块（自定义 模块不删除）
		sqlMap.clear();
		sqlMap.append("delete from YYMK where YYMK_ZJID = :YYMK_ZJID and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.setParamValue("YYMK_ZJID", id);
		sqlMap.execute();
		
		// STEP 4: 删除 应用构件
		sqlMap.clear();
		// The component row is removed even when custom modules still point to it through
		// YYMK_ZJID.
		sqlMap.append("delete from YYZJ where YYZJ_ZJID = :YYZJ_ZJID");
		sqlMap.setParamValue("YYZJ_ZJID", id);
		sqlMap.execute();
	}
	
	@Override
	public void register(String id) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("update YYZJ set YYZJ_REG = 'Y' ");
		sqlMap.append("where YYZJ_ZJID = :YYZJ_ZJID");
		sqlMap.setParamValue("YYZJ_ZJID", id);
		sqlMap.execute();
	}
	
	@Override
	public void unRegister(String id) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("update YYZJ set YYZJ_REG = 'N' ");
		sqlMap.append("where YYZJ_ZJID = :YYZJ_ZJID");
		sqlMap.setParamValue("YYZJ_ZJID", id);
		sqlMap.execute();
	}

	@Override
	public void deleteNotExistsModules(String zjid, String[] modules) {
		// STEP 1: 删除功能菜单（自定义 模块中的菜单不删除）
		SqlMap sqlMap = new SqlMap();
		// This follows the same dependents-first order as unInstall, narrowed to modules of zjid
		// that the negated SqlUtil condition built from modules selects; the component row itself
		// is not touched here.
		sqlMap.append("delete from MENUS ");
		sqlMap.append("where exists(select * from YYMK ");
		sqlMap.append("             where YYMK_MKID = MENUS_MKID ");
		sqlMap.append("               and YYMK_ZJID = :YYMK_ZJID ");
		sqlMap.append("               and not " + SqlUtil.getWhereNotEqualSql("YYMK_MKID", modules));
		sqlMap.append("               and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.append("            )");
		sqlMap.setParamValue("YYMK_ZJID", zjid);
		sqlMap.execute();
		
		// STEP 2: 删除模块操作、接口（自定义 模块中的操作、接口不删除）
		sqlMap.clear();
		sqlMap.append("delete from MKCZ ");
		sqlMap.append("where exists(select * from YYMK ");
		sqlMap.append("             where YYMK_MKID = MKCZ_MKID ");
		sqlMap.append("               and YYMK_ZJID = :YYMK_ZJID ");
		sqlMap.append("               and not " + SqlUtil.getWhereNotEqualSql("YYMK_MKID", modules));
		sqlMap.append("               and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.append("            )");
		sqlMap.setParamValue("YYMK_ZJID", zjid);
		sqlMap.execute();
		
		// STEP 3: 删除模块（自定义 模块不删除）
		sqlMap.clear();
		// This runs last because the two deletes above find their rows through these YYMK records.
		sqlMap.append("delete from YYMK ");
		sqlMap.append("where YYMK_ZJID = :YYMK_ZJID and isnull(YYMK_ZDY, 'N') = 'N' ");
		sqlMap.append("  and not " + SqlUtil.getWhereNotEqualSql("YYMK_MKID", modules));
		sqlMap.setParamValue("YYMK_ZJID", zjid);
		sqlMap.execute();
	}

	@Override
	public List<Yyzj> queryNotExistsYYZJ(String[] components) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select YYZJ_ZJID, YYZJ_ZJMC, YYZJ_ZJM, YYZJ_VERSION, ");
		sqlMap.append("  YYZJ_REG, YYZJ_WHRID, YYZJ_WHR, YYZJ_WHSJ,");
		sqlMap.append("  YYZJ_CJRID, YYZJ_CJR, YYZJ_CJSJ, YYZJ_SYSVERSION");
		sqlMap.append("from YYZJ ");
		// No parameter is bound, so the filter relies entirely on the SQL text SqlUtil builds from
		// components, negated with not.
		sqlMap.append("where 1=1 and not " + SqlUtil.getWhereEqualSql("YYZJ_ZJID", components));
		return sqlMap.query(Yyzj.class);
	}
	
	@Override
	public List<Yyzj> queryForRegister(boolean registered) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select YYZJ_ZJID, YYZJ_ZJMC, YYZJ_ZJM, YYZJ_VERSION, ");
		sqlMap.append("  YYZJ_REG, YYZJ_WHRID, YYZJ_WHR, YYZJ_WHSJ, ");
		sqlMap.append("  YYZJ_CJRID, YYZJ_CJR, YYZJ_CJSJ, YYZJ_SYSVERSION");
		sqlMap.append("from YYZJ ");
		// Registered means exactly Y. The other branch treats null as N, so it catches components
		// never registered as well as unregistered ones; any other flag value matches neither
		// branch.
		if(registered)
			sqlMap.append("where YYZJ_REG = 'Y' ");
		else
			sqlMap.append("where isnull(YYZJ_REG, 'N') = 'N' ");
		
		sqlMap.append("order by YYZJ_ZJID");
		
		return sqlMap.query(Yyzj.class);
	}
}
