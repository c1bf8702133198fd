/*
 * Reads system parameters and hands out per-name, per-key counters, all stored in database tables
 * accessed through SqlMap.
 */
package com.galnonor.common.business.service;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import com.galnonor.persistence.sql.SqlMap;

/**
 * 公共服务：应用名称、系统参数与序号
 */
@Service
public class CommonService {

	public String getApplicationName() {
		// A fixed name, not read from configuration.
		return "控制中心";
	}

	/**
	 * 系统级参数值：XTCSSZ中角色与用户均为 ' ' 的行，没有时取XTCS的缺省值；都没有时为 ""
	 */
	public String getStringOptionValue(String optionId) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select XTCSSZ_CSZ from XTCSSZ");
		// Only rows whose role and user are a single space count as system-level; when several
		// match, they are ordered by XTCSSZ_YXY and the first one wins.
		sqlMap.append("where XTCSSZ_CSID = :csid and XTCSSZ_ROLEID = ' ' and XTCSSZ_USERID = ' '");
		sqlMap.append("order by XTCSSZ_YXY");
		sqlMap.setParamValue("csid", optionId);
		List<Map<String, Object>> rows = sqlMap.queryMapList();
		if (rows.isEmpty()) {
			// Cleared so the same SqlMap can run the fallback query with fresh text and
			// parameters.
			sqlMap.clear();
			sqlMap.append("select XTCS_QSZ from XTCS where XTCS_CSID = :csid");
			sqlMap.setParamValue("csid", optionId);
			rows = sqlMap.queryMapList();
		}
		// Takes the first column of the first row; a null value or no row gives an empty string.
		Object value = rows.isEmpty() ? null : rows.get(0).values().iterator().next();
		return value == null ? "" : value.toString();
	}

	/**
	 * (name, key) 的下一个序号，从1开始；计数保存在表XTXL，随当前事务提交或回滚
	 */
	@Transactional
	public int getSequence(String name, String key) {
		SqlMap sqlMap = new SqlMap();
		// The increment happens in the database before the read, so the select within the same
		// transaction returns the value after this call's increment.
		sqlMap.append("update XTXL set XTXL_VALUE = XTXL_VALUE + 1");
		sqlMap.append("where XTXL_NAME = :name and XTXL_KEY = :key");
		sqlMap.setParamValue("name", name);
		sqlMap.setParamValue("key", key);
		// Zero updated rows means the pair is new, so it is inserted with 1; the first call for
		// (a, b) returns 1 and the next returns 2.
		if (sqlMap.execute() == 0) {
			sqlMap.clear();
			sqlMap.append("insert into XTXL (XTXL_NAME, XTXL_KEY, XTXL_VALUE) values (:name, :key, 1)");
			sqlMap.setParamValue("name", name);
			sqlMap.setParamValue("key", key);
			sqlMap.execute();
			return 1;
		}
		sqlMap.clear();
		sqlMap.append("select XTXL_VALUE from XTXL where XTXL_NAME = :name and XTXL_KEY = :key");
		sqlMap.setParamValue("name", name);
		sqlMap.setParamValue("key", key);
		return sqlMap.queryInt();
	}
}
