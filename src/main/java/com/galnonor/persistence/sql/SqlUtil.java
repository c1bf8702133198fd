/*
 * Builds where-clause fragments; the named forms leave binding to the caller's SqlMap, while the
 * in-list form writes the values into the SQL.
 */
package com.galnonor.persistence.sql;

/**
 * SQL条件片段；每个片段以空白开头，可直接接在 "and" 之后
 */
public class SqlUtil {

	/** column = :column，参数名即列名，由调用方绑定 */
	public static String getWhereSql(String column, Object value) {
		// The parameter is named after the column text, so "t.name" gives ":t.name", which
		// SqlMap.parse accepts because names may contain dots.
		return " " + column + " = :" + column + " ";
	}

	/** column like :column，由调用方绑定匹配串 */
	public static String getWhereLikeSql(String column) {
		return " " + column + " like :" + column + " ";
	}

	/** column in ('a','b')；值直接写入语句，空数组得到恒假条件 */
	public static String getWhereEqualSql(String column, Object[] values) {
		if (values == null || values.length == 0)
			return " 1 = 2 ";
		StringBuilder sb = new StringBuilder(" ").append(column).append(" in (");
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(',');
			// Quotes are doubled, so it's is written as 'it''s'.
			sb.append('\'').append(String.valueOf(values[i]).replace("'", "''")).append('\'');
		}
		return sb.append(") ").toString();
	}

	/** 调用方以 "not" 取反，片段本身与getWhereEqualSql相同 */
	public static String getWhereNotEqualSql(String column, Object[] values) {
		return getWhereEqualSql(column, values);
	}

	/** 已拆分的SELECT语句 */
	public static SqlParse parseSql(String sql) {
		SqlParse sqlParse = new SqlParse();
		sqlParse.parseSql(sql);
		return sqlParse;
	}
}
