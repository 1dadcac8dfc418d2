package com.bridetra.metering.izar.module.readout.impl.plugin.lora;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.ILoraDevicePluginSPI;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaLora;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextLora;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Registry of LORA device plugins, keyed by manufacturer.
 * </p>
 * <p>
 * A device plugin provides the tasks supported by a device.
 * </p>
 */
public final class LoraPluginRegistry {

	/**
	 * Created eagerly at class initialization, using the context class loader of the thread that
	 * first touches this class.
	 */
	public static final LoraPluginRegistry INSTANCE = new LoraPluginRegistry();

	private Map<String, ILoraDevicePluginSPI> pluginsByManufacturer = new HashMap<>();

	/**
	 * Load all plugins available to the given class loader.
	 * 
	 * @param clssl
	 *            class loader to use for loading
	 */
	private void loadPlugins(final ClassLoader clssl) {
		final Map<String, ILoraDevicePluginSPI> found = new HashMap<>();
		for (final ILoraDevicePluginSPI spi : ServiceLoader.load(
				ILoraDevicePluginSPI.class, clssl)) {
			for (final ILoraDevicePluginSPI.DeviceFilterLora cur : spi
					.initialize()) {
				// One plugin may claim several manufacturers. For a repeated manufacturer, the
				// plugin loaded later wins.
				found.put(cur.getDeviceId(), spi);
			}
		}
		// The map is built separately and then assigned in one step, so the field never holds a
		// partly filled map.
		pluginsByManufacturer = found;
	}

	/**
	 * Return list of LORA tasks supported by a device.
	 * 
	 * @param deviceId
	 *            an identifier code
	 * @param encryption
	 *            transmission encoding
	 * @param ctx
	 *            device context values
	 * @return list of supported LORA tasks
	 */
	public List<ITask<TwoWaySecurityContextLora, TwoWayProtocolSpecificaLora>> getTasks(
			final String deviceId,
			final EnumTransmissionEncoding encryption, final Map<String, String> ctx) {
		ILoraDevicePluginSPI plgin = null;
		if (!StringUtils.isEmpty(deviceId)) {
			// Only this one literal key is looked up. Any device id containing it anywhere selects
			// that plugin, and every other id gets no plugin.
			if (deviceId.contains("94A40C")) {
				plgin = pluginsByManufacturer.get("94A40C");
			}
		}
		if (plgin != null) {
			return plgin.getSupportedTasks(deviceId, encryption, ctx);
		} else {
			// A null or empty device id, or no registered plugin, yields this immutable empty
			// list.
			return Collections.emptyList();
		}
	}

	private LoraPluginRegistry() {
		final ClassLoader classl = Thread.currentThread()
				.getContextClassLoader();
		loadPlugins(classl);
	}
}
