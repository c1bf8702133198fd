/*
 * Turns a flat list into a Tree by looking up each item's parent id among the ids of all items, in
 * two passes over the list.
 */
package com.galnonor.common.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.galnonor.common.tree.Tree.Node;

/**
 * 由ID与父ID建树
 */
public class TreeBuilder {

	/** 父ID找不到对应对象（或指向自身）的对象为根；只在环中互为父子的对象不进入树 */
	public static <T> Tree<T> build(List<T> items, Function<T, ?> idOf, Function<T, ?> parentIdOf) {
		// All ids are indexed before any parent lookup, so a parent may come after its child in
		// the list. When two items share an id, the later one receives the children.
		Map<Object, Node<T>> byId = new HashMap<>();
		List<Node<T>> nodes = new ArrayList<>();
		for (T item : items) {
			Node<T> node = new Node<>(item);
			nodes.add(node);
			byId.put(idOf.apply(item), node);
		}
		List<Node<T>> roots = new ArrayList<>();
		for (Node<T> node : nodes) {
			Node<T> parent = byId.get(parentIdOf.apply(node.object));
			if (parent == null || parent == node)
				roots.add(node);
			else
				parent.children.add(node);
		}
		return new Tree<>(roots);
	}
}
