/*
 * Builds selection keys for data records, each made of a base name, a list of string arguments and
 * a standalone flag. The static factories make a plain record or start a DerivedDataRecord builder
 * from an existing record. The builder collects extra arguments in order and then creates a new
 * record. That record keeps the parent's name, and its arguments are the parent's arguments
 * followed by the collected ones.
 */
package com.evnevan.device.module.common.types;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SelectableDataRecord extends AbstractSelectionKey {

	public static DerivedDataRecord create(SelectableDataRecord base) {
		return new DerivedDataRecord(base);
	}

	public static SelectableDataRecord create(String baseKey) {
		return new SelectableDataRecord(true, baseKey);
	}

	public static SelectableDataRecord create(String baseKey, boolean standalone) {
		return new SelectableDataRecord(standalone, baseKey);
	}

	private final boolean standalone;

	private SelectableDataRecord(boolean standalone, String baseKey, String... args) {
		super("SelectableDataRecord", baseKey, args);
		this.standalone = standalone;
	}

	public final boolean isStandalone() {
		return standalone;
	}

	public static class DerivedDataRecord {

		private final List<String>		arguments	= new LinkedList<>();
		private final SelectableDataRecord parent;

		/**
		 * The Integer is unboxed here, so a null number throws NullPointerException.
		 */
		public DerivedDataRecord add(final Integer number) {
			arguments.add(Integer.toString(number));
			return this;
		}

		/**
		 * Flattens another record into this list: its name first, then its arguments. A null
		 * record adds nothing.
		 */
		public DerivedDataRecord add(final SelectableDataRecord number) {
			if (number != null) {
				arguments.add(number.getName());
				if (!number.getArgs().isEmpty()) {
					arguments.addAll(number.getArgs());
				}
			}
			return this;
		}

		public DerivedDataRecord add(String str) {
			arguments.add(str);
			return this;
		}

		public SelectableDataRecord create() {
			return create(true);
		}

		/**
		 * Example: from TARIFF_1 (name TARIFF, args [1]) adding HIGHRES yields name TARIFF with
		 * args [1, HIGHRES]. The parent's standalone flag is not carried over, so it must be
		 * passed here.
		 */
		public SelectableDataRecord create(boolean standalone) {
			final ArrayList<String> tmpargs = new ArrayList<>();
			tmpargs.addAll(parent.getArgs());
			tmpargs.addAll(arguments);
			return new SelectableDataRecord(standalone, parent.getName(), tmpargs.toArray(new String[tmpargs.size()]));
		}

		@Override
		public String toString() {
			// Each call builds a new standalone record just to read its key.
			return create().getKey();
		}

		public DerivedDataRecord(SelectableDataRecord base) {
			this.parent = base;
		}
	}
}
