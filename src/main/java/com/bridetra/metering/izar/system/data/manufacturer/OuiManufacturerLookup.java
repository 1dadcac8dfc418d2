/*
 * Maps IEEE-assigned EUI64 device identifiers to manufacturers using a properties table. The table
 * is loaded once from the classpath when the shared singleton is created. A lookup tries the
 * identifier's hex prefixes from longest to shortest, so a more specific assignment wins over a
 * broader one.
 */
package com.bridetra.metering.izar.system.data.manufacturer;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * The class looks-up manufacturers from OUIs numbers.
 */
public final class OuiManufacturerLookup {

    private static final Logger logger = LoggerFactory.getLogger(OuiManufacturerLookup.class);

    /**
     * Created eagerly at class initialisation, so the resource is read only once per class loader.
     */
    public static final OuiManufacturerLookup INSTANCE = new OuiManufacturerLookup();

    private final Properties ouiProperties;

    private OuiManufacturerLookup() {

        ouiProperties = new Properties();

        // A missing resource yields null, which leaves the table empty. Every lookup then returns
        // null.
        try (InputStream inputStream = OuiManufacturerLookup.class.getResourceAsStream("/config/default/ieee-oui.properties")) {

            if (inputStream != null) {
                ouiProperties.clear();
                ouiProperties.load(inputStream);
            }

        } catch (IOException ex) {
            // The instance is still created after a read failure, with whatever entries were read
            // before it, possibly none.
            logger.error("Cannot load the OUI definition", ex);
        }
    }

    /**
     * Lookup a manufacturer from an OUI (IEEE assigned EUI64 identifier), trying prefixes of 9, 7 and 6 hex. digits.
     *
     * @param eui64 a valid EUI64 in hex.
     *
     * @return the looked-up manufacturer or null if not found
     */
    public final Manufacturer findManufacturer(EUI64 eui64) {

        if (eui64 == null) {
            return null;
        }

        String deviceIdentifier = eui64.getDeviceId();

        // Short identifiers are safe, because StringUtils.substring clamps to the string length.
        // For example, "0123456789AB" is tried as "012345678", then "0123456", then "012345".
        String id = StringUtils.substring(deviceIdentifier, 0, 9);
        String manufacturerName = ouiProperties.getProperty(id);

        // A key mapped to an empty value counts as not found and falls through to the shorter
        // prefix.
        if (StringUtils.isNotEmpty(manufacturerName)) {
            return new Manufacturer(id, manufacturerName);
        }

        id = StringUtils.substring(deviceIdentifier, 0, 7);
        manufacturerName = ouiProperties.getProperty(id);

        if (StringUtils.isNotEmpty(manufacturerName)) {
            return new Manufacturer(id, manufacturerName);
        }

        id = StringUtils.substring(deviceIdentifier, 0, 6);
        manufacturerName = ouiProperties.getProperty(id);

        if (StringUtils.isNotEmpty(manufacturerName)) {
            return new Manufacturer(id, manufacturerName);
        }

        return null;
    }


}
