/*
 * Reads the ORG table for paged lists and lookups. Each method builds its SQL step by step in a
 * fresh SqlMap, binds values by name and maps the rows to OrgVO or Org. The paged methods set page
 * number and row count before any SQL is appended, run query for its effect and then return the
 * RecordSet the SqlMap holds. fzrQuery filters by the signed-in user through UserInfoUtil, not by
 * the condition's fields.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.OrgDao;
import com.galnonor.kzzx.persistent.Org;
import com.galnonor.kzzx.vo.OrgCondition;
import com.galnonor.kzzx.vo.OrgVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("orgDao")
public class OrgDaoImpl extends BaseDaoImpl implements OrgDao {

    @Override
    public RecordSet<OrgVO> query(OrgCondition condition) {
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append("select O.ORG_ID, O.ORG_CODE, O.ORG_NAME, O.ORG_BMID, O.ORG_FZR, ");
        sqlMap.append("  O.ORG_PID, P.ORG_NAME as ORG_PNAME, O.ORG_CJM, ");
        sqlMap.append("  O.ORG_TYBZ, O.ORG_TYRQ, O.ORG_BZ, O.ORG_WHRID,");
        sqlMap.append("  O.ORG_WHR, O.ORG_WHSJ, USERS_USERNAME, O.ORG_CJRID, ");
        sqlMap.append("  O.ORG_CJR, O.ORG_CJSJ, O.ORG_SYSVERSION, BM_BMMC");
        sqlMap.append("from ORG O ");
        // P is ORG joined to itself on the parent id, so each row carries its parent's name as
        // ORG_PNAME. Because these are left joins, a top-level org, or one with no BM or USERS
        // row, is still listed with those columns null.
        sqlMap.append("  left join ORG P on P.ORG_ID = O.ORG_PID ");
        sqlMap.append("  left join BM on BM_BMID = O.ORG_BMID");
        sqlMap.append("  left join USERS on USERS_USERID = O.ORG_FZR ");
        sqlMap.append("where 1=1");
        // The same column string is given to getWhereSql and used as the parameter key, so change
        // both together; an empty id or code leaves that column unfiltered.
        if (StringUtils.isNotEmpty(condition.getId())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("O.ORG_ID", condition.getId()));
            sqlMap.setParamValue("O.ORG_ID", condition.getId());
        }
        if (StringUtils.isNotEmpty(condition.getCode())) {
            sqlMap.append("  and " + SqlUtil.getWhereSql("O.ORG_CODE", condition.getCode()));
            sqlMap.setParamValue("O.ORG_CODE", condition.getCode());
        }
        sqlMap.append("order by ORG_CODE");
        sqlMap.setTranslate(false);
        sqlMap.query(OrgVO.class);
        return sqlMap.getRecordSet();
    }
    


	@Override
	public RecordSet<OrgVO> fzrQuery(OrgCondition condition) {
		SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        // The outer distinct collapses rows that the union all yields twice, such as an org whose
        // ORG_BMID matches the user's org name and whose ORG_FZR is the user.
        sqlMap.append("select distinct O.ORG_ID, O.ORG_BMID,O.ORG_FZR, O.ORG_BMMC, O.ORG_SHBMID, P.ORG_BMMC as ORG_SHBM,");
        sqlMap.append("  O.ORG_CJM, O.ORG_TYBZ, O.ORG_TYRQ, O.ORG_BZ, O.ORG_WHRID,");
        sqlMap.append("  O.ORG_WHR, O.ORG_WHSJ,USERS_USERNAME, ");
        sqlMap.append("  O.ORG_CJRID, O.ORG_CJR, O.ORG_CJSJ, O.ORG_SYSVERSION");
        sqlMap.append("FROM ( ");
        sqlMap.append("select O.ORG_ID, O.ORG_BMID,O.ORG_FZR, O.ORG_BMMC, O.ORG_SHBMID,");
        sqlMap.append("  O.ORG_CJM, O.ORG_TYBZ, O.ORG_TYRQ, O.ORG_BZ, O.ORG_WHRID,");
        sqlMap.append("  O.ORG_WHR, O.ORG_WHSJ, ");
        sqlMap.append("  O.ORG_CJRID, O.ORG_CJR, O.ORG_CJSJ, O.ORG_SYSVERSION");
        sqlMap.append("from ORG O ");
        sqlMap.append("where 1=1");
        // When UserInfoUtil gives an empty org name, this first branch has no filter and returns
        // every ORG row.
        if (StringUtils.isNotEmpty(UserInfoUtil.getOrgName())) {
        	sqlMap.append("  and " + SqlUtil.getWhereSql("O.ORG_BMID", UserInfoUtil.getOrgName()));
            sqlMap.setParamValue("O.ORG_BMID", UserInfoUtil.getOrgName());
        }
        sqlMap.append("union all");
        sqlMap.append("select O.ORG_ID, O.ORG_BMID,O.ORG_FZR, O.ORG_BMMC, O.ORG_SHBMID,");
        sqlMap.append("  O.ORG_CJM, O.ORG_TYBZ, O.ORG_TYRQ, O.ORG_BZ, O.ORG_WHRID,");
        sqlMap.append("  O.ORG_WHR, O.ORG_WHSJ, ");
        sqlMap.append("  O.ORG_CJRID, O.ORG_CJR, O.ORG_CJSJ, O.ORG_SYSVERSION");
        sqlMap.append("from ORG O ");
        sqlMap.append("where 1=1");
        // The second branch adds the orgs whose ORG_FZR is the current user id, bound under its
        // own key.
        sqlMap.append("  and " + SqlUtil.getWhereSql("O.ORG_FZR", UserInfoUtil.getUserId()));
        sqlMap.setParamValue("O.ORG_FZR", UserInfoUtil.getUserId());
        sqlMap.append(") O");
        // P is matched on ORG_BMID = ORG_SHBMID and supplies ORG_SHBM. No order by is appended, so
        // the row order is left to the database.
        sqlMap.append("     left join ORG P on P.ORG_BMID = O.ORG_SHBMID ");
        sqlMap.append("     left join USERS on USERS_USERID = O.ORG_FZR ");
        sqlMap.setTranslate(false);
        sqlMap.query(OrgVO.class);
        return sqlMap.getRecordSet();
	}

	@Override
	public List<Org> queryIterator(String[] pids) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select ORG_ID");
        sqlMap.append("from ORG ");
        sqlMap.append("where 1=1");
        // Matches ORG_PID against every id in pids, bound as one array, and selects only ORG_ID.
        // One call yields direct children only; deeper levels need these ids passed in again.
        sqlMap.append("and " + SqlUtil.getWhereEqualSql("ORG_PID", pids));
        sqlMap.setParamValues("ORG_PID", pids);
        return sqlMap.query(Org.class);
	}
}
