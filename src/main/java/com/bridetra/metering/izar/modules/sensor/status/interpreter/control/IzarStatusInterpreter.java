/*
 * Decodes a binary sensor status into a source's status definitions by treating the bytes as a bit
 * set. Bits outside an optional valid-bit mask from the source's interpretation information are
 * cleared first. Parallel definitions then claim their bit patterns in list order, removing the
 * matched bits, and at most one exclusive definition must equal exactly what remains. Any bits
 * still set afterwards add UNKNOWN_STATUS_DEFINITION.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.InterpretationInformation;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IzarStatusInterpreter
{
    private static final Logger LOG = LoggerFactory.getLogger(IzarStatusInterpreter.class);

    public List<StatusDefinition> interpretStatus(final byte[] status, final StatusSource statusSource)
    {
        return interpretStatus(status, statusSource, false);
    }

    /**
     * With include_null_bit_patterns true an all-zero status is still matched: every parallel
     * definition with an empty pattern matches, and so does the first exclusive one with an empty
     * pattern.
     */
    public List<StatusDefinition> interpretStatus(final byte[] status, final StatusSource statusSource, final boolean include_null_bit_patterns)
    {
        if(status == null)
        {
            return Collections.emptyList();
        }

        // BitSet.valueOf is little-endian: bit 0 is the lowest bit of status[0], bit 8 the lowest
        // of status[1].
        BitSet statusBitSet = BitSet.valueOf(status);

        if(!include_null_bit_patterns && statusBitSet.length() == 0)
        {
            return Collections.emptyList();
        }

        if(statusSource == null)
        {
            LOG.debug("There are no interpretation rules for the status {}", statusBitSet.toLongArray());
            return Collections.emptyList();
        }

        InterpretationInformation interpretationInformation = statusSource.getInterpretationInfo();

        BitSet validBits = new BitSet(0);
        if(interpretationInformation != null)
        {
            Map<String, String> info = interpretationInformation.getInterpretationInformation();

            if(info.containsKey("validBitMask"))
            {
                String validBitMaskHexString = info.get("validBitMask");

                try
                {
                    // The first two characters are dropped before hex decoding; a malformed
                    // remainder aborts with an empty list.
                    validBitMaskHexString = validBitMaskHexString.substring(2);

                    byte[] validBitMaskBytes = HexString.getByteArray(validBitMaskHexString);

                    validBits = BitSet.valueOf(validBitMaskBytes);
                }
                catch(HexStringException ex)
                {
                    LOG.error("The defined valid bit mask is invalid.", ex);
                    return Collections.emptyList();
                }
            }
        }

        if ( !validBits.isEmpty())
        {
            statusBitSet.and(validBits);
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
            BitSet defBitSet = parallelStatusDefinition.getBitPattern();
            BitSet resultBitSet = (BitSet)statusBitSet.clone();
            resultBitSet.and(defBitSet);

            // Subset test: the definition matches when all of its bits are set in the status, e.g.
            // status bits {1,2} and pattern {1}.
            if(resultBitSet.equals(defBitSet))
            {
                result.add(parallelStatusDefinition);
                // XOR clears the matched bits, so a later overlapping definition cannot claim them
                // again and they no longer count as unknown; in the example {2} remains.
                statusBitSet.xor(defBitSet);
            }
        }

        // There is only one exclusive status possible
        for(StatusDefinition execlusiveStatusDefinition: exclusiveStatusDefinitions)
        {
            BitSet defBitSet = execlusiveStatusDefinition.getBitPattern();

            BitSet resultBitSet = (BitSet)statusBitSet.clone();
            // Unlike the parallel test this needs exact equality with the leftover bits: with {2}
            // left, pattern {2} matches, but pattern {2,3} does not.
            if(resultBitSet.equals(defBitSet))
            {
                result.add(execlusiveStatusDefinition);
                statusBitSet.xor(defBitSet);
                break;
            }
        }

        if(!statusBitSet.isEmpty())
        {
            result.add(StatusDefinition.UNKNOWN_STATUS_DEFINITION);
        }

        return result;
    }
}
