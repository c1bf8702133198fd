package com.galnonor.kzzx.utils.tree;

import java.util.List;

/**
 * 
 * 用于缓存参数配置，具有继承体系
 * @param <T> 数据类型
 */
public class Tree<T> {
	
	/**
	 * 
	 * <p>树节点</p>
	 * @see Tree
	 *
	 */
	protected class Node {
		
		Node parent;
		List<Node> childrens;
		T data;

		/**
		 * Only data is set here; parent and childrens stay null until assigned.
		 */
		Node (T newData) {
			this.data = newData;
		}
	}
	
	/**
	 * 取得缓存中key对应的对象
	 * @param key key
	 * @return 节点对象
	 */
	public Node lookup(Object key) {
		// Returns null for every key at this level; callers must treat null as not found.
		return null;
	}

}
