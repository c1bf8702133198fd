/*
 * Builds a statement from appended fragments and named parameters, runs it on a connection from
 * the static DataSource and maps the rows to maps or beans. Every run goes through run, which
 * optionally rewrites the text with translate, turns :name markers into ? with parse, binds the
 * values in order and releases the connection. query and queryMapList read all rows, cut out the
 * page set by pageNo and rowCount, and keep the page plus the full count in recordSet.
 */
package com.galnonor.persistence.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;

/**
 * SQL语句构造与执行。参数写作 :name，一次绑定服务所有同名占位符，绑定与拼接顺序无关。
 * 连接取自Spring的DataSource（静态持有），并加入当前事务。
 */
public class SqlMap {

	/**
	 * Shared by every instance; it must be set before any statement runs, because run passes it to
	 * DataSourceUtils.
	 */
	private static DataSource dataSource;

	private final StringBuilder sql = new StringBuilder();
	private final Map<String, Object> params = new HashMap<>();
	private int pageNo;
	private int rowCount;
	private boolean translate = true;
	private RecordSet<?> recordSet;

	/** 由Spring配置在启动时设置 */
	public static void setDataSource(DataSource ds) {
		dataSource = ds;
	}

	public SqlMap append(String fragment) {
		sql.append(fragment).append('\n');
		return this;
	}

	public void clear() {
		// pageNo, rowCount and translate survive clear; only the text, parameters and last
		// RecordSet are reset.
		sql.setLength(0);
		params.clear();
		recordSet = null;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/** 每页行数；不大于0时不分页 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/** 为false时语句原样执行，不做方言改写 */
	public void setTranslate(boolean translate) {
		this.translate = translate;
	}

	public void setParamValue(String name, Object value) {
		params.put(name, value);
	}

	public void setParamValueLike(String name, String value) {
		params.put(name, "%" + value + "%");
	}

	public void setParamValues(String name, Object[] values) {
		// parse expands an array into one ? per element, so ids {1,2,3} turn "in (:ids)" into "in
		// (?,?,?)".
		params.put(name, values);
	}

	/** 把sql中的 :name 参数名依次加入names */
	public void parseParams(String text, List<String> names) {
		parse(text, names, null);
	}

	public <T> List<T> query(Class<T> cls) {
		List<T> list = new ArrayList<>();
		// Labels are looked up upper-cased; result columns with no matching field are ignored.
		Map<String, EntityField> fields = EntityDataFactory.getLabelFields(cls);
		List<Map<String, Object>> all = rows(sql.toString());
		for (Map<String, Object> row : page(all)) {
			try {
				T bean = cls.newInstance();
				for (Map.Entry<String, Object> e : row.entrySet()) {
					EntityField field = fields.get(e.getKey().toUpperCase());
					if (field != null)
						field.setValue(bean, e.getValue());
				}
				list.add(bean);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		recordSet = new RecordSet<T>(list, all.size());
		return list;
	}

	public <T> T queryEntity(Class<T> cls) {
		List<T> list = query(cls);
		// Still subject to paging, so it returns the first row of the current page.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Map<String, Object>> queryMapList() {
		List<Map<String, Object>> all = rows(sql.toString());
		List<Map<String, Object>> list = page(all);
		recordSet = new RecordSet<Map<String, Object>>(list, all.size());
		return list;
	}

	public int queryInt() {
		List<Map<String, Object>> list = rows(sql.toString());
		// Zero when there is no row, no column, or a null in the first column of the first row.
		if (list.isEmpty() || list.get(0).isEmpty())
			return 0;
		Object value = list.get(0).values().iterator().next();
		return value == null ? 0 : ((Number) EntityField.convert(value, Integer.class)).intValue();
	}

	public int execute() {
		return run(sql.toString(), ps -> ps.executeUpdate());
	}

	@SuppressWarnings("unchecked")
	public <T> RecordSet<T> getRecordSet() {
		return (RecordSet<T>) recordSet;
	}

	/** 语句的列；每项的 "name" 为列标签 */
	public List<Map<String, String>> getFields() {
		return run(sql.toString(), ps -> {
			List<Map<String, String>> fields = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					Map<String, String> field = new HashMap<>();
					field.put("name", md.getColumnLabel(i));
					fields.add(field);
				}
			}
			return fields;
		});
	}

	/** 当前页的行；总行数要读全部行，故在同一次查询的结果中取页 */
	private List<Map<String, Object>> page(List<Map<String, Object>> all) {
		if (rowCount <= 0)
			return all;
		// A pageNo below 1 counts as page 1; with rowCount 10 and 25 rows, page 3 gives rows 20 to
		// 24 and page 5 starts at 25, giving an empty list.
		int from = Math.min((Math.max(pageNo, 1) - 1) * rowCount, all.size());
		return new ArrayList<>(all.subList(from, Math.min(from + rowCount, all.size())));
	}

	private List<Map<String, Object>> rows(String text) {
		return run(text, ps -> {
			List<Map<String, Object>> list = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> row = new LinkedHashMap<>();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						Object value = rs.getObject(i);
						// Clobs are read into strings here, while the statement and connection are
						// still open.
						if (value instanceof java.sql.Clob)
							value = EntityField.convert(value, String.class);
						row.put(md.getColumnLabel(i), value);
					}
					list.add(row);
				}
			}
			return list;
		});
	}

	private interface Work<R> {
		R run(PreparedStatement ps) throws SQLException;
	}

	private <R> R run(String text, Work<R> work) {
		List<Object> values = new ArrayList<>();
		String jdbcSql = parse(translate ? translate(text) : text, null, values);
		// DataSourceUtils returns the connection bound to the current Spring transaction, if any,
		// so statements join it.
		Connection con = DataSourceUtils.getConnection(dataSource);
		try (PreparedStatement ps = con.prepareStatement(jdbcSql)) {
			for (int i = 0; i < values.size(); i++) {
				Object v = values.get(i);
				// Any java.util.Date is bound as a Timestamp so its time of day is kept.
				ps.setObject(i + 1, v instanceof java.util.Date ? new Timestamp(((java.util.Date) v).getTime()) : v);
			}
			return work.run(ps);
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage() + "\nSQL: " + text, e);
		} finally {
			// Runs even on failure; a connection bound to a transaction stays open for that
			// transaction.
			DataSourceUtils.releaseConnection(con, dataSource);
		}
	}

	/**
	 * 方言改写：SQL Server的union语句可按第一段select中被改名的原列排序，这里换成结果列名
	 */
	private static String translate(String text) {
		String upper = text.toUpperCase();
		int order = upper.lastIndexOf("ORDER BY");
		int union = upper.lastIndexOf("UNION");
		// Rewrites only when the last UNION comes before the last ORDER BY; otherwise the text is
		// returned as is.
		if (order < 0 || union < 0 || union > order)
			return text;
		String head = text.substring(0, union);
		StringBuilder items = new StringBuilder();
		for (String item : text.substring(order + 8).split(",")) {
			String column = item.trim().split("\\s+")[0];
			Matcher alias = Pattern.compile("(?i)\\b" + Pattern.quote(column) + "\\s+as\\s+(\\w+)").matcher(head);
			// E.g. "select a as x from t union select b from u order by a desc" ends "order by x
			// desc", since "a as x" is found in the first select.
			items.append(items.length() == 0 ? " " : ", ").append(alias.find() ? item.trim().replace(column, alias.group(1)) : item.trim());
		}
		return text.substring(0, order + 8) + items;
	}

	/**
	 * 找出 :name 占位符（引号内除外）；names不为空时收集名称，values不为空时换成 ? 并收集绑定值
	 */
	private String parse(String text, List<String> names, List<Object> values) {
		StringBuilder out = new StringBuilder();
		boolean quoted = false;
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			// Quote toggling hides :name inside string literals; a doubled '' toggles twice and
			// leaves the state unchanged.
			if (c == '\'')
				quoted = !quoted;
			if (!quoted && c == ':' && i + 1 < text.length() && isNameStart(text.charAt(i + 1))
					&& (i == 0 || text.charAt(i - 1) != ':')) {
				int end = i + 1;
				while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_' || text.charAt(end) == '.'))
					end++;
				String name = text.substring(i + 1, end);
				if (names != null)
					names.add(name);
				if (values != null) {
					// An unbound name fails here, during run; parseParams passes null values and
					// never reaches this check.
					if (!params.containsKey(name))
						throw new IllegalStateException("参数 " + name + " 未赋值\nSQL: " + text);
					Object value = params.get(name);
					if (value instanceof Object[] || value instanceof Collection) {
						Object[] array = value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value;
						for (int k = 0; k < array.length; k++) {
							out.append(k == 0 ? "?" : ",?");
							values.add(array[k]);
						}
					} else {
						out.append('?');
						values.add(value);
					}
				}
				i = end;
				continue;
			}
			out.append(c);
			i++;
		}
		return out.toString();
	}

	private static boolean isNameStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	/** 命名参数 */
	public static class Param {
		private final String paramName;
		private final Object value;

		public Param(String paramName, Object value) {
			this.paramName = paramName;
			this.value = value;
		}

		public String getParamName() {
			return paramName;
		}

		public Object getValue() {
			return value;
		}
	}
}
