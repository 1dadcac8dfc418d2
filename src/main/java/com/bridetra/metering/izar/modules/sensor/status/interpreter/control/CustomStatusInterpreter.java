/*
 * Matches a textual status against a status source's definitions by exact string equality with
 * each definition's value. Every parallel definition whose value equals the status is collected,
 * then at most one exclusive definition, the first match in list order, is appended. A null or
 * empty status, a missing source, or a source with no definitions all yield an empty list.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to interpret statuses which are not transferred
 * as byte[] but as Strings.
 */
public class CustomStatusInterpreter
{
    private static final Logger LOG = LoggerFactory.getLogger(CustomStatusInterpreter.class);

    public List<StatusDefinition> interpretStatus(final String status, final StatusSource statusSource)
    {
        if(status == null || status.isEmpty())
        {
            return Collections.emptyList();
        }

        if(statusSource == null)
        {
            LOG.warn("There are is status source definition for the status {}", status);
            return Collections.emptyList();
        }

        List<StatusDefinition> parallelStatusDefinitions = statusSource.getParallelStatusDefs();
        List<StatusDefinition> exclusiveStatusDefinitions = statusSource.getExclusiveStatusDefs();

        if(parallelStatusDefinitions.isEmpty() && exclusiveStatusDefinitions.isEmpty())
        {
            return Collections.emptyList();
        }

        List<StatusDefinition> result = new ArrayList<>();
        for(StatusDefinition parallelStatusDefinition: parallelStatusDefinitions)
        {
            // status was checked for null above, so calling equals on it cannot throw; a
            // definition with a null value simply never matches.
            if(status.equals(parallelStatusDefinition.getValue()))
            {
                result.add(parallelStatusDefinition);
            }
        }

        // There is only one exclusive status possible
        for(StatusDefinition execlusiveStatusDefinition: exclusiveStatusDefinitions)
        {
            if (status.equals(execlusiveStatusDefinition.getValue()))
            {
                result.add(execlusiveStatusDefinition);
                // Stopping at the first hit keeps the result to one exclusive definition even when
                // several share the same value.
                break;
            }
        }

        return result;
    }
}
