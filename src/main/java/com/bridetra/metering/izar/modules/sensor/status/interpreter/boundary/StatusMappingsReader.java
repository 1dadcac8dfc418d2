/*
 * Loads the status mapping configuration from an XML resource on the classpath and turns it into a
 * lookup of sensor types by name. getSensorTypesAsMapV2R0 reads the V2R0 resource through
 * getStatusMappings, then getSensorTypesAsMap copies each mapping's status sources into a new
 * SensorType. toInputStream goes the other way and writes a mappings object back to XML held in
 * memory. All members are static and the constructor is private.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorStatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StatusMappingsReader
{
    public static final String STATUS_MAPPINGS_V2R0_PATH = "/config/status_mappings_v2r0.xml";
    private static final Logger LOG = LoggerFactory.getLogger(StatusMappingsReader.class);

    private StatusMappingsReader()
    {
    }

    /**
     * Unchecked, so callers of the public getters need not declare it; it wraps the IOException
     * raised while reading or closing the resource.
     */
    public static class ConfigurationNotFoundException extends RuntimeException
    {
        private static final long serialVersionUID = -6705866449299142656L;

        public ConfigurationNotFoundException(final String message, final Throwable cause)
        {
            super(message, cause);
        }
    }

    private static Map<String, SensorType> getSensorTypesAsMap(final StatusMappings statusMappings)
    {
        Map<String, SensorType> result = new HashMap<>();
        for(StatusMapping sm: statusMappings.getSensorStatusMappings())
        {
            // Assumes every entry from getSensorStatusMappings is a SensorStatusMapping; any other
            // subtype makes this cast throw ClassCastException.
            SensorType st = new SensorType(((SensorStatusMapping)sm).getSensorTypeName());
            for (StatusSource ss: sm.getStatusSources())
            {
                st.addStatusSource(ss);
            }

            // Keyed by sensor type name, so a later mapping with the same name replaces the
            // earlier one.
            result.put(st.getName(), st);
        }
        return result;
    }

    public static Map<String, SensorType> getSensorTypesAsMapV2R0()
    {
        return getSensorTypesAsMap(getStatusMappingsV2R0());
    }

    private static StatusMappings getStatusMappings(final String path)
    {
        try (InputStream source = StatusMappingsReader.class.getResourceAsStream(path))
        {
            return XmlStreams.read(StatusMappings.class, source);
        }
        catch (final IOException e)
        {
            // The failure is logged here and then rethrown wrapped, so callers receive the cause
            // as well.
            LOG.error("The default status mappings cannot be loaded.", e);
            throw new ConfigurationNotFoundException("The default status mappings cannot be loaded.", e);
        }
    }

    public static StatusMappings getStatusMappingsV2R0()
    {
        return getStatusMappings(STATUS_MAPPINGS_V2R0_PATH);
    }

    public static InputStream toInputStream(final StatusMappings statusMappings) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        XmlStreams.write(statusMappings, baos);
        // The whole document is serialized into the byte array before the stream is built, so a
        // write failure shows up here as IOException rather than while the caller reads.
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
