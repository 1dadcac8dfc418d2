/*
 * Builds the one command payload that sets a profile on the device. The payload is the fixed
 * three-byte command code, then the enabled flag, a two-byte alarm mask and a function byte.
 * buildPayloads reads the task's parameters by name and skips any whose type does not match.
 * Anything absent falls back to disabled, mask 0x00 0x00 and no functions. The private helpers
 * append ENABLED and ALARM_MASK parameters for a predefined profile, so a later buildPayloads call
 * reads them like any other parameter.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.mbus.diehlmetering.impl.izar_rcig5;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarProfileConfigJob;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.EnumVariableType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Packaging of setting a profile.
 * <p>
 * Used to designate a profile to the device.
 * </p>
 * <p>
 * Profiles are named versions of data logger and due date settings
 * </p>
 * <p>
 * This task's useful payload structure is:
 * </p>
 * <ol>
 *     <li>3 bytes: command code 0x0F 0x13 0x80</li>
 *     <li>1 byte: profile enabled flag: 00 = disabled, 01 = enabled</li>
 *     <li>2 byte: alarm mask (hex encoded)</li>
 *     <li>1 byte: function flag (OR combined): 00 = no additional features, 01 = due dates enabled, 02 = data logger enabled</li>
 * </ol>
 */
public final class TaskProfileSet extends ParameterizedTask {

    /**
     * The task name goes to the parent constructor. The other constants are the parameter names
     * the private helpers create, and they equal the literals buildPayloads switches on.
     */
    private final static String taskName = "profile_set";
    private static String enabledParameterName = "ENABLED";
    private static String alarmMaskParameterName = "ALARM_MASK";
    private static String dueDatesEnabledParameterName = "DUE_DATES_ENABLED";
    private static String loggerEnabledParameterName = "LOGGER_ENABLED";

    public TaskProfileSet() {
        super(taskName);
    }

    /**
     * @return Empty parameter info. The command reads the parameters
     * {@code ALARM_MASK}, {@code ENABLED}, {@code DUE_DATES_ENABLED} and {@code LOGGER_ENABLED}.
     */
    @Override
    public ParameterInfo getParameterInfo() {
        return new ParameterInfo();
    }

    @Override
    public String getTaskUid() {
        return "Set profile";
    }

    @Override
    public List<HexString> buildPayloads() {
        List<HexString> payloads = new ArrayList<>();
        HexString payload = new HexString(new int[]{0x0F, 0x13, 0x80});
        HexString alarmMask = new HexString(new int[]{0x00, 0x00});
        boolean profileEnable = false;
        boolean dueDatesEnabled = false;
        boolean dataLoggerEnabled = false;

        // The loop assigns on every match, so a name given twice takes its last value. A parameter
        // with the right name but another type leaves the earlier value or default untouched.
        for (Parameter parameter : getParameters()) {
            switch (parameter.getName()) {
                case "ENABLED":
                    if (parameter.getType() == EnumVariableType.BOOLEAN) {
                        profileEnable = parameter.getValueAsBoolean();
                    }
                    break;
                case "ALARM_MASK":
                    if (parameter.getType() == EnumVariableType.STRING) {
                        alarmMask = new HexString(parameter.getValueAsString());
                        // The mask is forced to exactly two bytes. Longer input keeps its first
                        // two bytes, and shorter input is padded with 0x00 on the right, so a
                        // one-byte mask 0x07 is sent as 0x07 0x00.
                        if (alarmMask.getByteCount() > 2) {
                            alarmMask = alarmMask.getSlice(0, 2);
                        }
                        while (alarmMask.getByteCount() < 2) {
                            alarmMask.append(new int[]{0x00});
                        }
                    }
                    break;
                case "DUE_DATES_ENABLED":
                    if (parameter.getType() == EnumVariableType.BOOLEAN) {
                        dueDatesEnabled = (boolean) parameter.getValueAsBoolean();
                    }
                    break;
                case "LOGGER_ENABLED":
                    if (parameter.getType() == EnumVariableType.BOOLEAN) {
                        dataLoggerEnabled = (boolean) parameter.getValueAsBoolean();
                    }
                    break;
            }
        }

        // Worked example: ENABLED true, ALARM_MASK 0x07 0x00, DUE_DATES_ENABLED true and
        // LOGGER_ENABLED false give 0F 13 80 01 07 00 01. With both functions on, the last byte is
        // 01 combined with 02 by OR, i.e. 03.
        payload.append((profileEnable) ? (new int[]{0x01}) : (new int[]{0x00}));
        payload.append(alarmMask);
        payload.append(
                HexString.getORValue(dueDatesEnabled ? FunctionMask.DUE_DATES_ENABLED.getCode() : FunctionMask.NONE.getCode(),
                dataLoggerEnabled ? FunctionMask.DATA_LOGGER_ENABLED.getCode() : FunctionMask.NONE.getCode())
        );
        payloads.add(payload);

        return payloads;
    }

    @Override
    public Byte getOptionalByte() {
        return null;
    }

    /**
     * Reports REPAIR, by its enum name, as the key type needed to send this task.
     */
    @Override
    public String getRequiredKeyType() {
        return IzarKeyType.REPAIR.name();
    }

    /**
     * Appends rather than replaces, so an existing ENABLED parameter stays in the list, and
     * buildPayloads then uses this later one.
     */
    private void addEnabledParameter(boolean value) {
        List<Parameter> enabledOnlyParameter = this.getParameters();
        enabledOnlyParameter.add(Parameter.introduceBooleanParameter(enabledParameterName, value));
        super.setParameters(enabledOnlyParameter);
    }

    /**
     * Stores the given byte as the first of a two-byte hex string with 0x00 second, the same
     * two-byte layout buildPayloads expects for ALARM_MASK.
     */
    private void addAlarmMaskParameter(int value) {
        List<Parameter> alarmMaskOnlyParameter = this.getParameters();
        alarmMaskOnlyParameter.add(Parameter.introduceStringParameter(alarmMaskParameterName, HexString.getString(new int[]{value,0x00})));
        super.setParameters(alarmMaskOnlyParameter);
    }

    /**
     * PROFILE_A is disabled with mask 0x07 0x00, PROFILE_B is enabled with mask 0x01 0x00, and any
     * other value is enabled with mask 0x07 0x00. No branch sets the due-date or logger flags, so
     * those keep whatever parameters already exist.
     */
    private void applyPredefinedProfile(IzarProfileConfigJob.EnumPredefinedProfile value) {
        switch (value) {
            case PROFILE_A: {
                addEnabledParameter(false);
                addAlarmMaskParameter(0x07);
            }
            break;
            case PROFILE_B: {
                addEnabledParameter(true);
                addAlarmMaskParameter(0x01);
            }
            break;
            default: {
                addEnabledParameter(true);
                addAlarmMaskParameter(0x07);
            }
        }
    }

    /**
     * Bit values for the function byte. NONE is the neutral value that leaves the OR result
     * unchanged.
     */
    public enum FunctionMask {
        NONE(new HexString("00")), DUE_DATES_ENABLED(new HexString("01")), DATA_LOGGER_ENABLED(new HexString("02"));
        private final HexString code;

        FunctionMask(HexString code) {
            this.code = code;
        }

        public HexString getCode() {
            return code;
        }
    }

}
