package com.bridetra.metering.izar.module.readout.impl.mioty;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.system.data.manufacturer.OuiManufacturerLookup;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * The plugins are loaded once, when the singleton is created.
 */
public final class MiotyDevicePluginRegistry
{
	/**
	 * Slf4j logger
	 */
	private static final Logger logger = LoggerFactory.getLogger( MiotyDevicePluginRegistry.class );

	/** Singleton instance */
	public static final MiotyDevicePluginRegistry INSTANCE = new MiotyDevicePluginRegistry();

	/**
	 * Instances of Mioty plugins indexed by manufacturer code (optionally followed by "#" and device type).
	 */
	private Map<String, IMiotyDevicePluginSPI> pluginsByKey = new HashMap<>();

	/**
	 * Loads all IMiotyDevicePluginSPI plugins
	 * @param classLoader - classloader used to find the plugins
	 */
	private void loadPlugins( final ClassLoader classLoader )
	{
		final Map<String, IMiotyDevicePluginSPI> pluginsByKey0 = new HashMap<>();

		for( IMiotyDevicePluginSPI plugin : ServiceLoader.load( IMiotyDevicePluginSPI.class, classLoader ) )
		{
			//initialise plugin and register its supported devices
			for( IMiotyDevicePluginSPI.DeviceFilterMioty supporteddevice : plugin.initialize() )
			{
				String key = supporteddevice.getManufacturer();
				HexString hType = supporteddevice.getType();
				if( hType != null )
				{
					// Keys take the form "CODE#TYPE" when a type is given, and plain "CODE"
					// otherwise.
					key += "#" + hType;
				}

				// With duplicate keys, the plugin found later in ServiceLoader order replaces the
				// earlier one.
				pluginsByKey0.put( key, plugin );
			}
		}

		//only exchange after ok
		pluginsByKey = pluginsByKey0;
	}

	/**
	 * Finds the tasks supported by the plugin registered for the manufacturer of the frame
	 * @param userFrameHexString - user frame as hex string
	 * @param encoding - transmission encoding
	 * @param lastMeterIds - last meter ids
	 * @return supported tasks, empty if no plugin is found
	 */
	public final List<ITask<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>> findTasks( final String userFrameHexString,
			final EnumTransmissionEncoding encoding, final Map<String, String> lastMeterIds )
	{
		IMiotyDevicePluginSPI plugin = null;

		// Takes the 16 hex characters after the first one. StringUtils.substring is null-safe and
		// clamps the indexes for short input.
		EUI64 frameEui64 = new EUI64( StringUtils.substring( userFrameHexString, 1, 17 ) );
		final Manufacturer mnf = OuiManufacturerLookup.INSTANCE.findManufacturer( frameEui64 );
		if( mnf != null )
		{
			final String manufactureId = mnf.getCode();
			final String deviceType = "";
			if( StringUtils.isNotEmpty( deviceType ) )
			{
				plugin = pluginsByKey.get( manufactureId + "#" + deviceType );
				if( plugin == null )
				{
					plugin = pluginsByKey.get( manufactureId );
				}
			}
			else
			{
				// Only plugins registered under the plain manufacturer code are found here. Keys
				// with "#" and a type are never matched.
				plugin = pluginsByKey.get( manufactureId );
			}
		}

		if( plugin != null )
		{
			return plugin.getSupportedTasks( userFrameHexString, encoding, lastMeterIds );
		}

		// Returned both when the manufacturer is unknown and when no plugin is registered for it.
		return Collections.emptyList();
	}

	/**
	 * Constructor
	 */
	private MiotyDevicePluginRegistry()
	{
		// This uses the context class loader of the thread that first initialises this class.
		loadPlugins( Thread.currentThread().getContextClassLoader() );
	}
}
