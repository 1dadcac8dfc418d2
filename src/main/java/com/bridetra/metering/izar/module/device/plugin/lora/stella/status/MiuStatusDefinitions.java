/*
 * Builds the MIU and third-party status definitions once, in static initializers that run in
 * textual order, and packages them into the StatusMappings that MiuErrorStates merges into
 * ErrorHelper. Each definition carries a name, a hex bit mask (or null), a severity and an error
 * category, which is either an EnumErrorFlag name or a plain string such as "no_alarm".
 * createStatusMappings puts the two definition lists into the status sources "miu" and
 * "third_party_device" under the sensor mappings "izar-stella-miu" and
 * "izar-stella-third-party-device". Some definitions are also exposed as public constants,
 * together with four error descriptions for MIU states that have no status bit.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella.status;

import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorStatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.Severity;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MiuStatusDefinitions {

    private static final Logger LOGGER = LoggerFactory.getLogger(MiuStatusDefinitions.class);

    /**
     * These four descriptions are translated from definitions with a null mask under source "miu";
     * those definitions are in neither status source, so bit decoding never yields them.
     */
    public static final DeviceErrorDesc wireCutMeterPort1Error;
    public static final DeviceErrorDesc wireCutMeterPort2Error;
    public static final DeviceErrorDesc encoderErrorPort1Error;
    public static final DeviceErrorDesc encoderErrorPort2Error;
    /**
     * The same instances are placed in the definition lists, so these constants are identical to
     * what the status sources hold.
     */
    public static final StatusDefinition largeTimeChangeStatus;
    public static final StatusDefinition disconnectedMeterStatus;
    public static final StatusDefinition meterIdChangedStatus;
    public static final StatusDefinition extremeLowTemperatureStatus;
    public static final StatusDefinition extremeHighTemperatureStatus;

    /**
     * 24 definitions, one per bit from 0x000001 to 0x800000, which matches the three bytes
     * MiuErrorStates builds for the main source; Arrays.asList gives a fixed-size list.
     */
    private static final List<StatusDefinition> miuStatusDefinitions;

    static {
        final Object unknownStatusDefinition = StatusDefinition.UNKNOWN_STATUS_DEFINITION;

        // MIU states without a status bit
        final StatusDefinition wireCutMeterPort1Status = new StatusDefinition("miu_wire_cut_meter_port_1", null, Severity.HIGH, EnumErrorFlag.MANIPULATION.name());
        wireCutMeterPort1Error = ErrorHelper.translate(wireCutMeterPort1Status, "miu");

        final StatusDefinition wireCutMeterPort2Status = new StatusDefinition("miu_wire_cut_meter_port_2", null, Severity.HIGH, EnumErrorFlag.MANIPULATION.name());
        wireCutMeterPort2Error = ErrorHelper.translate(wireCutMeterPort2Status, "miu");

        final StatusDefinition encoderErrorPort1Status = new StatusDefinition("miu_encoder_error_meter_port_1", null, Severity.HIGH, EnumErrorFlag.MAIN_HW.name());
        encoderErrorPort1Error = ErrorHelper.translate(encoderErrorPort1Status, "miu");

        final StatusDefinition encoderErrorPort2Status = new StatusDefinition("miu_encoder_error_meter_port_2", null, Severity.HIGH, EnumErrorFlag.MAIN_HW.name());
        encoderErrorPort2Error = ErrorHelper.translate(encoderErrorPort2Status, "miu");

        // MIU status bits
        final StatusDefinition rebootStatus = new StatusDefinition("miu_reboot", "0x000001", Severity.HIGH, EnumErrorFlag.MINOR_HW.name());
        final StatusDefinition lowBatteryStatus = new StatusDefinition("miu_low_battery", "0x000002", Severity.HIGH, EnumErrorFlag.BATTERY.name());
        final StatusDefinition parametersChangedStatus = new StatusDefinition("miu_parameters_changed", "0x000004", Severity.LOW, "no_alarm");
        largeTimeChangeStatus = new StatusDefinition("miu_large_time_change", "0x000008", Severity.MEDIUM, EnumErrorFlag.MAIN_SW.name());

        // The historical bits use the literal category "main_hw_hist" instead of an EnumErrorFlag
        // name.
        final StatusDefinition disconnectedMeterHistoricalStatus = new StatusDefinition("miu_disconnected_meter_historical", "0x000010", Severity.HIGH, "main_hw_hist");
        final StatusDefinition encoderErrorHistoricalStatus = new StatusDefinition("miu_encoder_error_historical", "0x000020", Severity.HIGH, "main_hw_hist");
        final StatusDefinition meterIdChangedHistoricalStatus = new StatusDefinition("miu_meter_id_changed_historical", "0x000040", Severity.LOW, "no_alarm");

        disconnectedMeterStatus = new StatusDefinition("miu_disconnected_meter", "0x000080", Severity.HIGH, EnumErrorFlag.MAIN_HW.name());
        final StatusDefinition encoderErrorStatus = new StatusDefinition("miu_encoder_error", "0x000100", Severity.HIGH, EnumErrorFlag.MAIN_HW.name());
        meterIdChangedStatus = new StatusDefinition("miu_meter_id_changed", "0x000200", Severity.LOW, "no_alarm");
        final StatusDefinition firmwareErrorStatus = new StatusDefinition("miu_fota_error", "0x000400", Severity.HIGH, EnumErrorFlag.MAIN_SW.name());
        final StatusDefinition firmwareCompleteStatus = new StatusDefinition("miu_fota_complete", "0x000800", Severity.LOW, "no_alarm");
        // Medium severity but still in the "no_alarm" category.
        StatusDefinition dataLogZeroedStatus = new StatusDefinition("miu_data_log_zeroed", "0x001000", Severity.MEDIUM, "no_alarm");

        StatusDefinition dataLogCorruptStatus = new StatusDefinition("miu_data_log_corrupt", "0x002000", Severity.HIGH, EnumErrorFlag.MAIN_SW.name());
        extremeLowTemperatureStatus = new StatusDefinition("miu_extreme_low_temperature", "0x004000", Severity.HIGH, EnumErrorFlag.TEMP_SENSOR.name());
        extremeHighTemperatureStatus = new StatusDefinition("miu_extreme_high_temperature", "0x008000", Severity.HIGH, EnumErrorFlag.TEMP_SENSOR.name());

        // Bit numbers in the names count from 1, so "bit 17" is mask 0x010000, i.e. 1 << 16, and
        // "bit 24" is 0x800000, i.e. 1 << 23.
        StatusDefinition reservedBit17Status = new StatusDefinition("miu_reserved_for_further_use_bit_17", "0x010000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit18Status = new StatusDefinition("miu_reserved_for_further_use_bit_18", "0x020000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit19Status = new StatusDefinition("miu_reserved_for_further_use_bit_19", "0x040000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit20Status = new StatusDefinition("miu_reserved_for_further_use_bit_20", "0x080000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit21Status = new StatusDefinition("miu_reserved_for_further_use_bit_21", "0x100000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit22Status = new StatusDefinition("miu_reserved_for_further_use_bit_22", "0x200000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit23Status = new StatusDefinition("miu_reserved_for_further_use_bit_23", "0x400000", Severity.LOW, "no_alarm");
        StatusDefinition reservedBit24Status = new StatusDefinition("miu_reserved_for_further_use_bit_24", "0x800000", Severity.LOW, "no_alarm");

        // Listed in ascending mask order, matching the bit layout.
        miuStatusDefinitions = Arrays.asList(
                rebootStatus,
                lowBatteryStatus,
                parametersChangedStatus,
                largeTimeChangeStatus,
                disconnectedMeterHistoricalStatus,
                encoderErrorHistoricalStatus,
                meterIdChangedHistoricalStatus,
                disconnectedMeterStatus,
                encoderErrorStatus,
                meterIdChangedStatus,
                firmwareErrorStatus,
                firmwareCompleteStatus,
                dataLogZeroedStatus,
                dataLogCorruptStatus,
                extremeLowTemperatureStatus,
                extremeHighTemperatureStatus,
                reservedBit17Status,
                reservedBit18Status,
                reservedBit19Status,
                reservedBit20Status,
                reservedBit21Status,
                reservedBit22Status,
                reservedBit23Status,
                reservedBit24Status
        );
    }

    /**
     * Assigned in the static block below, which runs after the MIU block because static
     * initializers run in textual order.
     */
    public static final StatusDefinition thirdPartyReverseFlowStatus;
    public static final StatusDefinition thirdPartyBurstStatus;
    public static final StatusDefinition thirdPartyTempStatus;

    /**
     * Ten definitions with masks 0x0001 to 0x0200, so every bit lies in the two low bytes of the
     * four-byte external status.
     */
    private static final List<StatusDefinition> thirdPartyDefinitions;

    static {
        final StatusDefinition thirdPartyLeakStatus = new StatusDefinition("miu_third_party_leak", "0x0001", Severity.HIGH, EnumErrorFlag.LEAKAGE.name());
        thirdPartyReverseFlowStatus = new StatusDefinition("miu_third_party_reverse_flow", "0x0002", Severity.HIGH, EnumErrorFlag.BACKFLOW.name());
        // The current and historic no-usage states both use the UNKNOWN flag.
        final StatusDefinition thirdPartyNoUsage = new StatusDefinition("miu_third_party_no_usage", "0x0004", Severity.MEDIUM, EnumErrorFlag.UNKNOWN.name());
        thirdPartyBurstStatus = new StatusDefinition("miu_third_party_burst", "0x0008", Severity.HIGH, EnumErrorFlag.OVERFLOW.name());
        thirdPartyTempStatus = new StatusDefinition("miu_third_party_temp", "0x0010", Severity.HIGH, EnumErrorFlag.TEMP_SENSOR.name());
        final StatusDefinition thirdPartyLeakHistoricStatus = new StatusDefinition("miu_third_party_leak_historic", "0x0020", Severity.HIGH, EnumErrorFlag.LEAKAGE_HIST.name());
        final StatusDefinition thirdPartyReverseFlowHistoricStatus = new StatusDefinition("miu_third_party_reverse_flow_historic", "0x0040", Severity.HIGH, EnumErrorFlag.BACKFLOW_HIST.name());
        final StatusDefinition thirdPartyNoUsageHistoricStatus = new StatusDefinition("miu_third_party_no_usage_historic", "0x0080", Severity.MEDIUM, EnumErrorFlag.UNKNOWN.name());
        final StatusDefinition thirdPartyBurstHistoricStatus = new StatusDefinition("miu_third_party_burst_historic", "0x0100", Severity.HIGH, EnumErrorFlag.OVERFLOW_HIST.name());
        final StatusDefinition thirdPartyTempHistoricStatus = new StatusDefinition("miu_third_party_temp_historic", "0x0200", Severity.HIGH, EnumErrorFlag.TEMP_SENSOR.name());

        thirdPartyDefinitions = Arrays.asList(
                thirdPartyLeakStatus,
                thirdPartyReverseFlowStatus,
                thirdPartyNoUsage,
                thirdPartyBurstStatus,
                thirdPartyTempStatus,
                thirdPartyLeakHistoricStatus,
                thirdPartyReverseFlowHistoricStatus,
                thirdPartyNoUsageHistoricStatus,
                thirdPartyBurstHistoricStatus,
                thirdPartyTempHistoricStatus
        );
    }

    /**
     * Each call builds a new StatusMappings and new status sources, while the StatusDefinition
     * objects are the shared static ones. The sensor mapping names here must match the strings
     * MiuErrorStates passes to the interpreter.
     */
    public static StatusMappings createStatusMappings() {
        try {
            final StatusMappings sensorStatusMapings = new StatusMappings();
            final StatusSource miuStatusSource = createStatusSource(miuStatusDefinitions, "miu");
            final SensorStatusMapping miuStatusMapping = new SensorStatusMapping("izar-stella-miu");
            miuStatusMapping.addStatusSource(miuStatusSource);

            final SensorStatusMapping thirdPartyStatusMapping = new SensorStatusMapping("izar-stella-third-party-device");
            final StatusSource thirdPartyStatusSource = createStatusSource(thirdPartyDefinitions, "third_party_device");
            thirdPartyStatusMapping.addStatusSource(thirdPartyStatusSource);

            sensorStatusMapings.addSensorStatusMapping(miuStatusMapping);
            sensorStatusMapings.addSensorStatusMapping(thirdPartyStatusMapping);

            return sensorStatusMapings;
        } catch (StatusMappings.NotUniqueException e) {
            LOGGER.error("IZAR Stella MIU device states cannot be initialized.");
            throw new StatusMappingException(e);
        }
    }

    /**
     * The second parameter becomes the status source name for either list; every definition is
     * added as a parallel definition in list order.
     */
    private static StatusSource createStatusSource(final List<StatusDefinition> statusDefinitions, final String miu) {
        final StatusSource miuStatusSource = new StatusSource(miu);
        for (final StatusDefinition statusDef : statusDefinitions) {
            miuStatusSource.addParallelStatusDef(statusDef);
        }

        return miuStatusSource;
    }

    private MiuStatusDefinitions() {
    }

    /**
     * Unchecked wrapper with a fixed message that keeps the NotUniqueException as its cause.
     */
    public static final class StatusMappingException extends RuntimeException {

        public StatusMappingException(final Throwable cause) {
            super("IZAR Stella MIU device states cannot be initialized.", cause);
        }
    }
}
