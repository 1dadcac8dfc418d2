/*
 * Collects key strings in insertion order, duplicates included, and exposes them as a read-only
 * view; toString prints them as DefaultKeys{keys=[...]}.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IzarDefaultKeys {
	private final List<String> keys = new ArrayList<>();

	public void addKey(final String key) {
		this.keys.add(key);
	}

	public void addKeys(final Collection<String> keys) {
		this.keys.addAll(keys);
	}

	public List<String> getKeys() {
		// The view is backed by the list, so keys added afterwards appear in it too.
		return Collections.unmodifiableList(this.keys);
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("DefaultKeys{");
		builder.append("keys=");
		builder.append(this.keys);
		builder.append('}');
		return builder.toString();
	}

}
