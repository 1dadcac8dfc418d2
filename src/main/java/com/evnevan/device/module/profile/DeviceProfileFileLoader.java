/*
 * Builds a lookup of device profiles once, when the singleton is created. The private constructor
 * runs init, which finds IDeviceFileProfile providers through ServiceLoader. It reads each
 * classpath resource a provider names into a SelectableConnectedMeter and files it under that
 * provider's device module, keyed by profile ID. The lookup is filled only during construction;
 * the public methods only read it, by profile ID, by device ID plus profile name, or as a sorted
 * list of every profile for one device ID.
 */
package com.evnevan.device.module.profile;

import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.evnevan.device.module.common.types.SelectableConnectedMeter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class DeviceProfileFileLoader.
 */
public class DeviceProfileFileLoader {

	/** The Constant INSTANCE. */
	public static final DeviceProfileFileLoader INSTANCE = new DeviceProfileFileLoader();

	private static final Logger LOG = LoggerFactory
			.getLogger(DeviceProfileFileLoader.class);

	/**
	 * init gives every EnumDeviceModule its own inner map, so the getters find a map for any
	 * module instead of null. Inner keys are profile IDs, and a later profile with the same ID
	 * replaces the earlier one.
	 */
	private final Map<EnumDeviceModule, Map<Integer, SelectableConnectedMeter>> profilemap = new EnumMap<>(
			EnumDeviceModule.class);

	/**
	 * Gets the device profile file.
	 * 
	 * @param deivceModule
	 *            the deivce module
	 * @param id
	 *            the id
	 * @return the device profile file
	 */
	public SelectableConnectedMeter getDeviceProfileFile(
			final EnumDeviceModule deivceModule, final int id) {
		final Map<Integer, SelectableConnectedMeter> profiles = this.profilemap
				.get(deivceModule);
		// Returns null when no profile with this ID was loaded for the module.
		return profiles.get(id);
	}

	/**
	 * Gets the device profile file.
	 * 
	 * @param deivceModule
	 *            the deivce module
	 * @param deviceId
	 *            the device id
	 * @param profileName
	 *            the profile name
	 * @return the device profile file
	 */
	public SelectableConnectedMeter getDeviceProfileFile(
			final EnumDeviceModule deivceModule, final int deviceId,
			final String profileName) {
		final Map<Integer, SelectableConnectedMeter> profiles = this.profilemap
				.get(deivceModule);
		// Linear scan that returns the first profile matching both device ID and profile name; if
		// several match, HashMap iteration order decides which one.
		for (final Map.Entry<Integer, SelectableConnectedMeter> entry : profiles
				.entrySet()) {
			final SelectableConnectedMeter devicefile = entry.getValue();
			final boolean matchingFile = devicefile.getDeviceID() == deviceId
					&& devicefile.getDeviceProfileName().equals(profileName);

			if (matchingFile) {
				return devicefile;
			}
		}

		return null;
	}

	/**
	 * Device file profile provider.
	 */
	private DeviceProfileFileLoader() {
		this.init();
	}

	private void init() {
		for (final EnumDeviceModule deviceModule : EnumDeviceModule.values()) {
			// Filling every module first means the put below and every getter always find an inner
			// map.
			this.profilemap.put(deviceModule, new HashMap<Integer, SelectableConnectedMeter>());
		}
		final ServiceLoader<IDeviceFileProfile> deviceFileProfiles = ServiceLoader
				.load(IDeviceFileProfile.class);

		for (final IDeviceFileProfile deviceFileProfile : deviceFileProfiles) {
			for (final SelectableConnectedMeter deviceFile : this
					.initProfileFile(deviceFileProfile)) {
				final EnumDeviceModule deivceModule = deviceFileProfile
						.getSupportedDevice();
				final Map<Integer, SelectableConnectedMeter> profiles = this.profilemap
						.get(deivceModule);
				profiles.put(deviceFile.getDeviceProfileID(), deviceFile);
			}
		}
	}

	private List<SelectableConnectedMeter> initProfileFile(
			final IDeviceFileProfile deviceFileProfile) {
		final List<SelectableConnectedMeter> profileList = new LinkedList<>();

		final Iterable<String> profiles = deviceFileProfile.getProfiles();
		for (final String keyFileName : profiles) {
			// Resource names resolve against this class, so a name starting with / is taken from
			// the classpath root. A missing resource is logged and skipped, and an exception while
			// parsing one file is logged without stopping the remaining files.
			try (InputStream is = this.getClass().getResourceAsStream(
					keyFileName)) {
				if (is == null) {
					LOG.error("cannot load {}", keyFileName);
					continue;
				}
				profileList.add(SelectableConnectedMeter.create(is, keyFileName));
			} catch (final Exception e) {
				LOG.error(e.getMessage(), e);
			}
		}
		return profileList;
	}

	/**
	 * Gets the device profiles.
	 * 
	 * @param deivceModule
	 *            the deivce module
	 * @param serialNumber
	 *            the device id to match
	 * @return the sorted device profiles
	 */
	public List<SelectableConnectedMeter> getDeviceProfiles(
			final EnumDeviceModule deivceModule, int serialNumber) {
		final List<SelectableConnectedMeter> profileList = new ArrayList<>();
		final Map<Integer, SelectableConnectedMeter> profiles = this.profilemap
				.get(deivceModule);
		for (final Map.Entry<Integer, SelectableConnectedMeter> entry : profiles
				.entrySet()) {
			final SelectableConnectedMeter profile = entry.getValue();
			if (profile.getDeviceID() == serialNumber) {
				profileList.add(profile);
			}
		}
		// Uses the natural ordering of SelectableConnectedMeter.
		Collections.sort(profileList);
		return profileList;
	}
}
