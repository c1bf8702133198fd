package com.galnonor.common.base.service;

/**
 * 业务服务
 */
public interface BaseService {
}
