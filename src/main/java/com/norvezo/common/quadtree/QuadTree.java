/*
 * Stores values at integer points for lookups by rectangle. Each node keeps up to MAX_NODES
 * entries, and inserting into a full leaf splits it into four quadrants. That entry and all later
 * ones go to the first child whose bounds hold the point, while entries already stored stay on the
 * parent. search walks down from the root, skips nodes whose bounds miss the search area, and
 * checks the point of each entry a node keeps.
 */
package com.norvezo.common.quadtree;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuadTree<T> {
	private static final Logger log = LoggerFactory.getLogger(QuadTree.class);

	private static final int MAX_NODES = 4;

	private final QuadTree<T>.Node rootNode;

	public boolean insert(Point point, T value) {
		return rootNode.insert(new QuadTreeEntry<>(point, value));
	}

	public boolean insert(int x, int y, T value) {
		return insert(new Point(x, y), value);
	}

	public QuadTree(AABB bounds) {
		rootNode = new Node(bounds);
		rootNode.isRoot = true;
	}

	public List<T> search(AABB searchArea) {
		return rootNode.search(searchArea);
	}

	public class Node {
		private final AABB bounds;
		private final List<QuadTreeEntry<T>> values = new ArrayList<>(MAX_NODES);

		private Node nw;    // northwest
		private Node ne;    // northeast
		private Node sw;    // southwest
		private Node se;    // southeast
		private boolean subdivided;
		private boolean isRoot;

		public Node(AABB bounds) {
			this.bounds = bounds;
		}

		private void subdivide() {
			int childHalfW = bounds.width / 2;
			int childHalfH = bounds.height / 2;

			// Fix the width & height for odd numbers
			int childWidth = bounds.width % 2 + childHalfW;
			int childHeight = bounds.height % 2 + childHalfH;

			nw = new Node(new AABB(bounds.left, bounds.top, childHalfW, childHalfH));
			ne = new Node(new AABB(bounds.left + childHalfW, bounds.top, childWidth, childHalfH));
			sw = new Node(new AABB(bounds.left, bounds.top + childHalfH, childHalfW, childHeight));
			se = new Node(new AABB(bounds.left + childHalfW, bounds.top + childHalfH, childWidth, childHeight));
			subdivided = true;
		}

		public boolean insert(QuadTreeEntry<T> entry) {
			// Points outside the bounds, including points on the exclusive right or bottom edge,
			// are rejected; only the root logs this, because children rejecting is the normal way
			// the right quadrant is found.
			if (!bounds.contains(entry.point)) {
				if (isRoot) {
					log.warn("Entry location " + entry.point + " falls outside of quad tree bounds " + bounds);
				}
				return false;
			}

			if (values.size() == MAX_NODES && !subdivided) {
				subdivide();
			}

			if (subdivided) {
				// Short-circuit evaluation means only the first accepting child stores the entry,
				// and because the quadrants do not overlap, only one child can accept it.
				return (nw.insert(entry) || ne.insert(entry) || sw.insert(entry) || se.insert(entry));
			} else {
				values.add(entry);
				return true;
			}
		}

		public List<T> search(AABB searchArea) {
			List<T> matches = new ArrayList<>();

			// Pruning
			if (!searchArea.intersects(bounds)) {
				return matches;
			}

			for (QuadTreeEntry<T> value : values) {
				if (searchArea.contains(value.point)) {
					matches.add(value.value);
				}
			}

			if (subdivided) {
				matches.addAll(nw.search(searchArea));
				matches.addAll(ne.search(searchArea));
				matches.addAll(sw.search(searchArea));
				matches.addAll(se.search(searchArea));
			}

			return matches;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder(bounds.toString());
			builder.append(", subdivided: ").append(subdivided).append(", values: ").append(values.size())
					.append(" ");
			for (QuadTreeEntry<T> value : values) {
				builder.append(value).append(", ");
			}
			return builder.toString();
		}
	}
}
