package com.bridetra.metering.izar.system.data.devicetype.lookup;

import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinitions;
import com.bridetra.metering.izar.system.data.utils.DefaultDefinitionPath;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A loader class, which loads the {@link DeviceTypeDefinitions} from the default
 * definition (xml) file, which lies inside this module.
 * </p>
 *
 *
 */
public final class DeviceTypeDefinitionsLoader {
	
	private static final Logger LOG = LoggerFactory.getLogger(DeviceTypeDefinitionsLoader.class);

	/**
	 * Hidden constructor for utility class containing only static functionality.
	 */
	private DeviceTypeDefinitionsLoader() {
		super();
	}
	
	/**
	 * Loads the default {@link DeviceTypeDefinitions} xml document
	 * from this module and returns them.
	 * 
	 * @return {@link DeviceTypeDefinitions} from the default xml document, or empty definitions on failure
	 */
	public static DeviceTypeDefinitions load() {
		// Never throws: any failure while opening or parsing the bundled resource is logged, and
		// an empty DeviceTypeDefinitions is returned, so callers see no entries rather than an
		// exception.
		try{
			return readDefinitions();
		}
		catch (Exception e){
			LOG.error(e.getMessage(), e);
			return new DeviceTypeDefinitions();
		}
	}
	
	private static DeviceTypeDefinitions readDefinitions() throws IOException {
		// try-with-resources closes the stream after parsing, also when parsing fails.
		try (InputStream inputStream = DeviceTypeDefinitionsLoader.class.getResourceAsStream(DefaultDefinitionPath.DEVICETYPE_DEFINITIONS_DEFAULT_PATH.toString())) {
			return XmlStreams.read(DeviceTypeDefinitions.class, inputStream);
		}
	}
}
