/*
 * Reads and deletes rows of the XTCSSZ parameter-setting table, joined with its XTCS definition
 * table and YYZJ, through SqlMap queries that return paged RecordSets of XtcsszVO. Each query
 * method follows the same steps: copy paging from the condition, append SQL text, add optional
 * filters by parameter ID, name or fuzzy text, bind the named parameters, then run the query. The
 * per-user and per-role lookups stack union all branches, each ordered below the one before it.
 * Each lower branch drops a parameter through not exists when a branch above it already covers
 * that parameter. A single space in XTCSSZ_USERID or XTCSSZ_ROLEID marks a row that is not tied to
 * a user or to a role.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.XtcsszDao;
import com.galnonor.kzzx.vo.XtcsszCondition;
import com.galnonor.kzzx.vo.XtcsszVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * Spring repository registered as the bean named xtcsszDao; it keeps no fields, so every call
 * builds its own SqlMap.
 */
@Repository("xtcsszDao")
public class XtcsszDaoImpl extends BaseDaoImpl implements XtcsszDao {


    /**
     * Pageable listing of raw XTCSSZ rows, with only the filters whose condition values are
     * non-empty applied.
     */
    @Override
    public RecordSet<XtcsszVO> query(XtcsszCondition condition) {
        SqlMap sql = new SqlMap();

        // Page number and page size come straight from the condition; SqlMap gets them before the
        // text is appended, and the query call at the end uses them.
        sql.setPageNo(condition.getPageNo());
        sql.setRowCount(condition.getPageSize());
        sql.append("select XTCSSZ_CSID, XTCSSZ_MKID, XTCSSZ_ROLEID, XTCSSZ_USERID, XTCSSZ_YXY,");
        sql.append("  XTCSSZ_CSZ, XTCSSZ_CSZSM,XTCSSZ_WHRID,XTCSSZ_WHR,XTCSSZ_WHSJ, ");
        sql.append("  XTCSSZ_CJRID,XTCSSZ_CJR,XTCSSZ_CJSJ, XTCSSZ_SYSVERSION");
        // The left join keeps setting rows that have no matching XTCS definition, but the fuzzy
        // filter below compares XTCS columns, so such rows drop out whenever csinfo is given.
        sql.append("from XTCSSZ left join XTCS on XTCS_CSID = XTCSSZ_CSID");
        // The constant true predicate lets every optional filter below start with and, whichever
        // of them are present.
        sql.append("where 1=1");
        // 配参ID(表XTCS主键)
        if (StringUtils.isNotEmpty(condition.getCsid())) {
            // The value is also bound under the column name itself, so the fragment built by
            // SqlUtil and the bound name have to agree.
            sql.append("  and " + SqlUtil.getWhereSql("XTCSSZ_CSID", condition.getCsid()));
            sql.setParamValue("XTCSSZ_CSID", condition.getCsid());
        }
        // 模块ID
        if (StringUtils.isNotEmpty(condition.getMkid())) {
            sql.append("  and " + SqlUtil.getWhereSql("XTCSSZ_MKID", condition.getMkid()));
            sql.setParamValue("XTCSSZ_MKID", condition.getMkid());
        }
        // 有效域
        if (StringUtils.isNotEmpty(condition.getYxy())) {
            sql.append("  and " + SqlUtil.getWhereSql("XTCSSZ_YXY", condition.getYxy()));
            sql.setParamValue("XTCSSZ_YXY", condition.getYxy());
        }
        // 模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            // One named parameter serves both comparisons, so the ID and the name are matched
            // against the same text.
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
            sql.setParamValueLike("CSINFO", condition.getCsinfo());
        }
        sql.query(XtcsszVO.class);

        return sql.getRecordSet();
    }

    /**
     * Resolves each parameter of one type for one user (condition id) through four union all
     * branches ranked user, role, global, default. Example: user U1 holds role R1 and parameter P
     * has rows (U1,' '), (' ',R1) and (' ',' '). Only branch one returns P, with U1's value. If
     * the U1 row is missing, branch two returns the R1 value. Branches three and four drop P
     * because a role row and a global row exist.
     */
    @Override
    public RecordSet<XtcsszVO> queryYHCS(XtcsszCondition condition) {
        SqlMap sql = new SqlMap();

        sql.setPageNo(condition.getPageNo());
        sql.setRowCount(condition.getPageSize());
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCSSZ_CSZSM, XTCSSZ_USERID, XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ");
        sql.append("from XTCSSZ, XTCS, YYZJ");
        sql.append("where XTCS_CSID=XTCSSZ_CSID and XTCS_ZJID=YYZJ_ZJID");
        // XTCS_CSLX and pUSERID are named parameters that are reused in every branch and are bound
        // once near the end of the method.
        sql.append("  and XTCS_CSLX = :XTCS_CSLX ");
        // 用户和角色ID
        sql.append("  and XTCSSZ_USERID = :pUSERID ");
        // A role ID of a single space restricts this branch to rows set directly for the user, not
        // through a role.
        sql.append("  and XTCSSZ_ROLEID = ' '");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            // The ID and name filters are appended here without binding; their values are bound
            // once after all four branches are built.
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch two returns role-level values for the roles the user holds in USERROLES.
        sql.append("union all");
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, ");
        // The user ID is echoed as a constant column so that every branch returns the same columns
        // and the caller sees one user ID per row.
        sql.append("  :pUSERID as XTCSSZ_USERID, ");
        sql.append("  XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ");
        sql.append("from XTCSSZ, XTCS, YYZJ, USERROLES");
        sql.append("where XTCS_CSID=XTCSSZ_CSID and XTCS_ZJID=YYZJ_ZJID ");
        sql.append(" and XTCS_CSLX = :XTCS_CSLX ");
        // 角色
        sql.append("  and XTCSSZ_ROLEID = USERROLES_ROLEID ");
        sql.append("  and USERROLES_USERID = :pUSERID ");
        sql.append("  and XTCSSZ_USERID = ' '");
        // 不存在针对用户的配参
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_USERID = :pUSERID");
        sql.append("                   and XTCSSZ_ROLEID =  ' '");
        sql.append("                )");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch three returns the global value, a row with a blank role and a blank user.
        sql.append("union all");
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM,  ");
        sql.append("  :pUSERID as XTCSSZ_USERID, ");
        sql.append("  XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ");
        sql.append("from XTCSSZ, XTCS, YYZJ");
        sql.append("where XTCS_CSID=XTCSSZ_CSID and XTCS_ZJID=YYZJ_ZJID  ");
        // 具有全局值
        sql.append("  and XTCSSZ_ROLEID = ' ' and XTCSSZ_USERID = ' '");
        sql.append("  and XTCS_CSLX = :XTCS_CSLX");
        // 不存在针对用户的配参
        sql.append("  and XTCSSZ_ROLEID = ' '");
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_USERID = :pUSERID");
        sql.append("                   and XTCSSZ_ROLEID =  ' '");
        sql.append("                )");
        // 不存在针对角色的配参
        sql.append("  and not exists(select 1 from XTCSSZ, USERROLES ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_ROLEID = USERROLES_ROLEID ");
        sql.append("                   and USERROLES_USERID = :pUSERID");
        sql.append("                   and XTCSSZ_USERID =  ' '");
        sql.append("                )");

        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch four reads XTCS alone and returns the definition's own value and creator fields
        // as the setting, so a parameter with no XTCSSZ row still appears.
        sql.append("union all");
        sql.append("select XTCS_CSID as XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        // XTCS_QSZ is aliased to XTCSSZ_CSZ so the column lines up with the setting value in the
        // branches above.
        sql.append("  XTCS_QSZ as XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, ");
        sql.append("  :pUSERID as XTCSSZ_USERID, ");
        sql.append("  XTCS_CJRID as XTCSSZ_WHRID, XTCS_CJR as XTCSSZ_WHR, XTCS_CJSJ as XTCSSZ_WHSJ");
        sql.append("from XTCS, YYZJ");
        sql.append("where XTCS_ZJID=YYZJ_ZJID ");
        //表XTCS中CSLX为指定类型的
        sql.append("  and XTCS_CSLX = :XTCS_CSLX");
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_USERID = :pUSERID");
        sql.append("                   and XTCSSZ_ROLEID = ' '");
        sql.append("                )");
        sql.append("  and not exists ( select 1 from XTCSSZ, USERROLES ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_ROLEID = USERROLES_ROLEID ");
        sql.append("                   and USERROLES_USERID = :pUSERID ");
        sql.append("                   and XTCSSZ_USERID = ' ' ");
        sql.append("                )");
        // The third not exists drops the default once a global row exists, so each parameter
        // passes at most one of the three checks in this branch.
        sql.append("  and not exists ( select 1 from XTCSSZ ");
        sql.append("                   where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                     and XTCSSZ_ROLEID = ' ' ");
        sql.append("                     and XTCSSZ_USERID = ' ' ");
        sql.append("                  )");

        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }
        //设置条件的值
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.setParamValueLike("CSINFO", condition.getCsinfo());
        }
        // The type and the user ID are bound with no emptiness check, so the condition must carry
        // both.
        sql.setParamValue("XTCS_CSLX", condition.getType());
        sql.setParamValue("pUSERID", condition.getId());

        //结果按照CSID排序
        sql.append("order by XTCSSZ_CSID ");

        sql.query(XtcsszVO.class);
        return sql.getRecordSet();
    }

    /**
     * Resolves each parameter of one type for one role (condition id) through three branches: the
     * role's own row, then the global row, then the XTCS default. Example: role R1 and parameter P
     * with rows (' ',R1) and (' ',' '). Branch one returns P's R1 value, and branches two and
     * three drop P because of the role row and the global row.
     */
    @Override
    public RecordSet<XtcsszVO> queryJSCS(XtcsszCondition condition) {
        SqlMap sql = new SqlMap();

        sql.setPageNo(condition.getPageNo());
        sql.setRowCount(condition.getPageSize());
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, XTCSSZ_ROLEID, ");
        sql.append("  XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ");
        sql.append("from XTCSSZ, XTCS, YYZJ");
        sql.append("where XTCS_CSID=XTCSSZ_CSID ");
        sql.append("  and XTCS_ZJID=YYZJ_ZJID ");
        sql.append("  and XTCS_CSLX = :XTCS_CSLX ");
        // Role rows need a blank user column, which keeps user-level rows out of this branch.
        sql.append("  and XTCSSZ_ROLEID = :pROLEID ");
        sql.append("  and XTCSSZ_USERID = ' ' ");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch two returns the global value; pROLEID is echoed as the role column so every row
        // carries the role that was asked for.
        sql.append("union all");
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY,");
        sql.append("  XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, ");
        sql.append("  :pROLEID as XTCSSZ_ROLEID, ");
        sql.append("  XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ");
        sql.append("from XTCSSZ, XTCS, YYZJ ");
        sql.append("where XTCS_CSID=XTCSSZ_CSID and XTCS_ZJID=YYZJ_ZJID  ");
        // 具有全局值
        sql.append("  and XTCSSZ_ROLEID = ' ' and XTCSSZ_USERID = ' ' ");
        sql.append("  and XTCS_CSLX = :XTCS_CSLX ");
        // 不存在针对角色的配参
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                   where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_ROLEID = :pROLEID");
        sql.append("                   and XTCSSZ_USERID = ' '");
        sql.append("                )");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch three returns the XTCS default only when the parameter has neither a role row for
        // this role nor a global row.
        sql.append("union all");
        sql.append("select XTCS_CSID as XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCS_QSZ as XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM,  ");
        sql.append("  :pROLEID as XTCSSZ_ROLEID, ");
        sql.append("  XTCS_CJRID as XTCSSZ_WHRID, XTCS_CJR as XTCSSZ_WHR, XTCS_CJSJ as XTCSSZ_WHSJ");
        sql.append("from  XTCS, YYZJ");
        sql.append("where XTCS_ZJID=YYZJ_ZJID ");
        sql.append("  and XTCS_CSLX = :XTCS_CSLX");
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_ROLEID = :pROLEID");
        sql.append("                   and XTCSSZ_USERID = ' '");
        sql.append("                )");
        sql.append("  and not exists(select 1 from XTCSSZ ");
        sql.append("                 where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                   and XTCSSZ_ROLEID = ' ' ");
        sql.append("                   and XTCSSZ_USERID = ' ' ");
        sql.append("                )");

        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }
        //设置条件的值
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.setParamValueLike("CSINFO", condition.getCsinfo());
        }
        sql.setParamValue("XTCS_CSLX", condition.getType());
        sql.setParamValue("pROLEID", condition.getId());

        //结果按照CSID排序
        sql.append("order by XTCSSZ_CSID ");

        sql.query(XtcsszVO.class);
        return sql.getRecordSet();
    }

    /**
     * Lists the parameters of one type: every XTCSSZ row of that type, whatever its user or role,
     * plus the XTCS default for parameters that have no XTCSSZ row at all.
     */
    @Override
    public RecordSet<XtcsszVO> queryXTCS(XtcsszCondition condition) {
        SqlMap sql = new SqlMap();

        sql.setPageNo(condition.getPageNo());
        sql.setRowCount(condition.getPageSize());
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCSSZ_CSZSM, XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ ");
        sql.append("from XTCSSZ, XTCS, YYZJ");
        sql.append("where XTCSSZ_CSID = XTCS_CSID ");
        sql.append("  and XTCS_ZJID = YYZJ_ZJID ");
        // Unlike the user and role lookups, this branch does not test the user or role columns, so
        // one parameter can appear once for each user, role or global row.
        sql.append("  and XTCS_CSLX = :XTCS_CSLX ");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
            // Binding inside the filter step means the same name is bound again in the second
            // branch with the same value.
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            //配参名称
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch two returns the defaults from XTCS.
        sql.append("union all");
        sql.append("select XTCS_CSID as XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCS_QSZ as XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, ");
        sql.append("  XTCS_CJRID as XTCSSZ_WHRID, XTCS_CJR as XTCSSZ_WHR, XTCS_CJSJ as XTCSSZ_WHSJ");
        sql.append("from XTCS, YYZJ ");
        sql.append("where XTCS_ZJID= YYZJ_ZJID ");
        sql.append("  and XTCS_CSLX = :XTCS_CSLX ");
        // The not exists has no user or role test, so one XTCSSZ row of any kind hides the
        // default.
        sql.append("  and not exists ( ");
        sql.append("          select 1 from XTCSSZ where XTCSSZ_CSID = XTCS_CSID) ");
        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.setParamValueLike("CSINFO", condition.getCsinfo());
        }
        sql.setParamValue("XTCS_CSLX", condition.getType());

        //结果按照CSID排序
        sql.append("order by XTCSSZ_CSID ");

        sql.query(XtcsszVO.class);
        return sql.getRecordSet();
    }

    /**
     * Lists global values, rows with a blank user and a blank role, plus the XTCS default for each
     * parameter that has no global row; the SQL text has no type filter.
     */
    @Override
    public RecordSet<XtcsszVO> queryAll(XtcsszCondition condition) {
        SqlMap sql = new SqlMap();

        sql.setPageNo(condition.getPageNo());
        sql.setRowCount(condition.getPageSize());
        sql.append("select XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCSSZ_CSZ, XTCSSZ_CSZSM, XTCSSZ_WHRID, XTCSSZ_WHR, XTCSSZ_WHSJ ");
        sql.append("from XTCSSZ, XTCS, YYZJ");
        sql.append("where XTCSSZ_CSID = XTCS_CSID ");
        sql.append("  and XTCS_ZJID = YYZJ_ZJID ");
        // User and role rows are left out, so each parameter comes back at most once from this
        // branch.
        sql.append("  and XTCSSZ_USERID = ' ' and XTCSSZ_ROLEID = ' '");
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and" + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        //根据配参ID和名称模糊匹配
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        // Branch two returns defaults from XTCS for parameters that have no global row.
        sql.append("union all");
        sql.append("select XTCS_CSID as XTCSSZ_CSID, XTCS_CSMC, XTCS_CSLX, XTCS_CSSM, XTCS_ZLX, XTCS_ZY, ");
        sql.append("  XTCS_QSZ as XTCSSZ_CSZ, XTCS_QSZSM as XTCSSZ_CSZSM, ");
        sql.append("  XTCS_CJRID as XTCSSZ_WHRID, XTCS_CJR as XTCSSZ_WHR, XTCS_CJSJ as XTCSSZ_WHSJ");
        sql.append("from XTCS, YYZJ ");
        sql.append("where XTCS_ZJID= YYZJ_ZJID ");
        // The blank user and blank role test means user and role rows do not hide the default
        // here, only a global row does.
        sql.append("  and not exists (select 1 from XTCSSZ ");
        sql.append("                  where XTCSSZ_CSID = XTCS_CSID");
        sql.append("                    and XTCSSZ_USERID = ' ' and XTCSSZ_ROLEID = ' '");
        sql.append("                 )");

        // 公共配参ID
        if(StringUtils.isNotEmpty(condition.getCsid())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSID", condition.getCsid()));
            sql.setParamValue("XTCS_CSID", condition.getCsid());
        }
        // 配参名称
        if(StringUtils.isNotEmpty(condition.getCsmc())){
            sql.append(" and " + SqlUtil.getWhereSql("XTCS_CSMC", condition.getCsmc()));
            sql.setParamValue("XTCS_CSMC", condition.getCsmc());
        }
        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.append("  and (XTCS_CSID like :CSINFO or XTCS_CSMC like :CSINFO)");
        }

        if (StringUtils.isNotEmpty(condition.getCsinfo())) {
            sql.setParamValueLike("CSINFO", condition.getCsinfo());
        }
        sql.setParamValue("XTCS_CSLX", condition.getType());

        //结果按照CSID排序
        sql.append("order by XTCSSZ_CSID ");

        sql.query(XtcsszVO.class);
        return sql.getRecordSet();
    }

    /**
     * Deletes the XTCSSZ rows of one parameter; the type picks whether the delete is limited to
     * one user or one role, and any other type, or none, deletes every row of that parameter.
     */
    @Override
    public void resetCs(XtcsszCondition xtcsszCondition) {
        SqlMap sql = new SqlMap();
        sql.append("delete from XTCSSZ where XTCSSZ_CSID = :CSID");
        sql.setParamValue("CSID", xtcsszCondition.getCsid());

        // An empty id is replaced by a single space on the caller's condition object, so the
        // change stays visible after the call. Example: type U with an empty id deletes rows whose
        // user column is a space, which are the role rows and the global row of the parameter.
        if(StringUtils.isEmpty(xtcsszCondition.getId())){
            xtcsszCondition.setId(" ");
        }
        // Type U and R are matched ignoring case, so u and r work the same way.
        if("U".equalsIgnoreCase(xtcsszCondition.getType())){
            sql.append("and XTCSSZ_USERID = :id");
            sql.setParamValue("id", xtcsszCondition.getId());
        }else if("R".equalsIgnoreCase(xtcsszCondition.getType())){
            sql.append("and XTCSSZ_ROLEID = :id");
            sql.setParamValue("id", xtcsszCondition.getId());
        }
        // Runs the delete straight away; the method returns nothing and does not report how many
        // rows were removed.
        sql.execute();
    }
}
