/*
 * Generic data access contract driven by each entity's own class. It covers single-key lookups,
 * key-based and example-based queries, and row writes. The batch forms apply the single-row
 * operations to each list element.
 */
package com.galnonor.common.base.dao;

import java.util.List;

import com.galnonor.common.base.entity.BaseEntity;

/**
 * 通用DAO：每个方法都作用于所传实体的表
 */
public interface BaseDao {

	<T extends BaseEntity> T queryById(Class<T> clazz, Object id);

	<T extends BaseEntity> T queryByKey(T entity);

	/** 所有非空属性都相等的第一行，没有时为null */
	<T extends BaseEntity> T queryByEntity(T entity);

	<T extends BaseEntity> List<T> queryListByEntity(T entity);

	void insert(BaseEntity entity);

	/** 按主键更新非空属性 */
	void update(BaseEntity entity);

	/**
	 * BaseDaoImpl deletes by primary key and requires every key value to be set.
	 */
	void delete(BaseEntity entity);

	/** 删除所有非空属性都相等的行 */
	void deleteByEntity(BaseEntity entity);

	void batchAdd(List<? extends BaseEntity> list);

	void batchUpdate(List<? extends BaseEntity> list);

	void batchDelete(List<? extends BaseEntity> list);
}
