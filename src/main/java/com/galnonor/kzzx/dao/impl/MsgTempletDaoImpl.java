/*
 * Lists message templates from MSGTEMPLET one page at a time, optionally narrowed by template id
 * and by type.
 */
package com.galnonor.kzzx.dao.impl;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.utils.StringUtils;
import com.galnonor.kzzx.dao.MsgTempletDao;
import com.galnonor.kzzx.vo.MsgTempletCondition;
import com.galnonor.kzzx.vo.MsgTempletVO;
import com.galnonor.persistence.sql.RecordSet;
import com.galnonor.persistence.sql.SqlMap;
import com.galnonor.persistence.sql.SqlUtil;

import org.springframework.stereotype.Repository;

/**
 * 消息模板 DAO接口实现
 */
@Repository("msgTempletDao")
public class MsgTempletDaoImpl extends BaseDaoImpl implements MsgTempletDao {

	@Override
	public RecordSet<MsgTempletVO> query(MsgTempletCondition condition) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.setPageNo(condition.getPageNo());
		sqlMap.setRowCount(condition.getPageSize());
		sqlMap.append("select MSGTEMPLET_ID, MSGTEMPLET_TYPE, MSGTEMPLET_TITLE, MSGTEMPLET_BODY, MSGTEMPLET_CJRID,");
		sqlMap.append("  MSGTEMPLET_CJR, MSGTEMPLET_CJSJ, MSGTEMPLET_SYSVERSION");
		sqlMap.append("from MSGTEMPLET");
		// The always-true condition lets both optional filters begin with "and", in any
		// combination.
		sqlMap.append("where 1=1");
		// Each filter is skipped when its value is null or empty, so an empty condition returns
		// every template.
		if (StringUtils.isNotEmpty(condition.getId())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MSGTEMPLET_ID", condition.getId()));
			sqlMap.setParamValue("MSGTEMPLET_ID", condition.getId());
		}
		if (StringUtils.isNotEmpty(condition.getType())) {
			sqlMap.append("  and " + SqlUtil.getWhereSql("MSGTEMPLET_TYPE", condition.getType()));
			sqlMap.setParamValue("MSGTEMPLET_TYPE", condition.getType());
		}
		// No order by clause is added, so row order and page contents depend on the database's
		// default ordering.
		sqlMap.query(MsgTempletVO.class);
		return sqlMap.getRecordSet();
	}
}
