package com.galnonor.common.sql;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;
import com.galnonor.persistence.sql.SqlMap;

/**
 * 实体的静态读写，规则同BaseDaoImpl
 */
public class GavelSql {

	/** 按主键取一行，没有时为null */
	public static <T extends BaseEntity> T selectEntityByKey(T entity) {
		return new BaseDaoImpl().queryByKey(entity);
	}

	/** 所有非空属性都相等的第一行，没有时为null */
	public static <T extends BaseEntity> T selectEntity(T entity) {
		return new BaseDaoImpl().queryByEntity(entity);
	}

	/** 主键都有值时按主键删除，否则删除所有非空属性都相等的行 */
	public static void deleteEntity(BaseEntity entity) {
		BaseDaoImpl dao = new BaseDaoImpl();
		for (EntityField key : EntityDataFactory.getKeys(entity.getClass()))
			if (key.getValue(entity) == null || "".equals(key.getValue(entity))) {
				dao.deleteByEntity(entity);
				return;
			}
		dao.delete(entity);
	}

	/** 按主键只写停用标志（*_TYBZ）与停用日期（*_TYRQ） */
	public static void updateTYBZ(BaseEntity record) {
		Class<?> cls = record.getClass();
		EntityField tybz = EntityDataFactory.getColumn(cls, "_TYBZ");
		if (tybz == null)
			throw new IllegalArgumentException(cls.getName() + " 没有停用标志列");
		EntityField tyrq = EntityDataFactory.getColumn(cls, "_TYRQ");
		SqlMap sqlMap = new SqlMap();
		sqlMap.append("update " + EntityDataFactory.getTableName(cls) + " set " + tybz.getColumn() + " = :tybz"
				+ (tyrq == null ? "" : ", " + tyrq.getColumn() + " = :tyrq"));
		sqlMap.setParamValue("tybz", tybz.getValue(record));
		if (tyrq != null)
			sqlMap.setParamValue("tyrq", tyrq.getValue(record));
		int n = 0;
		for (EntityField key : EntityDataFactory.getKeys(cls)) {
			Object value = key.getValue(record);
			if (value == null)
				throw new IllegalArgumentException(key.getCaption() + " 不能为空");
			sqlMap.append((n == 0 ? "where " : "  and ") + key.getColumn() + " = :k" + n);
			sqlMap.setParamValue("k" + n++, value);
		}
		if (n == 0)
			throw new IllegalArgumentException(cls.getName() + " 没有主键");
		sqlMap.execute();
	}
}
