/*
 * Groups timestamped event messages into lists, and bundles those lists into a data package that
 * reports itself as type ELP. Each list carries its own start and end time. Callers build
 * IzarEventListEntry values, add them to an IzarEventList, then add that list to the package.
 * Insertion order is kept at both levels.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IzarEventListPackage extends IzarDataPackage {
	/**
	 * Immutable pair of a time value and a message; either may be null, since neither constructor
	 * argument is checked.
	 */
	public static class IzarEventListEntry {
		private final String message;
		private final Long time;

		public IzarEventListEntry(final Long time, final String message) {
			this.time = time;
			this.message = message;
		}

		public String getMessage() {
			return this.message;
		}

		public Long getTime() {
			return this.time;
		}

	}

	public static class IzarEventList {
		/**
		 * Entries keep insertion order, duplicates included; they are neither sorted by time nor
		 * checked against timeStart or timeEnd.
		 */
		private final List<IzarEventListEntry> events = new ArrayList<>();
		private final Long timeStart;
		private final Long timeEnd;

		public IzarEventList(final Long timeStart, final Long timeEnd) {
			this.timeStart = timeStart;
			this.timeEnd = timeEnd;
		}

		public void addEvent(final IzarEventListEntry event) {
			this.events.add(event);
		}

		public void addEvent(final Long time, final String message) {
			this.addEvent(new IzarEventListEntry(time, message));
		}

		public void addEvents(final Collection<IzarEventListEntry> events) {
			this.events.addAll(events);
		}

		public List<IzarEventListEntry> getEvents() {
			// Read-only view over the live list, so events added later also show up in a view
			// obtained earlier.
			return Collections.unmodifiableList(this.events);
		}

		public Long getTimeEnd() {
			return this.timeEnd;
		}

		public Long getTimeStart() {
			return this.timeStart;
		}

	}

	/**
	 * Lists only grow through addList, and getLists exposes them through the same kind of
	 * read-only live view.
	 */
	private final List<IzarEventList> lists = new ArrayList<>();

	public IzarEventListPackage(final IzarDataPackageInfo info) {
		super(info);
	}

	public void addList(final IzarEventList elList) {
		this.lists.add(elList);
	}

	public List<IzarEventList> getLists() {
		return Collections.unmodifiableList(this.lists);
	}

	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.ELP;
	}

}
