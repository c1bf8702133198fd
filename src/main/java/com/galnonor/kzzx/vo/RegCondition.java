/*
 * Adds no criteria to BaseEntity; it declares only a fixed serialVersionUID.
 */
package com.galnonor.kzzx.vo;

import com.galnonor.common.base.entity.BaseEntity;

/**
 * <p>
 * 登记查询条件
 * </p>
 * 
 *
 */
public class RegCondition extends BaseEntity {
	private static final long serialVersionUID = 4794574042670996960L;

}
