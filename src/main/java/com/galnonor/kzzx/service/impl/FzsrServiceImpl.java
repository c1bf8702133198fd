/*
 * Serves Fzsr definitions, each holding a stored SQL select, together with their Fzsrsz column
 * settings, registered as master and detail. parseCode resolves a requested code to the definition
 * that owns the SQL. values runs that SQL and builds field metadata from Fzsrsz captions plus any
 * result columns that have no setting. getSelectList and getSelect both run a select with optional
 * keyword filtering, paging and current-user parameter values. getSelectList takes its SQL from a
 * stored Fzsr found by id, while getSelect takes it from the condition after checking that it
 * parses as a select.
 */
package com.galnonor.kzzx.service.impl;

import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.base.service.impl.BaseEditServiceImpl;
import com.galnonor.common.dataset.DataField;
import com.galnonor.common.utils.MapList;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.common.utils.ThreadContext;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.kzzx.dao.FzsrDao;
import com.galnonor.kzzx.dao.FzsrszDao;
import com.galnonor.kzzx.persistent.Fzsr;
import com.galnonor.kzzx.persistent.Fzsrsz;
import com.galnonor.kzzx.service.FzsrService;
import com.galnonor.kzzx.vo.FzsrCondition;
import com.galnonor.kzzx.vo.FzsrVO;
import com.galnonor.kzzx.vo.FzsrszCondition;
import com.galnonor.kzzx.vo.FzsrszVO;
import com.galnonor.persistence.SQLExecutorFactory;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlParse;
import com.galnonor.persistence.sql.SqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("fzsrService")
@Transactional
public class FzsrServiceImpl extends BaseEditServiceImpl implements FzsrService {

    @Autowired
    private FzsrDao fzsrDao;
    @Autowired
    private FzsrszDao fzsrszDao;

    /**
     * Separator inside codes: when a code is not found, parseCode drops everything up to and
     * including the first one and retries.
     */
    private final static char delimiter = '_'; // 代码分隔符

    @Override
    public void initService() {
        addMaster(new Fzsr());
        // Fzsrsz is registered as the detail of Fzsr, so the inherited edit operations handle
        // column settings together with their definition.
        addDetail(new Fzsrsz());
    }

    @Override
    public void afterPost(BaseEntity entity) {
        if (entity != null && entity instanceof Fzsr) {
            // Each saved Fzsr is added under "records" in the per-thread return data so it is
            // returned to the caller.
            Fzsr fzsr = (Fzsr) entity;
            ThreadContext.getReturnData().add("records", fzsr);
        }
    }

    @Override
    public RecordSet<FzsrVO> query(FzsrCondition condition) {
        return fzsrDao.query(condition);
    }

    @Override
    public RecordSet<FzsrszVO> queryDetail(FzsrszCondition condition) {
        return fzsrszDao.query(condition);
    }

    @Override
    public MapList values(FzsrCondition condition) throws Exception {
        MapList result = new MapList();

        // A code that cannot be resolved gives an empty MapList with no total, records or fields
        // keys.
        Fzsr fzsr = parseCode(condition.getCode());
        if (fzsr == null) return result;

        Map<String, String> columnMap = new HashMap<String, String>();
        /*
         * 执行sql，返回数据，以填补列
         */
        List<Map<String, Object>> records = SQLExecutorFactory.getSQLExecutor()
                .executeQueryMapList(fzsr.getSql(), new Object[]{});
        result.put("total", records.size());
        result.put("records", records);
        // Result column names are read from the first row only. An empty result therefore leaves
        // columnMap empty, and the fields come only from the Fzsrsz settings.
        if (records != null && records.size() > 0) {
            Map<String, Object> record = records.get(0);
            for (String key : record.keySet()) {
                columnMap.put(key, key);
            }
        }

        /*
         * 获取所有列定义(定义的列)
         */
        Fzsrsz fzsrszParams = new Fzsrsz();
        fzsrszParams.setCode(fzsr.getCode());
        // Settings are looked up by the resolved definition's code, which may differ from the code
        // that was requested.
        List<Fzsrsz> fzsrszs = fzsrszDao.queryListByEntity(fzsrszParams);

        List<DataField> dataFields = new ArrayList<DataField>();
        // Configured columns come first, in DAO order, with their captions. Each one is removed
        // from columnMap, so the next loop appends only result columns that have no setting, using
        // the column name as caption. Every field gets width 20. For example, a setting for NAME
        // and result columns ID and NAME give the fields NAME (with its caption) and then ID
        // (captioned ID). columnMap is a HashMap, so the order of the appended columns is not
        // fixed.
        for (Fzsrsz fzsrsz : fzsrszs) {
            dataFields.add(new DataField(fzsrsz.getField(),
                    fzsrsz.getCaption(), 20, true));
            columnMap.remove(fzsrsz.getField());
        }
        for (String key : columnMap.keySet()) {
            dataFields.add(new DataField(key, key,
                    20, true));
        }
        result.put("fields", dataFields);

        return result;
    }

    @Override
    public RecordSet<List<Map<String, Object>>> getSelectList(FzsrCondition condition) {
        Fzsr params = new Fzsr();
        params.setId(condition.getId());
        // An id with no stored definition gives null, not an empty RecordSet.
        Fzsr fzsr = fzsrDao.queryByEntity(params);
        RecordSet<List<Map<String, Object>>> recorSet = null;
        if (fzsr != null) {
            String sql = fzsr.getSql();
            if (StringUtils.isNotEmpty(condition.getCondition())) {
                // 转义单引号，防止拼接进SQL的查询条件被注入
                String keyword = condition.getCondition().replace("'", "''");
                SqlParse sqlParse = new SqlParse();
                sqlParse.parseSql(fzsr.getSql());
                // Each selected expression becomes a LIKE test against the escaped keyword, joined
                // with OR. Select columns A and B with keyword x give "A like '%x%' or B like
                // '%x%'".
                List<String> list = sqlParse.parseFields2Where(sqlParse.getSelect());
                String whereSql = "";
                for (String s : list) {
                    if (StringUtils.isEmpty(whereSql)) {
                        whereSql = s + " like '%" + keyword + "%'";
                    } else {
                        whereSql = whereSql + " or " + s + " like '%" + keyword + "%'";
                    }
                }
                // An existing WHERE is kept and the keyword test is ANDed in parentheses, so the
                // OR chain cannot widen the original filter.
                if (StringUtils.isEmpty(sqlParse.getWhere())) {
                    sqlParse.setWhere(whereSql);
                } else {
                    sqlParse.setWhere(sqlParse.getWhere() + " and (" + whereSql + ")");
                }
                sql = sqlParse.getSql();
            }
            List<String> paramList = new ArrayList<String>();
            SqlMap sqlMap = new SqlMap();
            sqlMap.setPageNo(condition.getPageNo());
            sqlMap.setRowCount(condition.getPageSize());
            sqlMap.append(sql);
            // Parameter names are read from the stored SQL, not the rewritten one. Only userid,
            // username and orgname, matched in any case, get current-user values here; other names
            // get no value from this method.
            sqlMap.parseParams(fzsr.getSql(), paramList);
            for (String s : paramList) {
                if (StringUtils.equalsIgnoreCase(s, "userid")) {
                    sqlMap.setParamValue(s, UserInfoUtil.getUserId());
                } else if (StringUtils.equalsIgnoreCase(s, "username")) {
                    sqlMap.setParamValue(s, UserInfoUtil.getUserName());
                }
                if (StringUtils.equalsIgnoreCase(s, "orgname")) {
                    sqlMap.setParamValue(s, UserInfoUtil.getOrgName());
                }
            }

            // Runs the paged query; the result is read back from sqlMap afterwards.
            sqlMap.queryMapList();
            recorSet = sqlMap.getRecordSet();
        }
        return recorSet;
    }

    @Override
    public RecordSet<List<Map<String, Object>>> getSelect(FzsrCondition condition) {

        String sql = condition.getSql();
        // The SQL comes from the caller, so anything that does not parse as a single select is
        // rejected before any rewriting or execution.
        if (!SqlUtil.parseSql(sql).isSelect()) {
            throw new RuntimeException("只能使用单条查询语句！");
        }
        // Same keyword filtering as in getSelectList, applied to the caller's SQL.
        if (StringUtils.isNotEmpty(condition.getCondition())) {
            // 转义单引号，防止拼接进SQL的查询条件被注入
            String keyword = condition.getCondition().replace("'", "''");
            SqlParse sqlParse = new SqlParse();
            sqlParse.parseSql(sql);
            List<String> list = sqlParse.parseFields2Where(sqlParse.getSelect());
            String whereSql = "";
            for (String s : list) {
                if (StringUtils.isEmpty(whereSql)) {
                    whereSql = s + " like '%" + keyword + "%'";
                } else {
                    whereSql = whereSql + " or " + s + " like '%" + keyword + "%'";
                }
            }
            if (StringUtils.isEmpty(sqlParse.getWhere())) {
                sqlParse.setWhere(whereSql);
            } else {
                sqlParse.setWhere(sqlParse.getWhere() + " and (" + whereSql + ")");
            }
            sql = sqlParse.getSql();
        }
        List<String> paramList = new ArrayList<String>();
        SqlMap sqlMap = new SqlMap();
        sqlMap.setPageNo(condition.getPageNo());
        sqlMap.setRowCount(condition.getPageSize());
        sqlMap.append(sql);
        // Parameter names come from the caller's unmodified SQL, and the same three current-user
        // values are filled in.
        sqlMap.parseParams(condition.getSql(), paramList);
        for (String s : paramList) {
            if (StringUtils.equalsIgnoreCase(s, "userid")) {
                sqlMap.setParamValue(s, UserInfoUtil.getUserId());
            } else if (StringUtils.equalsIgnoreCase(s, "username")) {
                sqlMap.setParamValue(s, UserInfoUtil.getUserName());
            }
            if (StringUtils.equalsIgnoreCase(s, "orgname")) {
                sqlMap.setParamValue(s, UserInfoUtil.getOrgName());
            }
        }
        sqlMap.queryMapList();
        return sqlMap.getRecordSet();
    }

    @Override
    public FzsrVO getFzsr(String code) {
        FzsrVO fzsr = fzsrDao.getFzsr(code);
        // Unlike parseCode, a missing code is an error here rather than a null result.
        if (fzsr == null) {
            throw new RuntimeException("找不到对应的辅助输入");
        }
        return fzsr;
    }

    /**
     * 根据传入的编码，递归读取辅助输入信息，直到properties[flid]!='B' 即为找到需要的辅助输入信息
     */
    @Override
    public Fzsr parseCode(String code) {
        // Lookup is by exact code. When nothing matches, the part after the first underscore is
        // tried next, so "a_b_c" is followed by "b_c" and then "c"; a code without an underscore
        // ends the search with null. A found record with flid "B" (any case) and a non-empty yyid
        // is replaced by resolving yyid as a new code. A "B" record with an empty yyid is returned
        // as it is.
        Fzsr params = new Fzsr();
        params.setCode(code);
        Fzsr fzsr = fzsrDao.queryByEntity(params);
        if (fzsr == null) {
            // 没有找到，寻找code父层次
            int pos = code.indexOf(delimiter);
            if (pos > -1) {
                return parseCode(code.substring(pos + 1));
            }
        } else if (StringUtils.equalsIgnoreCase(fzsr.getFlid(), "B") && StringUtils.isNotEmpty(fzsr.getYyid())) {
            return parseCode(fzsr.getYyid());
        }
        return fzsr;

    }
}
