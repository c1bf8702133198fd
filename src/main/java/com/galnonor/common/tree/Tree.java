/*
 * Holds a forest of Node wrappers, built through the package-private constructor that TreeBuilder
 * uses, and offers two walks. subTree prunes the forest to its matching nodes; getObjects flattens
 * it parent-first.
 */
package com.galnonor.common.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * 对象树（可有多个根）
 */
public class Tree<T> {

	static class Node<T> {
		final T object;
		final List<Node<T>> children = new ArrayList<>();

		Node(T object) {
			this.object = object;
		}
	}

	private final List<Node<T>> roots;

	Tree(List<Node<T>> roots) {
		this.roots = roots;
	}

	/** 以符合条件的节点为根的子树；符合条件的节点之下不再查找，没有符合的节点时为空树 */
	public Tree<T> subTree(Predicate<T> match) {
		// The result reuses the matched Node objects themselves, so it shares their children lists
		// with this tree. Because descent stops at a match, no found node lies under another found
		// node.
		List<Node<T>> found = new ArrayList<>();
		find(roots, match, found);
		return new Tree<>(found);
	}

	/** 树中全部对象，先根次序 */
	public List<T> getObjects() {
		List<T> objects = new ArrayList<>();
		collect(roots, objects);
		return objects;
	}

	private static <T> void find(List<Node<T>> nodes, Predicate<T> match, List<Node<T>> found) {
		for (Node<T> node : nodes) {
			if (match.test(node.object))
				found.add(node);
			else
				find(node.children, match, found);
		}
	}

	private static <T> void collect(List<Node<T>> nodes, List<T> objects) {
		for (Node<T> node : nodes) {
			objects.add(node.object);
			collect(node.children, objects);
		}
	}
}
