/*
 * Builds five fixed SensorType catalogues once, when the class is initialised, and hands out their
 * status sources by sensor-type name. Each catalogue maps raw status values to named
 * StatusDefinitions that carry a Severity and an EnumErrorFlag name. Each private builder creates
 * one or more StatusSource objects keyed by a StatusSource.Name identifier, fills them with
 * parallel or exclusive definitions, may attach a validBitMask through InterpretationInformation,
 * and adds them to a new SensorType. The static fields hold the results, and
 * getDefaultStatusSource picks one of them with a string switch and asks it for the requested
 * source. The rs232 catalogue reuses a source from the error report catalogue, so the fields must
 * be initialised in their declared order.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;

/**
 * Provides the default status mappings of the known sensor types.
 */
public final class DefaultStatusMappingsProvider {


    // inner constants

    private static final SensorType DEFAULT_IZAR_SENSOR_TYPE = getDefaultIzarSensorType();
    private static final SensorType DEFAULT_SCR_SENSOR_TYPE = getDefaultScrSensorType();

    /**
     * Must stay above DEFAULT_RS_232_SENSOR_TYPE. Static initialisers run top to bottom and
     * getDefaultRs232SensorType reads this field. If it were moved below, the field would still be
     * null at that point, and class loading would fail with a NullPointerException wrapped in an
     * ExceptionInInitializerError.
     */
    private static final SensorType DEFAULT_MBUS_ERROR_REPORT = getDefaultMbusErrorReport();
    private static final SensorType DEFAULT_RS_232_SENSOR_TYPE = getDefaultRs232SensorType();
    private static final SensorType DEFAULT_EHZ_ALARM_FRAME_SENSOR_TYPE = getDefaultEhzAlarmFrameSensorType();



    // constructors

    private DefaultStatusMappingsProvider() {
        // The constructor is private, so the class cannot be instantiated and is used only through
        // its static method.
        super();
    }

    // methods

    private static SensorType getDefaultEhzAlarmFrameSensorType() {
        SensorType defaultSensorType;
        StatusSource eigenmeterAlarmStatusByte;
        StatusSource realDataErrorReportFrameStatus;

        // The status byte source gets eight single-bit definitions, one for each bit from 0x01 to
        // 0x80, all with HIGH severity and all added as parallel definitions.
        eigenmeterAlarmStatusByte = new StatusSource(StatusSource.Name.MBUS_STATUS_BYTE.getIdentifier());
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("obis_mismatch", "0x01", Severity.HIGH, EnumErrorFlag.MINOR_SW.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("communication_timeout", "0x02", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("no_answer", "0x04", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("power_down", "0x08", Severity.HIGH, EnumErrorFlag.BATTERY.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x10", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x20", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x40", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        eigenmeterAlarmStatusByte.addParallelStatusDef(new StatusDefinition("e_meter_error", "0x80", Severity.HIGH, EnumErrorFlag.MAIN_HW.name()));
        

        // The validBitMask 0xFF covers every bit defined above, so each flag lies inside the mask;
        // for example 0x80 & 0xFF = 0x80.
        InterpretationInformation smlValidityMask = new InterpretationInformation();
        smlValidityMask.addInterpretationInformation("validBitMask", "0xFF");
        eigenmeterAlarmStatusByte.setInterpretationInfo(smlValidityMask);

        // The frame status source repeats the same eight names, severities and flags but writes
        // each value as four hex digits (0x0001 to 0x0080), and it gets no validBitMask.
        realDataErrorReportFrameStatus = new StatusSource(StatusSource.Name.REAL_DATA_ERROR_REPORT_FRAME_STATUS.getIdentifier());
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("obis_mismatch", "0x0001", Severity.HIGH, EnumErrorFlag.MINOR_SW.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("communication_timeout", "0x0002", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("no_answer", "0x0004", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("power_down", "0x0008", Severity.HIGH, EnumErrorFlag.BATTERY.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x0010", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x0020", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("protocol_err2", "0x0040", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        realDataErrorReportFrameStatus.addParallelStatusDef(new StatusDefinition("e_meter_error", "0x0080", Severity.HIGH, EnumErrorFlag.MAIN_HW.name()));

        // Both sources are stored under ehz_alarmframe, the string that getDefaultStatusSource
        // matches in its switch.
        defaultSensorType = new SensorType("ehz_alarmframe");
        defaultSensorType.addStatusSource(eigenmeterAlarmStatusByte);
        defaultSensorType.addStatusSource(realDataErrorReportFrameStatus);

        return defaultSensorType;
    }

    private static SensorType getDefaultIzarSensorType() {
        SensorType defaultSensorType;
        StatusSource sensorStatus;

        // The PRIOS_FRAME source gets ten single-bit flags: three in the high byte (0x8000,
        // 0x4000, 0x2000) and seven in the low byte. The entries whose flag ends in _HIST have
        // MEDIUM severity and the rest have HIGH. No validBitMask is set for this source.
        sensorStatus = new StatusSource(StatusSource.Name.PRIOS_FRAME.getIdentifier());
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_is_leak", "0x8000", Severity.HIGH, EnumErrorFlag.LEAKAGE.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_was_leak", "0x4000", Severity.MEDIUM, EnumErrorFlag.LEAKAGE_HIST.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_blocked", "0x2000", Severity.HIGH, EnumErrorFlag.BLOCKED.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_backflow", "0x0080", Severity.HIGH, EnumErrorFlag.BACKFLOW.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_underflow", "0x0040", Severity.HIGH, EnumErrorFlag.UNDERFLOW.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_overflow", "0x0020", Severity.HIGH, EnumErrorFlag.OVERFLOW.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_is_manip_ele", "0x0008", Severity.HIGH, EnumErrorFlag.MANIPULATION.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_was_manip_ele", "0x0004", Severity.MEDIUM, EnumErrorFlag.MANIPULATION_HIST.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_is_manip_mec", "0x0002", Severity.HIGH, EnumErrorFlag.MANIPULATION.name()));
        sensorStatus.addParallelStatusDef(new StatusDefinition("izar_was_manip_mec", "0x0001", Severity.MEDIUM, EnumErrorFlag.MANIPULATION_HIST.name()));

        defaultSensorType = new SensorType("izar");
        defaultSensorType.addStatusSource(sensorStatus);

        return defaultSensorType;
    }

    private static SensorType getDefaultMbusErrorReport() {
        SensorType defaultMbusErrorReport;
        StatusSource mbusErrorReport;

        mbusErrorReport = new StatusSource(StatusSource.Name.MBUS_ERROR_REPORT.getIdentifier());
        // Error report codes are whole byte values, so the mask 0xFF admits every code from 0x00
        // to 0xFF.
        InterpretationInformation smlValidityMask = new InterpretationInformation();
        smlValidityMask.addInterpretationInformation("validBitMask", "0xFF");
        mbusErrorReport.setInterpretationInfo(smlValidityMask);

        // Each loop registers a run of codes as RESERVED with the UNKNOWN flag.
        // String.format("0x%02X", i) pads to two digits and upper-cases, so i = 10 gives "0x0A",
        // the same style as the explicit entries below.
        for(int i = 0x0A ; i<=0x0F; i++) {
            mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RESERVED", String.format("0x%02X", i), Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        }
        for(int i = 0x17 ; i<=0x1F; i++) {
            mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RESERVED", String.format("0x%02X", i), Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        }
        // This is the largest run: 0x23 to 0xEF inclusive is 205 codes, against 6, 9 and 15 for
        // the other three loops.
        for(int i = 0x23 ; i<=0xEF; i++) {
            mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RESERVED", String.format("0x%02X", i), Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        }
        // Codes 0xF1 to 0xFF are labelled MANUFACTURER_SPECIFIC rather than RESERVED, while 0xF0
        // just below gets its own entry further down.
        for(int i = 0xF1 ; i<=0xFF; i++) {
            mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("MANUFACTURER_SPECIFIC", String.format("0x%02X", i), Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        }
        // The explicitly named codes are added after the loops and cover 0x00 to 0x09, 0x11 to
        // 0x16, 0x20 to 0x22 and 0xF0. Most map to COMMUNICATION; 0x08, 0x12, 0x13 and 0x14 map to
        // APPLICATION_ERROR; and 0x00, 0x07 and 0xF0 map to UNKNOWN.
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("UNSPECIFIC_ERROR", "0x00", Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("CI_FIELD_ERROR", "0x01", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("BUFFER_OVERFLOW", "0x02", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RECORD_OVERFLOW", "0x03", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RECORD_ERROR", "0x04", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("DIFE_ERROR", "0x05", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("VIFE_ERROR", "0x06", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("RESERVED", "0x07", Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("APPLICATION_BUSY", "0x08", Severity.HIGH, EnumErrorFlag.APPLICATION_ERROR.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("CREDIT_OVERFLOW", "0x09", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("NO_FUNCTION", "0x11", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("DATA_ERROR", "0x12", Severity.HIGH, EnumErrorFlag.APPLICATION_ERROR.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("ROUTING_RELAYING_ERROR", "0x13", Severity.HIGH, EnumErrorFlag.APPLICATION_ERROR.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("ACCESS_VIOLATION", "0x14", Severity.HIGH, EnumErrorFlag.APPLICATION_ERROR.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("PARAMETER_ERROR", "0x15", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("SIZE_ERROR", "0x16", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("SECURITY_ERROR", "0x20", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("SECURITY_MECHANISM_NOT_SUPPORTED", "0x21", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("INADEQUATE_SECURITY_METHOD", "0x22", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusErrorReport.addExclusiveStatusDef(new StatusDefinition("DYNAMIC_APPLICATION_ERROR", "0xF0", Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));

        // The whole catalogue is a single source under default_mbus_error_report.
        // getDefaultRs232SensorType also pulls this source by its identifier.
        defaultMbusErrorReport = new SensorType("default_mbus_error_report");
        defaultMbusErrorReport.addStatusSource(mbusErrorReport);

        return defaultMbusErrorReport;
    }

    private static SensorType getDefaultRs232SensorType() {
        SensorType defaultSensorType;
        StatusSource realDataErrorReportFrameStatus;
        StatusSource mbusErrorFlags;
        StatusSource mbusStatusByte;

        // Each of these four definitions is a single object passed to both the frame status source
        // and the error flags source below, so both lists hold the same instances. The values are
        // four-digit forms of the byte values used in mbusStatusByte.
        StatusDefinition powerDown = new StatusDefinition("power_down", "0x0004", Severity.HIGH, EnumErrorFlag.BATTERY.name());
        StatusDefinition anyAppError = new StatusDefinition("any_application_error", "0x0002", Severity.HIGH, EnumErrorFlag.UNKNOWN.name());
        // 0x0050 and 0x0030 each have two bits set and are added as exclusive definitions. The
        // single-bit powerDown (0x0004) and anyAppError (0x0002) are added as parallel ones.
        StatusDefinition mbusProtocol = new StatusDefinition("mbus_protocol", "0x0050", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name());
        StatusDefinition noAnswer = new StatusDefinition("no_answer", "0x0030", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name());

        realDataErrorReportFrameStatus = new StatusSource(StatusSource.Name.REAL_DATA_ERROR_REPORT_FRAME_STATUS.getIdentifier());
        realDataErrorReportFrameStatus.addParallelStatusDef(powerDown);
        realDataErrorReportFrameStatus.addParallelStatusDef(anyAppError);
        realDataErrorReportFrameStatus.addExclusiveStatusDef(mbusProtocol);
        realDataErrorReportFrameStatus.addExclusiveStatusDef(noAnswer);

        mbusErrorFlags = new StatusSource(StatusSource.Name.MBUS_ERROR_FLAGS.getIdentifier());
        mbusErrorFlags.addParallelStatusDef(powerDown);
        mbusErrorFlags.addParallelStatusDef(anyAppError);
        mbusErrorFlags.addExclusiveStatusDef(mbusProtocol);
        mbusErrorFlags.addExclusiveStatusDef(noAnswer);

        // The status byte source gets its own definitions in two-digit form (0x04, 0x02, 0x50 and
        // 0x30), plus a 0xFF validBitMask that the two sources above do not have.
        mbusStatusByte = new StatusSource(StatusSource.Name.MBUS_STATUS_BYTE.getIdentifier());
        mbusStatusByte.addParallelStatusDef(new StatusDefinition("power_down", "0x04", Severity.HIGH, EnumErrorFlag.BATTERY.name()));
        mbusStatusByte.addParallelStatusDef(new StatusDefinition("any_application_error", "0x02", Severity.HIGH, EnumErrorFlag.UNKNOWN.name()));
        mbusStatusByte.addExclusiveStatusDef(new StatusDefinition("mbus_protocol", "0x50", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        mbusStatusByte.addExclusiveStatusDef(new StatusDefinition("no_answer", "0x30", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        InterpretationInformation validityMask = new InterpretationInformation();
        validityMask.addInterpretationInformation("validBitMask", "0xFF");
        mbusStatusByte.setInterpretationInfo(validityMask);

        defaultSensorType = new SensorType("rs232");
        defaultSensorType.addStatusSource(realDataErrorReportFrameStatus);
        defaultSensorType.addStatusSource(mbusErrorFlags);
        defaultSensorType.addStatusSource(mbusStatusByte);
        // Reads the already built error report catalogue by identifier string, which is why
        // DEFAULT_MBUS_ERROR_REPORT must be initialised first. The rs232 type ends up with four
        // sources.
        defaultSensorType.addStatusSource(DEFAULT_MBUS_ERROR_REPORT.getStatusSource(StatusSource.Name.MBUS_ERROR_REPORT.getIdentifier()));

        return defaultSensorType;
    }

    private static SensorType getDefaultScrSensorType() {
        SensorType defaultSensorType;
        StatusSource sensorStatus;

        // The exclusive codes step by 0x20 from 0x00 to 0xA0, so they differ only in the top three
        // bits. The mask 0xE0 set below keeps exactly those bits: 0xA0 & 0xE0 = 0xA0 and 0x40 &
        // 0xE0 = 0x40. no_error at 0x00 is the only LOW severity entry among the catalogues.
        sensorStatus = new StatusSource(StatusSource.Name.PRIOS_SCR_FRAME.getIdentifier());
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("no_error", "0x00", Severity.LOW, EnumErrorFlag.UNKNOWN.name()));
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("no_answer", "0x20", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("communication_timeout", "0x40", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("mbus_protocol", "0x60", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("protocol_err2", "0x80", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        sensorStatus.addExclusiveStatusDef(new StatusDefinition("protocol_err3", "0xA0", Severity.HIGH, EnumErrorFlag.COMMUNICATION.name()));
        InterpretationInformation validityMask = new InterpretationInformation();
        validityMask.addInterpretationInformation("validBitMask", "0xE0");
        sensorStatus.setInterpretationInfo(validityMask);

        defaultSensorType = new SensorType("scr");
        defaultSensorType.addStatusSource(sensorStatus);

        return defaultSensorType;
    }

    /**
     * Get default status definitions from a status source which belongs to a sensor type.
     *
     * @param sensorTypeName The name of the sensor type, like: rs232, default_mbus_error_report, ehz_alarmframe, scr or izar.
     * @param statusSourceName The name of the status source.
     * @return the default status source, or null if the sensor type is unknown or a parameter is null or empty.
     */
    public static StatusSource getDefaultStatusSource(String sensorTypeName, StatusSource.Name statusSourceName) {
        // The null check must come before the switch, because switching on a null String throws
        // NullPointerException. An empty type name also returns null here.
        if(sensorTypeName == null || sensorTypeName.isEmpty() || statusSourceName == null) {
            return null;
        }

        StatusSource statusSource = null;
        // Matching uses String.equals, so it is case-sensitive. With no default branch, names such
        // as "RS232" or "Izar" match no case, and the method returns null, as it does for any
        // unknown name.
        switch (sensorTypeName) {
            case "rs232":
                // A known type may still lack the requested source; "izar", for example, holds
                // only a PRIOS_FRAME source. The result is then whatever
                // SensorType.getStatusSource gives for that name.
                statusSource = DEFAULT_RS_232_SENSOR_TYPE.getStatusSource(statusSourceName);
                break;
            case "default_mbus_error_report":
                statusSource = DEFAULT_MBUS_ERROR_REPORT.getStatusSource(statusSourceName);
                break;
            case "ehz_alarmframe":
                statusSource = DEFAULT_EHZ_ALARM_FRAME_SENSOR_TYPE.getStatusSource(statusSourceName);
                break;
            case "scr":
                statusSource = DEFAULT_SCR_SENSOR_TYPE.getStatusSource(statusSourceName);
                break;
            case "izar":
                statusSource = DEFAULT_IZAR_SENSOR_TYPE.getStatusSource(statusSourceName);
                break;
        }

        return statusSource;
    }
}
