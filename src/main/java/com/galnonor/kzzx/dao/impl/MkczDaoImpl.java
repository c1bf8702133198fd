/*
 * Reads and prunes MKCZ rows, each linking a module id (MKCZ_MKID) to an operation id (MKCZ_CZID).
 * query returns a paged RecordSet, filtered by module and operation id when these are given.
 * deleteNotExistsMkcz removes, module by module, the operations outside a supplied list.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MkczDao;
import com.galnonor.kzzx.vo.MkczCondition;
import com.galnonor.kzzx.vo.MkczVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("mkczDao")
public class MkczDaoImpl extends BaseDaoImpl implements MkczDao {
	
    @Override
    public RecordSet<MkczVO> query(MkczCondition condition) {
    	SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append("select MKCZ_MKID, MKCZ_CZID, MKCZ_CZMC, MKCZ_VALUE, MKCZ_WHRID,");
        sqlMap.append("  MKCZ_WHR, MKCZ_WHSJ, MKCZ_CJRID, MKCZ_CJR, MKCZ_CJSJ,");
        sqlMap.append("  MKCZ_SYSVERSION");
        sqlMap.append("from MKCZ");
        sqlMap.append("where 1=1");

        // Each filter is applied only for a non-empty value, and its clause and parameter share
        // the column name.
        if (StringUtils.isNotEmpty(condition.getMkid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_MKID", condition.getMkid()));
            sqlMap.setParamValue("MKCZ_MKID", condition.getMkid());
        }
        if (StringUtils.isNotEmpty(condition.getCzid())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("MKCZ_CZID", condition.getCzid()));
            sqlMap.setParamValue("MKCZ_CZID", condition.getCzid());
        }

        // The page is taken from getRecordSet after query has run.
        sqlMap.query(MkczVO.class);
        return sqlMap.getRecordSet();
    }

    @Override
    public void deleteNotExistsMkcz(List<SqlMap.Param> paramList) {
        // Runs one delete per Param, so an empty list deletes nothing. The Param's name is bound
        // as the module id, and the text of its value is spliced in as the list of operation ids
        // to keep.
        for (SqlMap.Param param : paramList) {
            SqlMap sqlMap = new SqlMap();
            sqlMap.append("delete from MKCZ where MKCZ_MKID = :mkid");
            sqlMap.append("  and MKCZ_CZID not in (" + param.getValue().toString() + ")");
            // A module that has a YYMK row with YYMK_ZDY of N or null is skipped, so only
            // operations of other modules are pruned.
            sqlMap.append("  and not exists(select 1 from YYMK where YYMK_MKID = MKCZ_MKID and isnull(YYMK_ZDY, 'N') = 'N')");
            sqlMap.setParamValue("mkid", param.getParamName());
            sqlMap.execute();
        }
    }
}
