package com.norvezo.common.masters.rfmaster;

import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.utils.LogUtilsKt;
import com.norvezo.reader.db.model.CollectionMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Radian reader: the logging callbacks for the driver's command responses. Each logs the
 * response (its JSON, or type, command and message) at debug level, named by the command it
 * answers; largeLog splits long payloads over several lines.
 */
public class ItronRadianReader {
    private static final Logger log = LoggerFactory.getLogger(ItronRadianReader.class);

    /**
     * Radian collection methods with no AMR vendor type (AMRMode gives them none): they are read
     * with the fixed legacy command of their method instead of an AMR mode.
     */
    public static final CollectionMethod[] LEGACY_TYPES = { CollectionMethod.Cyble, CollectionMethod.PulseRF };

    /**
     * The driver connection the Radian commands are sent on (0 until a connection sets it).
     */
    private int connectionId;

    public int getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(int connectionId) {
        this.connectionId = connectionId;
    }

    private static void logNamedResponse(String name, CommandResponse response) {
        LogUtilsKt.largeLog(log, name + " response: " + response);
    }

    public static void logResponse(CommandResponse response) {
        logNamedResponse("Command", response);
    }

    public static void logCommandResponse(CommandResponse response) {
        logNamedResponse("Command", response);
    }

    public static void logResetAlarmsResponse(CommandResponse response) {
        logNamedResponse("Reset alarms", response);
    }

    public static void logResetAlarmsResult(CommandResponse response) {
        logNamedResponse("Reset alarms result", response);
    }

    public static void logAlarmResetResponse(CommandResponse response) {
        logNamedResponse("Alarm reset", response);
    }

    public static void logLorsaRelResponse(CommandResponse response) {
        logNamedResponse("Tamper reset", response);
    }

    /**
     * What a reconfiguration with a configuration profile hands to the reader (IReconfigure's
     * configuration): the meter serial, the index in litres, the profile's name and the content
     * URI of its file.
     */
    public static class ReconfigureWithProfileData {
        public String serial;
        public long indexL;
        public String profileName;
        public String profileFilename;
    }

    /**
     * What a reconfiguration without a profile hands to the reader: serial, index in litres and
     * whether the historic data is reset.
     */
    public static class SimpleReconfigureData {
        public String serial;
        public long indexL;
        public boolean resetHistoric;
    }
}
