/*
 * Maps M-Bus device identities to device plugins found through the Java ServiceLoader, and asks
 * the matching plugin for the two-way tasks a given device supports. The single INSTANCE builds
 * the map once when the class is initialised, using the context class loader of the thread that
 * first touches the class. findTasks then turns a secondary address into lookup keys and tries
 * them from most to least specific. It returns an empty list when nothing matches.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaMBus;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextMBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.commons.lang3.StringUtils;

public final class DevicePluginRegistry {

	/**
	 * Starts as an empty map and is replaced in one assignment once loading has finished, so
	 * readers never see a half-filled map.
	 */
	private Map<String, IMBusDevicePluginSPI> pluginsByKey;

	public static final DevicePluginRegistry INSTANCE = new DevicePluginRegistry();

	private DevicePluginRegistry() {
		pluginsByKey = Collections.emptyMap();

		final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		this.loadPlugins(classLoader);
	}

	private void loadPlugins(final ClassLoader classLoader) {
		final Map<String, IMBusDevicePluginSPI> pluginsByKey = new HashMap<String, IMBusDevicePluginSPI>();
		final ServiceLoader<? extends IMBusDevicePluginSPI> pluginLoader = ServiceLoader.load(IMBusDevicePluginSPI.class, classLoader);
		for (final IMBusDevicePluginSPI plugin : pluginLoader) {
			// Each plugin can register several filters, and each filter adds one key. If two
			// filters produce the same key, the one loaded later silently replaces the earlier
			// one.
			for (final IMBusDevicePluginSPI.DeviceFilterMBus filter : plugin.initialize()) {
				// key is manufacturer, optionally followed by version and medium
				String key = filter.getManufacturer().toString();
				final HexString version = filter.getVersion();
				// Medium counts only when a version is present. A filter with a medium but no
				// version registers under the manufacturer alone, so it matches every device of
				// that manufacturer.
				if (version != null) {
					final HexString medium = filter.getMedium();
					if (medium == null) {
						key += version;
					} else {
						key += version.toString() + medium;
					}
				}
				pluginsByKey.put(key, plugin);
			}
		}
		this.pluginsByKey = pluginsByKey;
	}

	public final List<ITask<TwoWaySecurityContextMBus, TwoWayProtocolSpecificaMBus>> findTasks(final String secondaryAddress,
			final EnumTransmissionEncoding transmissionEncoding, final Map<String, String> manufacturerParameter) {

		IMBusDevicePluginSPI devicePlugin;
		// A null or empty address skips the lookup entirely, and the method returns an empty list.
		if (StringUtils.isEmpty(secondaryAddress)) {
			devicePlugin = null;
		} else {
			final MbusSecondaryAddress address = new MbusSecondaryAddress(secondaryAddress);
			final String manufacturerCode = HexString.getString(address.getManufacturer().getManufacturerCode());
			final String mediumCode = HexString.getString(new byte[] { address.getType() });
			final String versionCode = HexString.getString(new byte[] { address.getVersion() });

			// most specific match first, then fall back to less specific keys
			String key = String.format("%s%s%s", manufacturerCode, versionCode, mediumCode);
			// Keys are built in the same order used at registration: manufacturer, then version,
			// then medium. A match depends on these hex strings having exactly the same text as
			// the registered keys.
			devicePlugin = pluginsByKey.get(key);
			if (devicePlugin == null) {
				key = String.format("%s%s", manufacturerCode, versionCode);
				devicePlugin = pluginsByKey.get(key);
				if (devicePlugin == null) {
					key = String.format("%s", manufacturerCode);
					devicePlugin = pluginsByKey.get(key);
				}
			}
		}
		if (devicePlugin != null) {
			return devicePlugin.getSupportedTasks(secondaryAddress, transmissionEncoding, manufacturerParameter);
		} else {
			return Collections.emptyList();
		}
	}
}
