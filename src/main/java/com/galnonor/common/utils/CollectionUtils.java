/*
 * Builds an insertion-ordered map from a collection, using a caller-supplied key function.
 */
package com.galnonor.common.utils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 集合工具
 */
public class CollectionUtils {

	/** 由元素生成键 */
	public interface KeyGenerate<K, V> {
		K generate(V value);
	}

	/** 按键索引元素，保持原顺序；键重复时抛出IllegalArgumentException */
	public static <K, V> Map<K, V> uniqueIndex(Collection<V> values, KeyGenerate<K, V> keyGenerate) {
		Map<K, V> map = new LinkedHashMap<>();
		for (V value : values) {
			K key = keyGenerate.generate(value);
			// Uses containsKey, so a second null key also counts as a duplicate. When it throws,
			// the caller receives no partial map.
			if (map.containsKey(key))
				throw new IllegalArgumentException("重复的键: " + key);
			map.put(key, value);
		}
		return map;
	}
}
