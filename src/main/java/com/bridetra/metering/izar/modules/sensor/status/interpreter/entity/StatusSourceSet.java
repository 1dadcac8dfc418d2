/*
 * Keeps status sources in a HashMap keyed by source name, so it acts like a set in which names,
 * not whole objects, decide identity. Adding a source whose name is already present replaces the
 * stored one. The contains, remove and retainAll methods accept either a StatusSource or a plain
 * name String. Iteration and array conversion run over the map values, in no defined order.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StatusSourceSet implements Collection<StatusSource> {

	/**
	 * Each key is its value's name at insertion. The name field is final, so key and value stay in
	 * step.
	 */
	private final Map<String, StatusSource> entries = new HashMap<>();

	@Override
	public final Object[] toArray() {
		return this.entries.values().toArray();
	}

	@Override
	public final boolean add(final StatusSource statusSource) {
		// Returns true even when an entry with the same name was only replaced and the size did
		// not change.
		this.entries.put(statusSource.getName(), statusSource);
		return true;
	}

	@Override
	public final <T> T[] toArray(final T[] array) {
		return this.entries.values().toArray(array);
	}

	@Override
	public final boolean addAll(final Collection<? extends StatusSource> collection) {
		for (final StatusSource statusSource : collection) {
			this.entries.put(statusSource.getName(), statusSource);
		}

		return true;
	}

	@Override
	public final void clear() {
		this.entries.clear();
	}

	@Override
	public final boolean contains(final Object obj) {
		// Matching is by name only, so a different source object with the same name counts as
		// contained. Any other type, including null, gives false.
		if (obj instanceof StatusSource) {
			final StatusSource statusSource = (StatusSource) obj;
			return this.entries.containsKey(statusSource.getName());
		} else if (obj instanceof String) {
			final String name = (String) obj;
			return this.entries.containsKey(name);
		} else {
			return false;
		}
	}

	@Override
	public final boolean containsAll(final Collection<?> collection) {
		// Checks every element without stopping early. An empty collection gives true.
		boolean foundAll = true;

		for (final Object obj : collection) {
			foundAll &= contains(obj);
		}

		return foundAll;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}

		if (other == null) {
			return false;
		}

		if (StatusSourceSet.class != other.getClass()) {
			return false;
		}

		final StatusSourceSet that = (StatusSourceSet) other;
		return this.entries.equals(that.entries);
	}

	public final Map<String, StatusSource> getEntries() {
		// Returns the backing map itself, so puts and removes on it change this set directly.
		return this.entries;
	}

	@Override
	public final int hashCode() {
		return 31 + this.entries.hashCode();
	}

	@Override
	public final boolean isEmpty() {
		return this.entries.isEmpty();
	}

	@Override
	public final Iterator<StatusSource> iterator() {
		return this.entries.values().iterator();
	}

	@Override
	public final boolean remove(final Object obj) {
		if (obj instanceof StatusSource) {
			final StatusSource statusSource = (StatusSource) obj;
			return this.entries.remove(statusSource.getName()) != null;
		} else {
			if (obj instanceof String) {
				final String name = (String) obj;
				return this.entries.remove(name) != null;
			}
		}

		return false;
	}

	@Override
	public final boolean removeAll(final Collection<?> collection) {
		// The result is true if at least one element was removed, not only when all were.
		boolean removedAll = false;

		for (final Object entry : collection) {
			removedAll |= remove(entry);
		}

		return removedAll;
	}

	@Override
	public final boolean retainAll(final Collection<?> collection) {
		// Elements that are neither sources nor strings are ignored and keep nothing. For example,
		// with entries a, b and c, the argument ["a", source named "b", 5] keeps a and b, removes
		// c and returns true.
		final Set<String> statusSourceNames = new HashSet<>();

		for (final Object entry : collection) {
			if (entry instanceof StatusSource) {
				final StatusSource statusSource = (StatusSource) entry;
				statusSourceNames.add(statusSource.getName());
			} else if (entry instanceof String) {
				final String name = (String) entry;
				statusSourceNames.add(name);
			}
		}

		final Set<String> entriesToRemove = new HashSet<>(this.entries.keySet());
		entriesToRemove.removeAll(statusSourceNames);

		boolean removedAll = false;

		for (final String entry : entriesToRemove) {
			removedAll |= (this.entries.remove(entry) != null);
		}

		return removedAll;
	}

	@Override
	public final int size() {
		return this.entries.size();
	}

}
