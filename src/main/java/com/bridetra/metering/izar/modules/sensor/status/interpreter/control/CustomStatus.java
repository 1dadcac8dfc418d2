package com.bridetra.metering.izar.modules.sensor.status.interpreter.control;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interprets string statuses against a source looked up by id in a shared static map.
 */
public class CustomStatus
{
    private static final Map<String, StatusSource> statusSources = new HashMap<>();

    private final CustomStatusInterpreter statusInterpreter = new CustomStatusInterpreter();
    private final String statusValue;
    private final StatusSource statusSource;

    /**
     * Create a new custom status for values which are not transmitted as byte[]
     * but as Strings
     *
     * @param statusValue Current status as String value
     * @param statusSourceId The id of the source to interpret the status
     */
    public CustomStatus(final String statusValue, final String statusSourceId)
    {
        this.statusValue = statusValue;
        // An id not in the map leaves the source null. getStates then returns an empty list.
        this.statusSource = statusSources.get(statusSourceId);
    }

    public List<StatusDefinition> getStates()
    {
        if (statusSource == null)
        {
            return Collections.emptyList();
        }

        return statusInterpreter.interpretStatus(statusValue, statusSource);
    }
}
