/*
 * Runs SQL written with positional ? markers. Each unquoted marker is renamed to a named
 * parameter, the text goes to a new SqlMap that runs it and returns the rows, and a count mismatch
 * throws.
 */
package com.galnonor.persistence;

import java.util.List;
import java.util.Map;

import com.galnonor.persistence.sql.SqlMap;

/**
 * 执行带 ? 位置参数的SQL（经SqlMap，加入当前事务）
 */
public class SQLExecutor {

	/** 每行一个Map，键为列标签；引号内的 ? 不算参数 */
	public List<Map<String, Object>> executeQueryMapList(String sql, Object[] params) {
		Object[] values = params == null ? new Object[0] : params;
		SqlMap sqlMap = new SqlMap();
		StringBuilder text = new StringBuilder();
		boolean quoted = false;
		int n = 0;
		for (char c : sql.toCharArray()) {
			if (c == '\'')
				quoted = !quoted;
			if (c == '?' && !quoted) {
				if (n >= values.length)
					throw new IllegalArgumentException("参数个数少于SQL中的 ?\nSQL: " + sql);
				sqlMap.setParamValue("p" + n, values[n]);
				// The trailing space keeps a following letter or digit from joining the name; "?1"
				// would otherwise read as :p01.
				text.append(":p").append(n++).append(' ');
			} else
				text.append(c);
		}
		if (n != values.length)
			throw new IllegalArgumentException("参数个数多于SQL中的 ?\nSQL: " + sql);
		sqlMap.append(text.toString());
		return sqlMap.queryMapList();
	}
}
