/*
 * A LinkedHashMap with String keys, so serialized output keeps insertion order.
 */
package com.galnonor.common.utils;

import java.util.LinkedHashMap;

/**
 * 按放入顺序保存的键值表，用作应答数据与模板数据
 */
public class MapList extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
