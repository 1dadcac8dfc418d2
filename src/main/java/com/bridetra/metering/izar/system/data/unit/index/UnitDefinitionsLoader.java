/*
 * Reads the bundled unit definitions XML from the classpath into a UnitDefinitions object through
 * a static entry point. Any exception during lookup, parsing or closing is logged and turns into
 * an empty UnitDefinitions, so callers get no definitions instead of a failure.
 */
package com.bridetra.metering.izar.system.data.unit.index;

import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinitions;
import com.bridetra.metering.izar.system.data.utils.DefaultDefinitionPath;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UnitDefinitionsLoader {
    private static final Logger logger = LoggerFactory.getLogger(UnitDefinitionsLoader.class);

    private UnitDefinitionsLoader() {
    }

    public static UnitDefinitions load() {
        try {
            return loadDefinitions();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return new UnitDefinitions();
    }

    private static UnitDefinitions loadDefinitions() throws IOException {
        // The path is resolved as a class resource. Try-with-resources closes the stream after
        // parsing, even when reading throws.
        try (InputStream stream = UnitDefinitionsLoader.class.getResourceAsStream(DefaultDefinitionPath.UNIT_DEFINITIONS_DEFAULT_PATH.toString())) {
            return XmlStreams.read(UnitDefinitions.class, stream);
        }
    }
}
