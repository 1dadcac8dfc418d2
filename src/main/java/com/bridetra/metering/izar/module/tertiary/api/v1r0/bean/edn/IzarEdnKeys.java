/*
 * Bundles three key sets into one data package of type EDN. Default keys sit in an
 * IzarDefaultKeys, and per-device keys sit in separate lists for devices and for data
 * concentrators. The add methods only append, so duplicates and insertion order are kept. The list
 * getters hand out read-only views of the live lists.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IzarEdnKeys extends IzarDataPackage {
	/**
	 * All three holders are created in the constructor and never replaced, so they are never null.
	 */
	private final IzarDefaultKeys defaultKeys;
	private final List<IzarDeviceKey> deviceKeys;

	private final List<IzarDeviceKey> dataConcentratorKeys;

	public IzarEdnKeys(final IzarDataPackageInfo info) {
		super(info);
		this.defaultKeys = new IzarDefaultKeys();
		this.deviceKeys = new ArrayList<>();
		this.dataConcentratorKeys = new ArrayList<>();

	}

	public void addDataConcentratorDeviceKey(final IzarDeviceKey key) {
		this.dataConcentratorKeys.add(key);
	}

	public void addDataConcentratorDeviceKeys(final Collection<IzarDeviceKey> keys) {
		// ArrayList.addAll throws NullPointerException on a null collection; null elements inside
		// it are stored as they are.
		this.dataConcentratorKeys.addAll(keys);
	}

	public void addDefaultKey(final String key) {
		this.defaultKeys.addKey(key);
	}

	public void addDefaultKeys(final Collection<String> keys) {
		this.defaultKeys.addKeys(keys);
	}

	public void addDeviceDeviceKey(final IzarDeviceKey key) {
		this.deviceKeys.add(key);
	}

	public void addDeviceDeviceKeys(final Collection<IzarDeviceKey> keys) {
		this.deviceKeys.addAll(keys);
	}

	public List<IzarDeviceKey> getDataConcentratorKeys() {
		return Collections.unmodifiableList(this.dataConcentratorKeys);
	}

	public IzarDefaultKeys getDefaultKeys() {
		// Returns the holder itself, not a copy, so calling addKey on the result changes this
		// package's default keys.
		return this.defaultKeys;
	}

	public List<IzarDeviceKey> getDeviceKeys() {
		return Collections.unmodifiableList(this.deviceKeys);
	}

	@Override
	public EnumHyTertiaryType getType() {
		return EnumHyTertiaryType.EDN;
	}

	@Override
	public String toString() {
		// Nested objects print via their own toString, giving for example
		// EdnKeys{defaultKeys=DefaultKeys{keys=[...]}, deviceKeys=[DeviceKey{...}],
		// dataConcentratorKeys=[]}.
		final StringBuilder builder = new StringBuilder();
		builder.append("EdnKeys{");
		builder.append("defaultKeys=");
		builder.append(this.defaultKeys);
		builder.append(", deviceKeys=");
		builder.append(this.deviceKeys);
		builder.append(", dataConcentratorKeys=");
		builder.append(this.dataConcentratorKeys);
		builder.append('}');
		return builder.toString();
	}

}
