/*
 * Reads and maintains rows of the MENUS table for a menu tree in which each row points to its
 * parent through MENUS_FMKID and is ordered among its siblings by MENUS_POSITION, then MENUS_MKID.
 * Each method builds its own SqlMap, appends SQL text, binds named parameters and runs it, so
 * calls share no state. The move-up and move-down lookups use the same sibling order as
 * getSubMenus, which lets a caller find the neighbour to swap with. getMaxMKID reads from YYMK
 * rather than MENUS.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MenusDao;
import com.galnonor.kzzx.persistent.Menus;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.MenusCondition;
import com.galnonor.kzzx.vo.MenusVO;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("menusDao")
public class MenusDaoImpl extends BaseDaoImpl implements MenusDao {

    @Override
    public List<MenusVO> query(MenusCondition condition) {
        SqlMap sqlMap = new SqlMap();
        // Paging comes from the condition's page number and page size.
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append("select MENUS_ID, MENUS_FMKID, MENUS_MKID, MENUS_POSITION, MENUS_NAME,");
        sqlMap.append("  MENUS_TYPE, MENUS_ENVITYPE, MENUS_ICON, MENUS_WHRID, MENUS_WHR,");
        sqlMap.append("  MENUS_WHSJ, MENUS_CJRID, MENUS_CJR, MENUS_CJSJ, MENUS_SYSVERSION,MENUS_TYBZ,MENUS_TYRQ,MENUS_ZDY");
        sqlMap.append("from MENUS");
        // The always-true 1=1 lets each optional filter below be appended with a leading "and",
        // whether or not an earlier filter was added.
        sqlMap.append("where 1=1");

        // A filter is added only for a non-empty value, and each clause from SqlUtil.getWhereSql
        // is paired with a bound parameter named after the same column.
        if (StringUtils.isNotEmpty(condition.getId())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MENUS_ID", condition.getId()));
            sqlMap.setParamValue("MENUS_ID", condition.getId());
        }
        if (StringUtils.isNotEmpty(condition.getFmkid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MENUS_FMKID", condition.getFmkid()));
            sqlMap.setParamValue("MENUS_FMKID", condition.getFmkid());
        }

        // Sorting by position first groups menus by display slot, with parent id and then module
        // id breaking ties.
        sqlMap.append("order by MENUS_POSITION, MENUS_FMKID, MENUS_MKID");
        return sqlMap.query(MenusVO.class);
    }

	@Override
	public void deleteAllMenus() {
		SqlMap sqlMap = new SqlMap();
		// Removes every row in MENUS, since there is no filter.
		sqlMap.append("delete from MENUS where 1 = 1 ");
		sqlMap.execute();
	}

	@Override
	public Yymk getMaxMKID() {
		SqlMap sqlMap = new SqlMap();
		// Takes the maximum over custom modules only: a null YYMK_ZDY counts as N, so only rows
		// flagged Y take part, and the returned Yymk carries just YYMK_MKID.
		sqlMap.append("Select Max(YYMK_MKID) as YYMK_MKID");
		sqlMap.append("from YYMK");
		sqlMap.append("where isnull(YYMK_ZDY, 'N') = 'Y' ");
		
		return sqlMap.queryEntity(Yymk.class);
	}

	@Override
	public Menus getMoveUpMenus(String fmkid, String mkid, int position) {
		SqlMap sqlMap = new SqlMap();
        // MENUS_ICON is not in this select list, unlike in query, and the same holds for the other
        // lookups below.
        sqlMap.append("select MENUS_ID, MENUS_FMKID, MENUS_MKID, MENUS_POSITION, MENUS_NAME,");
        sqlMap.append("  MENUS_TYPE, MENUS_ENVITYPE, MENUS_WHRID, MENUS_WHR,");
        sqlMap.append("  MENUS_WHSJ, MENUS_CJRID, MENUS_CJR, MENUS_CJSJ, MENUS_SYSVERSION ,MENUS_TYBZ,MENUS_TYRQ,MENUS_ZDY");
        sqlMap.append("from MENUS");
        sqlMap.append("where MENUS_FMKID = :MENUS_FMKID  ");
        // Finds the sibling just before this one in (position, mkid) order; for siblings (1,A),
        // (2,B), (2,C), a call for (2,C) matches (1,A) and (2,B), and the descending sort puts
        // (2,B) first.
        sqlMap.append("  and (MENUS_POSITION < :MENUS_POSITION  ");
        sqlMap.append("       or (MENUS_POSITION = :MENUS_POSITION and MENUS_MKID < :MENUS_MKID) )");
        sqlMap.setParamValue("MENUS_POSITION",position);
        sqlMap.setParamValue("MENUS_MKID",mkid);
        sqlMap.setParamValue("MENUS_FMKID",fmkid);
        sqlMap.append("order by MENUS_POSITION desc, MENUS_MKID desc");
        
        List<Menus> list = sqlMap.query(Menus.class);
        // No earlier sibling means the menu is already first, so null is returned.
        if(list!=null&&list.size()>0){
        	return list.get(0);
        }
		return null;
	}

	@Override
	public Menus getMoveDownMenus(String fmkid, String mkid, int position) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.append("select MENUS_ID, MENUS_FMKID, MENUS_MKID, MENUS_POSITION, MENUS_NAME,");
        sqlMap.append("  MENUS_TYPE, MENUS_ENVITYPE, MENUS_WHRID, MENUS_WHR,");
        sqlMap.append("  MENUS_WHSJ, MENUS_CJRID, MENUS_CJR, MENUS_CJSJ, MENUS_SYSVERSION,MENUS_TYBZ,MENUS_TYRQ,MENUS_ZDY");
        sqlMap.append("from MENUS");
        sqlMap.append("where MENUS_FMKID = :MENUS_FMKID  ");
        // Mirror of getMoveUpMenus: rows after this one, sorted ascending so the first is the next
        // sibling; for (2,B) among (1,A), (2,B), (2,C) it is (2,C), and null when the menu is
        // last.
        sqlMap.append("  and (MENUS_POSITION > :MENUS_POSITION  ");
        sqlMap.append("       or (MENUS_POSITION = :MENUS_POSITION and MENUS_MKID > :MENUS_MKID) )");
        sqlMap.setParamValue("MENUS_POSITION",position);
        sqlMap.setParamValue("MENUS_MKID",mkid);
        sqlMap.setParamValue("MENUS_FMKID",fmkid);
        sqlMap.append("order by MENUS_POSITION, MENUS_MKID");
        
        List<Menus> list = sqlMap.query(Menus.class);
        if(list!=null&&list.size()>0){
        	return list.get(0);
        }
		return null;
	}

	@Override
	public List<Menus> getSubMenus(String fmkid) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.append("select MENUS_ID, MENUS_FMKID, MENUS_MKID, MENUS_POSITION, MENUS_NAME,");
        sqlMap.append("  MENUS_TYPE, MENUS_ENVITYPE, MENUS_WHRID, MENUS_WHR,");
        sqlMap.append("  MENUS_WHSJ, MENUS_CJRID, MENUS_CJR, MENUS_CJSJ, MENUS_SYSVERSION,MENUS_TYBZ,MENUS_TYRQ,MENUS_ZDY");
        sqlMap.append("from MENUS");
        // Direct children of one parent, in the same order the move lookups rely on.
        sqlMap.append("where MENUS_FMKID = :MENUS_FMKID  ");
        sqlMap.setParamValue("MENUS_FMKID",fmkid);
        sqlMap.append("order by MENUS_POSITION, MENUS_MKID");
        
        return sqlMap.query(Menus.class);
	}

	@Override
	public List<Menus> getMenus(String mkid) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.append("select MENUS_ID, MENUS_FMKID, MENUS_MKID, MENUS_POSITION, MENUS_NAME,");
        sqlMap.append("  MENUS_TYPE, MENUS_ENVITYPE, MENUS_WHRID, MENUS_WHR,");
        sqlMap.append("  MENUS_WHSJ, MENUS_CJRID, MENUS_CJR, MENUS_CJSJ, MENUS_SYSVERSION,MENUS_TYBZ,MENUS_TYRQ,MENUS_ZDY");
        sqlMap.append("from MENUS");
        // Every MENUS row for this module id under any parent; with no order by, the row order is
        // left to the database.
        sqlMap.append("where MENUS_MKID = :MENUS_MKID  ");
        sqlMap.setParamValue("MENUS_MKID",mkid);
        
        return sqlMap.query(Menus.class);
	}
}
