/*
 * Lists one user's frequently used functions, joining each CYGN row to its YYMK module, and
 * returns them unpaged as a List sorted by CYGN_COUNT ascending.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.kzzx.dao.CygnDao;
import com.galnonor.kzzx.vo.CygnCondition;
import com.galnonor.kzzx.vo.CygnVO;
import com.galnonor.persistence.sql.SqlMap;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 常用功能 DAO接口实现
 *
 */
@Repository("cygnDao")
public class CygnDaoImpl extends BaseDaoImpl implements CygnDao {

	@SuppressWarnings("unchecked")
	public List<CygnVO> query(CygnCondition condition) {
		
		SqlMap sqlMap = new SqlMap();
		
		sqlMap.append("select CYGN_USERID, CYGN_COUNT, CYGN_MKID, YYMK_MKMC as YYMK_MKMC, ");
		sqlMap.append("  YYMK_FLID, YYMK_ZJID ");
		sqlMap.append("from CYGN, YYMK");
		// isnull maps a null YYMK_TYBZ to 'N', so only modules marked 'Y' are left out; the user
		// id is bound even when it is empty.
		sqlMap.append("where CYGN_MKID = YYMK_MKID and isnull(YYMK_TYBZ,'N') <> 'Y' ");
		sqlMap.append("  and CYGN_USERID = :CYGN_USERID");
		sqlMap.setParamValue("CYGN_USERID", condition.getUserid());
		sqlMap.append("order by CYGN_COUNT");

		return sqlMap.query(CygnVO.class);
	}
}
