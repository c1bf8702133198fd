/*
 * Static entity reads, deletes and updates that pass straight to BaseDaoImpl, with each call
 * creating its own BaseDaoImpl instance.
 */
package com.galnonor.common.sql;

import com.galnonor.common.base.dao.impl.BaseDaoImpl;
import com.galnonor.common.base.entity.BaseEntity;
import com.galnonor.persistence.entity.EntityDataFactory;
import com.galnonor.persistence.entity.EntityField;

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
		// A key counts as missing when its value is null or the empty string. One missing key is
		// enough to switch to the attribute-match delete. An entity class with no key fields at
		// all falls through to the delete by key.
		for (EntityField key : EntityDataFactory.getKeys(entity.getClass()))
			if (key.getValue(entity) == null || "".equals(key.getValue(entity))) {
				dao.deleteByEntity(entity);
				return;
			}
		dao.delete(entity);
	}

	/** 按主键写回整行记录，停用标志（*_TYBZ）与停用日期（*_TYRQ）随之写入 */
	public static void updateTYBZ(BaseEntity record) {
		new BaseDaoImpl().update(record, true);
	}
}
