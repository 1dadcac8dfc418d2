/*
 * Turns a single status byte into the matching named status definition from a status source. The
 * constructor indexes the source's exclusive status definitions by name, masks the byte down to
 * bits 7 to 5 and sets exactly one flag for that bit pattern. getSensorSpecificStates later maps
 * the set flag back to its definition by name, so the source must be given before any states are
 * read.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.prios;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Status of a PRIOS SCR frame, determined from bits 7, 6 and 5 of the status byte.
 */
public class PriosScrFrameStatus extends SensorStatus {

	/**
	 * Keys looked up in map, so each must equal the name of one of the source's exclusive
	 * definitions for its flag to yield that definition.
	 */
	private static final String PRIOS_SCR_COMMUNICATION_TIMEOUT = "communication_timeout";
    private static final String PRIOS_SCR_NO_ANSWER             = "no_answer";
    private static final String PRIOS_SCR_NO_ERROR              = "no_error";
    private static final String PRIOS_SCR_PROTOCOL_ERROR_ONE    = "mbus_protocol";
    private static final String PRIOS_SCR_PROTOCOL_ERROR_THREE  = "protocol_err3";
    private static final String PRIOS_SCR_PROTOCOL_ERROR_TWO    = "protocol_err2";

    /**
     * Exclusive definitions keyed by name; a later definition with a duplicate name replaces an
     * earlier one.
     */
    private final Map<String, StatusDefinition> map = new HashMap<String, StatusDefinition>();

    /**
     * The constructor sets exactly one of these flags, chosen by the top three status bits.
     */
    private boolean communicationTimeout;
    private boolean noAswer;
    private boolean noError;
    private boolean protocolErrorOne;
    private boolean protocolErrorThree;
    private boolean protocolErrorTwo;

	public PriosScrFrameStatus(StatusSource statusSource, byte status) {

		super(new byte[]{status}, statusSource);

        for (final StatusDefinition priosStatusDefinition : statusSource.getExclusiveStatusDefs()) {

            map.put(priosStatusDefinition.getName(), priosStatusDefinition);
        }

        // Only bits 7, 6 and 5 are evaluated.
		byte statusMask = (byte) (status & 0b11100000);

		 // Example: status 0xA7 masks to 0xA0 (pattern 101), so protocolErrorThree is set. The
		 // (byte) casts are needed because 0b10000000 and 0b10100000 exceed the byte range as int
		 // literals.
		 switch (statusMask) {

         case (byte) 0b10000000:			// 100: Protocol error 2

             protocolErrorTwo = true;
             break;

         case (byte) 0b00000000:			// 000: No error

             noError = true;
             break;

         case (byte) 0b00100000:			// 001: No answer

             noAswer = true;
             break;

         case (byte) 0b10100000:			// 101: Protocol error 3

             protocolErrorThree = true;
             break;

         case (byte) 0b01000000:			// 010: Communication timeout

             communicationTimeout = true;
             break;

         case (byte) 0b01100000:			// 011: Protocol error 1

             protocolErrorOne = true;
             break;

         // Only patterns 110 and 111 reach here, and both are reported as no error.
         default:

             noError = true;
     }

	}

    /**
     * Appends the definition named dataName only when isActive is true.
     */
    private void addStatusDefinitionIf(boolean isActive, String dataName, List<StatusDefinition> target) {

        if (isActive) {

            target.add(map.get(dataName));
        }
    }

    @Override
    public List<StatusDefinition> getSensorSpecificStates() {

        // A new list on each call; with one flag set it holds one entry.
        final List<StatusDefinition> statusDefs = new ArrayList<StatusDefinition>();

        addStatusDefinitionIf(noAswer,             PRIOS_SCR_NO_ANSWER, statusDefs);
        addStatusDefinitionIf(communicationTimeout, PRIOS_SCR_COMMUNICATION_TIMEOUT, statusDefs);
        addStatusDefinitionIf(protocolErrorOne,    PRIOS_SCR_PROTOCOL_ERROR_ONE, statusDefs);
        addStatusDefinitionIf(protocolErrorTwo,    PRIOS_SCR_PROTOCOL_ERROR_TWO, statusDefs);
        addStatusDefinitionIf(protocolErrorThree,  PRIOS_SCR_PROTOCOL_ERROR_THREE, statusDefs);
        addStatusDefinitionIf(noError,             PRIOS_SCR_NO_ERROR, statusDefs);

        return statusDefs;
    }
}
