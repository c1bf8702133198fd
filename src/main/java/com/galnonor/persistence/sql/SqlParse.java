/*
 * Splits a SELECT into the text up to select, the select list, from, where and a tail, so callers
 * can replace the where and rebuild the statement with getSql. Every keyword and character search
 * goes through Scanner, which reports only positions outside parentheses, quotes, brackets and
 * comments. parseFields2Where cuts a select list at top-level commas and strips aliases.
 */
package com.galnonor.persistence.sql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SELECT语句拆分为 select列表、from、where 与其后部分（group by、having、order by、union等）。
 * 只认顶层关键字：括号、引号（' " []）与注释之内的不算。
 */
public class SqlParse {

	/**
	 * The earliest of these found after select ends the where clause; everything from it on is
	 * kept as tail.
	 */
	private static final String[] TAIL = { "group by", "having", "order by", "union", "except", "intersect" };

	/**
	 * Words stripAlias will not take as an alias, nor accept just before one.
	 */
	private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("and", "or", "not", "is", "null", "case",
			"when", "then", "else", "end", "like", "in", "between", "distinct", "all", "select", "collate"));

	private String head;
	private String select;
	private String from;
	private String where;
	private String tail;

	public void parseSql(String sql) {
		head = sql.trim();
		select = "";
		from = null;
		where = "";
		tail = "";
		// No top-level select leaves head as the whole trimmed text, so getSql returns the
		// statement unchanged.
		int[] s = find(head, "select", 0);
		if (s == null)
			return;
		String text = head;
		int[] t = null;
		for (String keyword : TAIL) {
			int[] k = find(text, keyword, s[1]);
			if (k != null && (t == null || k[0] < t[0]))
				t = k;
		}
		int end = t == null ? text.length() : t[0];
		int[] f = find(text, "from", s[1]);
		// A from after the tail belongs to a later part; in "select 1 union select a from t" it is
		// dropped.
		if (f != null && f[0] > end)
			f = null;
		int[] w = f == null ? null : find(text, "where", f[1]);
		if (w != null && w[0] > end)
			w = null;
		head = text.substring(0, s[1]);
		select = text.substring(s[1], f != null ? f[0] : end).trim();
		if (f != null)
			from = text.substring(f[1], w != null ? w[0] : end).trim();
		if (w != null)
			where = text.substring(w[1], end).trim();
		if (t != null)
			tail = text.substring(t[0]).trim();
	}

	/** 是否为单条查询：以select开头，有from，不带into，顶层没有分号 */
	public boolean isSelect() {
		return from != null && head.equalsIgnoreCase("select") && find(select, "into", 0) == null
				&& topLevelIndex(getSql(), ';') < 0;
	}

	/** select列表（不含select关键字） */
	public String getSelect() {
		return select;
	}

	/** where条件（不含where关键字），没有时为 "" */
	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where == null ? "" : where.trim();
	}

	/** 重新拼成的语句；非SELECT语句原样返回 */
	public String getSql() {
		// Clauses are rejoined on new lines with lower-case from and where; an empty where is left
		// out.
		StringBuilder sb = new StringBuilder(head);
		if (!select.isEmpty())
			sb.append(' ').append(select);
		if (from != null)
			sb.append("\nfrom ").append(from);
		if (!where.isEmpty())
			sb.append("\nwhere ").append(where);
		if (!tail.isEmpty())
			sb.append('\n').append(tail);
		return sb.toString();
	}

	/**
	 * select列表中每个字段可用于where的表达式：去掉别名（as 别名、表达式后的别名、别名 = 表达式），
	 * 跳过 * 与 T.*，列表前的 distinct、all、top n 不算字段
	 */
	public List<String> parseFields2Where(String selectList) {
		// E.g. "distinct top (5) percent a, b" is reduced to "a, b" before splitting.
		String text = selectList.trim().replaceFirst("(?is)^(distinct|all)\\s+", "")
				.replaceFirst("(?is)^top\\s*(\\([^)]*\\)|\\d+)(\\s+percent)?(\\s+with\\s+ties)?\\s+", "");
		List<String> fields = new ArrayList<>();
		for (String item : split(text)) {
			item = item.trim();
			if (item.isEmpty() || item.equals("*") || item.endsWith(".*"))
				continue;
			fields.add(stripAlias(item));
		}
		return fields;
	}

	private static String stripAlias(String item) {
		int[] as = null;
		// The last top-level as wins; "cast(x as int) as n" gives "cast(x as int)", the inner as
		// lying in parentheses.
		for (int[] k = find(item, "as", 0); k != null; k = find(item, "as", k[1]))
			as = k;
		if (as != null)
			return item.substring(0, as[0]).trim();
		int eq = topLevelIndex(item, '=');
		// Handles "alias = expr" when the left side is one non-keyword token and the character
		// before = is not <, > or !; "n = a + b" gives "a + b".
		if (eq > 0 && isAliasToken(item.substring(0, eq).trim()) && "<>!".indexOf(item.charAt(eq - 1)) < 0)
			return item.substring(eq + 1).trim();
		int start = lastTokenStart(item);
		if (start > 0 && Character.isWhitespace(item.charAt(start - 1))) {
			String token = item.substring(start);
			String before = item.substring(0, start).trim();
			char last = before.charAt(before.length() - 1);
			int word = lastTokenStart(before);
			String lastWord = word < 0 ? "" : before.substring(word);
			// A trailing alias without as is dropped, "t.amount total" giving "t.amount", unless
			// it or the word before is a keyword, as in "case when a then b end".
			if ((isWordChar(last) || last == ')' || last == '\'' || last == '"' || last == ']')
					&& !KEYWORDS.contains(token.toLowerCase()) && !KEYWORDS.contains(lastWord.toLowerCase()))
				return before;
		}
		return item;
	}

	/** 末尾标识符（或 [..]、".."、'..'）的起点，末尾不是这些时为 -1 */
	private static int lastTokenStart(String s) {
		int i = s.length() - 1;
		if (i < 0)
			return -1;
		char c = s.charAt(i);
		if (c == ']')
			return s.lastIndexOf('[', i);
		if (c == '"' || c == '\'')
			return s.lastIndexOf(c, i - 1);
		if (!isWordChar(c))
			return -1;
		while (i > 0 && isWordChar(s.charAt(i - 1)))
			i--;
		// A name after a dot is a qualified column, so "t.col" returns -1 and stays whole.
		return i > 0 && s.charAt(i - 1) == '.' ? -1 : i;
	}

	private static boolean isAliasToken(String s) {
		return !s.isEmpty() && lastTokenStart(s) == 0 && !KEYWORDS.contains(s.toLowerCase());
	}

	private static boolean isWordChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '@';
	}

	/** 按顶层逗号拆分 */
	private static List<String> split(String text) {
		List<String> items = new ArrayList<>();
		int from = 0;
		for (int i = topLevelIndex(text, ',', 0); i >= 0; i = topLevelIndex(text, ',', from)) {
			items.add(text.substring(from, i));
			from = i + 1;
		}
		items.add(text.substring(from));
		return items;
	}

	private static int topLevelIndex(String text, char target) {
		return topLevelIndex(text, target, 0);
	}

	private static int topLevelIndex(String text, char target, int start) {
		Scanner scanner = new Scanner(text, start);
		for (int i = scanner.next(); i >= 0; i = scanner.next())
			if (text.charAt(i) == target)
				return i;
		return -1;
	}

	/** 顶层关键字（可含空格，如 "group by"）的起止位置，没有时为null */
	private static int[] find(String text, String keyword, int start) {
		String[] words = keyword.split(" ");
		Scanner scanner = new Scanner(text, start);
		for (int i = scanner.next(); i >= 0; i = scanner.next()) {
			// A match must start at a word boundary, so "t.from" or "datefrom" is not the keyword.
			if (i > 0 && (isWordChar(text.charAt(i - 1)) || text.charAt(i - 1) == '.'))
				continue;
			int p = i;
			boolean matched = true;
			for (int w = 0; w < words.length && matched; w++) {
				if (w > 0) {
					int q = p;
					while (q < text.length() && Character.isWhitespace(text.charAt(q)))
						q++;
					// Words of a multi-word keyword need whitespace between them: "group   by"
					// matches, "groupby" does not.
					matched = q > p;
					p = q;
				}
				matched = matched && text.regionMatches(true, p, words[w], 0, words[w].length());
				p += words[w].length();
			}
			// Also a boundary after the match, so "fromage" is not from; the pair holds the match
			// start and the position after its last word.
			if (matched && (p >= text.length() || !isWordChar(text.charAt(p))))
				return new int[] { i, p };
		}
		return null;
	}

	/** 依次给出顶层（括号、引号、注释之外）字符的位置，结束时为 -1 */
	private static class Scanner {
		private final String text;
		private int pos;
		private int depth;

		Scanner(String text, int start) {
			this.text = text;
			this.pos = start;
		}

		int next() {
			while (pos < text.length()) {
				char c = text.charAt(pos);
				if (c == '\'' || c == '"' || c == '[') {
					int close = text.indexOf(c == '[' ? ']' : c, pos + 1);
					pos = close < 0 ? text.length() : close + 1;
				} else if (c == '-' && text.startsWith("--", pos)) {
					int close = text.indexOf('\n', pos);
					pos = close < 0 ? text.length() : close + 1;
				} else if (c == '/' && text.startsWith("/*", pos)) {
					int close = text.indexOf("*/", pos + 2);
					pos = close < 0 ? text.length() : close + 2;
				} else if (c == '(') {
					// Parentheses themselves are never reported; an extra ")" drives depth below
					// zero, and nothing is reported until a later "(" brings it back.
					depth++;
					pos++;
				} else if (c == ')') {
					depth--;
					pos++;
				} else if (depth == 0) {
					return pos++;
				} else {
					pos++;
				}
			}
			return -1;
		}
	}
}
