package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * headEndRole starts as MDM only through the no-arg and copy constructors; the all-args
 * constructor stores whatever is passed, including null.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DataSource {
	/*----------------------------------------------------------------
	 * DATA MEMBERS
	 *----------------------------------------------------------------*/

	/**
	 * The name of the DataSource.
	 */
	private String name;

	/**
	 * The unique identifier of the DataSource within the module.
	 */
	private String uuid;

	/**
	 * Role played for all the exports.
	 */
	private EnumHeadEndRole headEndRole = EnumHeadEndRole.MDM;

	/**
	 * Human readable short description
	 */
	private String desc;

	/**
	 * Read the data on device connection ?
	 */
	private boolean automatic;

	/**
	 * The uid of devices that will use this type of reception algorithm.In case of broadcast, shall contain primary interface uid.
	 */
	private Set<String> deviceUids;

	/**
	 * The parameters to fill the reception algorithm.
	 */
	private List<ReceptionFilterElt> filters;

	/**
	 * The exports of this DataSource.
	 */
	private List<ExportDesc> exports;

	/**
	 * Shallow copy: the set and lists are shared with source, so changes through either object
	 * show in both. A null source leaves the defaults.
	 */
	public DataSource(DataSource source) {
		this();
		if (source != null) {
			this.name = source.name;
			this.uuid = source.uuid;
			this.headEndRole = source.headEndRole;
			this.desc = source.desc;
			this.automatic = source.automatic;
			this.deviceUids = source.deviceUids;
			this.filters = source.filters;
			this.exports = source.exports;
		}
	}

	/*----------------------------------------------------------------
	 * METHODS
	 *----------------------------------------------------------------*/

	private List<ExportDesc> getExports(EnumExportType pExportType) {
		// A new list on each call, so adding to it never changes exports. It is empty when there
		// are no exports.
		List<ExportDesc> ret = new ArrayList<>();
		if (exports != null) {
			for (ExportDesc ed : exports) {
				if (ed.getExportType() == pExportType) {
					ret.add(ed);
				}
			}
		}
		return ret;
	}

	public boolean canEqual(Object o) {
		return o instanceof DataSource;
	}

	/**
	 * The collection is created on first access so callers can add to it directly, and it is never
	 * null afterwards.
	 */
	public final List<ExportDesc> getExports() {
		if (exports == null) {
			exports = new ArrayList<>();
		}
		return exports;
	}

	public final Set<String> getDeviceUids() {
		if (deviceUids == null) {
			deviceUids = new HashSet<>();
		}
		return deviceUids;
	}

	public final List<ReceptionFilterElt> getFilters() {
		if (filters == null) {
			filters = new ArrayList<>();
		}
		return filters;
	}

	public List<ExportDesc> getAdpExports() {
		return getExports(EnumExportType.ADP);
	}

	public List<ExportDesc> getAllExports() {
		// Read-only view of the live list, so later changes to exports show through it.
		return Collections.unmodifiableList(getExports());
	}

	public List<ExportDesc> getDdpExports() {
		return getExports(EnumExportType.DDP);
	}

	public List<ExportDesc> getMdpExports() {
		return getExports(EnumExportType.MDP);
	}
}
