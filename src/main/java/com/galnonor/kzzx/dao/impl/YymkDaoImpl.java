/*
 * Reads and updates YYMK module rows through SqlMap, with each method building, binding and
 * running its own statement and no shared state. The paged search filters modules by optional
 * criteria. queryChild lists the direct children of one parent id. updateYymk rewrites a module's
 * URL, flag and name. The no-argument query returns an id-and-name list of a filtered subset.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.YymkDao;
import com.galnonor.kzzx.persistent.Yymk;
import com.galnonor.kzzx.vo.YymkCondition;
import com.galnonor.kzzx.vo.YymkVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("yymkDao")
public class YymkDaoImpl extends BaseDaoImpl implements YymkDao {

	@Override
	public RecordSet<YymkVO> query(YymkCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select YYMK_MKID, YYMK_ZJID, YYMK_FMKID, YYMK_MKMC, YYMK_FLID, YYMK_ZJM, ");
		sqlMap.append("  YYMK_URL, YYMK_TYBZ, YYMK_TYRQ, YYMK_ZDY, YYMK_WHRID, YYMK_WHR, YYMK_WHSJ,");
		sqlMap.append("  YYMK_CJRID, YYMK_CJR, YYMK_CJSJ, YYMK_SYSVERSION");
		sqlMap.append("from YYMK");
		sqlMap.append("  left join YYZJ on YYZJ_ZJID = YYMK_ZJID");
		// The 1=1 predicate lets every optional filter below start with and; when all filters are
		// empty the search matches every module.
		sqlMap.append("where 1=1 ");
		if(StringUtils.isNotEmpty(condition.getZjid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("YYMK_ZJID", condition.getZjid()));
			sqlMap.setParamValue("YYMK_ZJID", condition.getZjid());
		}
		// The keyword is wrapped as a substring pattern and tested against both id and name, so
		// info ab binds %ab% and matches any id or name containing ab.
		if(StringUtils.isNotEmpty(condition.getInfo())) {
			sqlMap.append("  and  (YYMK_MKID like :mkid or YYMK_MKMC like :mkid )");
			sqlMap.setParamValue("mkid", "%"+condition.getInfo()+"%");
		}
		if(StringUtils.isNotEmpty(condition.getFlid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("YYMK_FLID", condition.getFlid()));
			sqlMap.setParamValue("YYMK_FLID", condition.getFlid());
		}
		if(StringUtils.isNotEmpty(condition.getMkid())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("YYMK_MKID", condition.getMkid()));
			sqlMap.setParamValue("YYMK_MKID", condition.getMkid());
		}
		sqlMap.append("order by YYMK_MKID");
		
		// The paged rows are read back from getRecordSet rather than from the list this call
		// returns.
		sqlMap.query(YymkVO.class);
		
		return sqlMap.getRecordSet();
	}

	@Override
	public List<Yymk> queryChild(String fmkid) {
		final SqlMap sqlMap = new SqlMap();
		
		sqlMap.append("select YYMK_MKID, YYMK_ZJID, YYMK_FMKID, YYMK_MKMC, YYMK_FLID, YYMK_ZJM, ");
		sqlMap.append("  YYMK_URL, YYMK_TYBZ, YYMK_TYRQ, YYMK_ZDY, YYMK_WHRID, YYMK_WHR, YYMK_WHSJ,");
		sqlMap.append("  YYMK_CJRID, YYMK_CJR, YYMK_CJSJ, YYMK_SYSVERSION");
		sqlMap.append("from YYMK");
		// Only direct children of fmkid match, not deeper descendants.
		sqlMap.append("where YYMK_FMKID = :fmkid");
		sqlMap.setParamValue("fmkid", fmkid);
		return sqlMap.query(Yymk.class);
	}

	@Override
	public void updateYymk(Yymk yymk) {
		SqlMap sqlMap = new SqlMap();
		// Every update also blanks YYMK_TYRQ, and the row is matched by YYMK_MKID alone; columns
		// not named here keep their values.
		sqlMap.append("update YYMK set YYMK_URL =:url , YYMK_TYBZ = :tybz, YYMK_TYRQ = '',YYMK_MKMC =:mkmc") ;
		sqlMap.append("where YYMK_MKID =:id") ;
		sqlMap.setParamValue("url", yymk.getUrl());
		sqlMap.setParamValue("tybz", yymk.getTybz());
		sqlMap.setParamValue("mkmc", yymk.getMkmc());
		sqlMap.setParamValue("id", yymk.getMkid());
		sqlMap.execute();
		
	}

	
	@Override
	public List<Yymk> query() {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select YYMK_MKID,YYMK_MKMC ");
		sqlMap.append("from YYMK ");
		// Only two columns are selected, so callers can rely only on the id and name of the
		// returned Yymk objects.
		sqlMap.append("where   YYMK_TYBZ = 'N' and YYMK_FLID = 'I'  ");
		
		return sqlMap.query(Yymk.class);
	}

}
