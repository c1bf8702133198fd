/*
 * Builds and runs SQL through SqlMap from the column and key lists that EntityDataFactory derives
 * from each entity class, so no per-entity DAO code is needed. Reads go through select followed by
 * where. Writes first fill automatic values with fillAuto, then bind every value as a named
 * parameter (:pN, :sN or :wN) rather than putting it into the SQL text. The batch methods loop
 * over the single-row operations and run each statement separately.
 */
package com.galnonor.common.base.dao.impl;

import java.util.ArrayList;
import java.util.List;

import com.galnonor.common.base.dao.BaseDao;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.common.utils.CodeStrategy;
import com.galnonor.common.utils.DateUtils;
import com.galnonor.common.utils.UserInfoUtil;
import com.galnonor.persistence.annotation.FieldMeta;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;
import com.galnonor.persistence.sql.SqlMap;

/**
 * 通用DAO实现：由实体的TableMeta/FieldMeta生成SQL；可在Spring之外直接new
 */
public class BaseDaoImpl implements BaseDao {

	@Override
	public <T extends BaseEntity> T queryById(Class<T> clazz, Object id) {
		List<EntityField> keys = EntityDataFactory.getKeys(clazz);
		// A single id argument only fits a single-column key, so composite or keyless classes are
		// rejected.
		if (keys.size() != 1)
			throw new IllegalArgumentException(clazz.getName() + " 不是单一主键");
		SqlMap sqlMap = select(clazz);
		sqlMap.append("where " + keys.get(0).getColumn() + " = :p0");
		sqlMap.setParamValue("p0", id);
		return sqlMap.queryEntity(clazz);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BaseEntity> T queryByKey(T entity) {
		// With onlySet false, every key field must be non-null, or where throws and names the
		// missing field.
		SqlMap sqlMap = select(entity.getClass());
		where(sqlMap, entity, EntityDataFactory.getKeys(entity.getClass()), false);
		return (T) sqlMap.queryEntity(entity.getClass());
	}

	@Override
	public <T extends BaseEntity> T queryByEntity(T entity) {
		// Runs the full example query and takes the first row; since no order by is added, which
		// row comes first depends on the database.
		List<T> list = queryListByEntity(entity);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BaseEntity> List<T> queryListByEntity(T entity) {
		// Only set properties become conditions, so an entity with nothing set selects the whole
		// table.
		SqlMap sqlMap = select(entity.getClass());
		where(sqlMap, entity, EntityDataFactory.getColumns(entity.getClass()), true);
		return (List<T>) sqlMap.query(entity.getClass());
	}

	@Override
	public void insert(BaseEntity entity) {
		// Must run before the loop so that generated keys, defaults and audit values end up in the
		// bound parameters.
		fillAuto(entity, true);
		StringBuilder columns = new StringBuilder();
		StringBuilder values = new StringBuilder();
		SqlMap sqlMap = new SqlMap();
		int i = 0;
		// Every mapped column is inserted, nulls included; for example, columns A and B give (A,
		// B) values (:p0, :p1).
		for (EntityField f : EntityDataFactory.getColumns(entity.getClass())) {
			columns.append(i == 0 ? "" : ", ").append(f.getColumn());
			values.append(i == 0 ? ":p" : ", :p").append(i);
			sqlMap.setParamValue("p" + i++, f.getValue(entity));
		}
		sqlMap.append("insert into " + EntityDataFactory.getTableName(entity.getClass()) + " (" + columns + ")");
		sqlMap.append("values (" + values + ")");
		sqlMap.execute();
	}

	@Override
	public void update(BaseEntity entity) {
		// The interface form writes only non-null properties.
		update(entity, false);
	}

	/** 按主键更新；allColumns为false时只写非空属性 */
	public void update(BaseEntity entity, boolean allColumns) {
		// Runs before the loop, so audit columns are stamped and count as non-null even when the
		// caller set nothing else.
		fillAuto(entity, false);
		SqlMap sqlMap = new SqlMap();
		StringBuilder set = new StringBuilder();
		int i = 0;
		for (EntityField f : EntityDataFactory.getColumns(entity.getClass())) {
			Object value = f.getValue(entity);
			// Key columns go to the where clause and never to set. For example, with allColumns
			// false and only B non-null among key A, B and C, the clause is set B = :s0.
			if (f.getMeta().primaryKey() || (!allColumns && value == null))
				continue;
			set.append(i == 0 ? "" : ", ").append(f.getColumn()).append(" = :s").append(i);
			sqlMap.setParamValue("s" + i++, value);
		}
		// With no column to write, no statement runs at all, so no empty set clause is ever
		// produced.
		if (i == 0)
			return;
		sqlMap.append("update " + EntityDataFactory.getTableName(entity.getClass()) + " set " + set);
		where(sqlMap, entity, EntityDataFactory.getKeys(entity.getClass()), false);
		sqlMap.execute();
	}

	@Override
	public void delete(BaseEntity entity) {
		// Deletes by primary key only; a null key value throws before any SQL runs.
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("delete from " + EntityDataFactory.getTableName(entity.getClass()));
		where(sqlMap, entity, EntityDataFactory.getKeys(entity.getClass()), false);
		sqlMap.execute();
	}

	@Override
	public void deleteByEntity(BaseEntity entity) {
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("delete from " + EntityDataFactory.getTableName(entity.getClass()));
		// Zero conditions would delete every row, so an entity with no set property is refused.
		if (where(sqlMap, entity, EntityDataFactory.getColumns(entity.getClass()), true) == 0)
			throw new IllegalArgumentException("删除条件不能为空");
		sqlMap.execute();
	}

	@Override
	public void batchAdd(List<? extends BaseEntity> list) {
		// Each element is inserted in turn; an exception stops the loop, and earlier rows stay
		// written unless a surrounding transaction rolls them back.
		for (BaseEntity e : list)
			insert(e);
	}

	@Override
	public void batchUpdate(List<? extends BaseEntity> list) {
		for (BaseEntity e : list)
			update(e);
	}

	@Override
	public void batchDelete(List<? extends BaseEntity> list) {
		for (BaseEntity e : list)
			delete(e);
	}

	/**
	 * Column order follows getColumns, the same order that insert uses.
	 */
	private SqlMap select(Class<?> clazz) {
		List<String> columns = new ArrayList<>();
		for (EntityField f : EntityDataFactory.getColumns(clazz))
			columns.add(f.getColumn());
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("select " + String.join(", ", columns) + " from " + EntityDataFactory.getTableName(clazz));
		return sqlMap;
	}

	/**
	 * 追加 where 条件。onlySet为true时只取已赋值的属性（null、空串与基本类型的默认值除外），
	 * 否则所列属性都必须有值。返回条件个数。
	 */
	private int where(SqlMap sqlMap, Object entity, List<EntityField> fields, boolean onlySet) {
		int n = 0;
		for (EntityField f : fields) {
			Object value = f.getValue(entity);
			if (onlySet && !isSet(f, value))
				continue;
			// A null value reaches this line only when onlySet is false, meaning a required key
			// value is missing.
			if (value == null)
				throw new IllegalArgumentException(f.getCaption() + " 不能为空");
			// The first condition starts with where and later ones with and; for example, two set
			// fields give where A = :w0 and B = :w1.
			sqlMap.append((n == 0 ? "where " : "  and ") + f.getColumn() + " = :w" + n);
			sqlMap.setParamValue("w" + n++, value);
		}
		return n;
	}

	private static boolean isSet(EntityField f, Object value) {
		// Empty strings count as unset, so they never become conditions.
		if (value == null || "".equals(value))
			return false;
		// Primitive fields cannot be null, so their default 0 or false is read as unset; an int
		// property holding 0 is skipped, while 5 is used.
		if (f.isPrimitive())
			return !(value instanceof Number && ((Number) value).doubleValue() == 0 || Boolean.FALSE.equals(value));
		return true;
	}

	/** 新增时生成uuid主键与默认值；保存时填入当前时间与当前用户 */
	private void fillAuto(BaseEntity entity, boolean inserting) {
		for (EntityField f : EntityDataFactory.getColumns(entity.getClass())) {
			FieldMeta meta = f.getMeta();
			Object value = f.getValue(entity);
			// A UUID is generated only on insert and only when the key is null or empty, so an ID
			// supplied by the caller is kept. Otherwise, on insert, a null field with a non-empty
			// defaultValue gets that default string.
			if (inserting && "uuid".equals(meta.codeStrategy()) && (value == null || "".equals(value)))
				f.setValue(entity, CodeStrategy.getUUID());
			else if (inserting && value == null && !meta.defaultValue().isEmpty())
				f.setValue(entity, meta.defaultValue());
			// Audit stamps overwrite any incoming value on insert and update alike, so a column
			// marked autoDateTime changes on every update.
			if (meta.autoDateTime())
				f.setValue(entity, DateUtils.getDateTime());
			if (meta.autoUserId())
				f.setValue(entity, UserInfoUtil.getUserId());
			if (meta.autoUserName())
				f.setValue(entity, UserInfoUtil.getUserName());
		}
	}
}
