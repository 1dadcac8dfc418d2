package com.bridetra.metering.izar.system.data.device.lookup;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinition;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;
import com.bridetra.metering.izar.system.data.utils.DefaultDefinitionPath;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * A utility class to load the device definitions from the configured XML Source
 */
public final class DeviceDefinitionLoader {
    private static final Logger logger = LoggerFactory.getLogger(DeviceDefinitionLoader.class);

    /**
     * Reads the device definitions from the configured XML source
     *
     * @return The device definitions
     * @throws IOException - if the XML source could not be read
     */
    public static DeviceDefinitions loadDeviceDefinitions() throws IOException {
        // Both streams are closed when this block ends; the result is fully built in memory before
        // then.
        try (InputStream inputStream = DeviceDefinitionLoader.class.getResourceAsStream(
                DefaultDefinitionPath.DEVICE_DEFINITIONS_DEFAULT_PATH.toString())) {
            DeviceDefinitions deviceDefinitions = XmlStreams.read(DeviceDefinitions.class, inputStream);
            Properties properties = new Properties();

            try (InputStream manufacturerMBusStream =
            DeviceDefinitionLoader.class.getResourceAsStream(
                        DefaultDefinitionPath.MANUFACTURER_MBUS_DEFAULT_PATH.toString())) {
                // A missing properties resource gives a null stream, and Properties.load then
                // throws NullPointerException, which loadOrEmpty catches.
                properties.load(manufacturerMBusStream);
            }

            // add manufacturer codes that only exist in the M-Bus manufacturer properties
            for (Object code : properties.stringPropertyNames()) {
                // Matching is case-insensitive. The properties only add unknown manufacturers or
                // fill a blank name; they never replace a name from the XML.
                Manufacturer existingManufacturer = deviceDefinitions.getManufacturer((String) code);
                if (existingManufacturer == null) {
                    deviceDefinitions
                            .addManufacturer(new Manufacturer((String) code, properties.getProperty((String) code)));
                } else if (StringUtils.isBlank(existingManufacturer.getName())) {
                    existingManufacturer.setName(properties.getProperty((String) code));
                }
            }

            // add placeholder devices for every generation of the DHW manufacturer
            Manufacturer dhwManufacturer = deviceDefinitions.getManufacturer("DHW");
            // DHW is created when the XML lacks it, so the placeholders below are always added.
            if (dhwManufacturer == null) {
                dhwManufacturer = new Manufacturer("DHW", "Development HW");
                deviceDefinitions.addManufacturer(dhwManufacturer);
            }
            List<DeviceDefinition> devices = dhwManufacturer.getDevices();

            // Copy the device definitions into another list and replace the original device definitions list.
            LinkedList<DeviceDefinition> deviceDefinitionsCopy = new LinkedList<DeviceDefinition>(devices);
            dhwManufacturer.setDevices(deviceDefinitionsCopy);

            Set<String> existingGenerations = new HashSet<String>();
            for (DeviceDefinition def : deviceDefinitionsCopy) {
                existingGenerations.add(def.getGeneration());
            }
            // Covers all 256 one-byte generations, 0x00 to 0xFF. Each one not yet defined for DHW
            // gets a device with key "DHW" and alarm type "undef". As all of them share that key,
            // DeviceIndex keeps one entry for them in its key maps but all of them in its
            // generation map.
            for (int gen = 0x00; gen <= 0xFF; gen++) {
                String genhex = HexString.getString(gen);
                if (!existingGenerations.contains(genhex)) {
                    deviceDefinitionsCopy.add(new DeviceDefinition("DHW", genhex, "undef"));
                }
            }
            return deviceDefinitions;
        }
    }

    /**
     * Tries to load the device definitions. If this is not possible then an <b>EMPTY</b> dataset will be returned.
     *
     * @return the device definitions
     */
    public static DeviceDefinitions loadOrEmpty() {
        // Any exception, including runtime ones, is logged and turned into an empty set, so this
        // method never throws.
        try {
            return loadDeviceDefinitions();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return new DeviceDefinitions();
        }
    }

    private DeviceDefinitionLoader() {
        super();
    }
}
