/*
 * Service contract for saving master/detail edit requests or single entities, and for switching a
 * record's stop flag. Outcomes are reported through the per-thread reply.
 */
package com.galnonor.common.base.service;

import com.galnonor.common.base.BaseEditJSON;
import com.galnonor.common.base.entity.BaseEntity;

/**
 * 主从表编辑服务；结果写入ThreadContext的ReturnData
 */
public interface BaseEditService extends BaseService {

	void insert(BaseEditJSON json);

	void update(BaseEditJSON json);

	void delete(BaseEditJSON json);

	void insert(BaseEntity entity);

	void update(BaseEntity entity);

	void delete(BaseEntity entity);

	/** 启停：置停用标志与停用日期 */
	void recordSetQT(BaseEntity entity);
}
