package com.bridetra.metering.izar.module.common.api.v1r0;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of incoming telegram.
 */
public enum EnumTelegramType {
    UNKNOWN,
    PRIOS_SHORT,
    PRIOS_STANDARD,
    PRIOS_LONG,
    PRIOS_SCR,
    REAL_DATA,
    REAL_DATA_ALARM,
    MBUS_NO_TPL, //application layer only
    MBUS_RADIO_UNKNOWN_TPL, //telegram with transport and application layer but their type is not known
    OPEN_METERING_SHORT,
    OPEN_METERING_LONG,
    OPEN_METERING_ERROR,
    OPEN_METERING_ALARM,
    OPEN_METERING_OTHER,
    OPEN_METERING_TO_METER,
    SECURITY_INFORMATION_TRANSFER,
    MBUS,
    MBUS_ACK,
    MBUS_COMPACT_FRAME,
    MBUS_FORMAT_FRAME,
    MBUS_SHORT_FRAME,
    MBUS_LONG_FRAME,
    MBUS_LONG_LONG_FRAME,
    MAN_SPECIAL,
    MANUAL,
    HYGROUP_IRDA, //for HYGROUP IRDA
    HYGROUP_IRDA_SETUP,
    PRIOS_IRDA,
    PRIOS_IRDA_DATA, //for PRIOS IRDA
    PRIOS_IRDA_ACK, //for PRIOS IRDA
    PRIOS_IRDA_ERROR_LOGIN, //for PRIOS IRDA
    PRIOS_IRDA_ERROR_RESERVED, //for PRIOS IRDA
    PRIOS_IRDA_ERROR_UNDEFINED, //for PRIOS IRDA
    PRIOS_IRDA_STANDARD_REPLY_A, //for PRIOS IRDA
    PRIOS_IRDA_STANDARD_REPLY_B, //for PRIOS IRDA
    PRIOS_IRDA_ERROR0, //for PRIOS IRDA
    PRIOS_IRDA_ERROR1, //for PRIOS IRDA
    PRIOS_IRDA_ERROR2, //for PRIOS IRDA
    PRIOS_IRDA_SETUP,
    BTREC,
    BTREC_FIRMWARE,
    MIOTY,
    LORA,
    LORA_RAW,
    LORA_NACK,
    NBIOT,
    MOZART;

    /**
     * Filled once in the static block and only read afterwards. The keys are the exact constant
     * names.
     */
    private static final Map<String, EnumTelegramType> LOOKUP_CODE = new HashMap<>();

    static {
        for (final EnumTelegramType enumValue : EnumTelegramType.values()) {
            LOOKUP_CODE.put(enumValue.name(), enumValue);
        }
    }

    /**
     * Gets the enumeration value for a given enumeration name.
     * @param value
     *        the given name
     * @return the enumeration value for a given enumeration name, {@link #UNKNOWN} if there is none
     */
    public static EnumTelegramType getFromCode(final String value) {
        // Unlike valueOf, this never throws. An unknown, differently cased or null name yields
        // UNKNOWN, because HashMap.get(null) returns null here.
        final EnumTelegramType v = LOOKUP_CODE.get(value);
        return v == null ? UNKNOWN : v;
    }

    /**
     * @param value
     *            the given telegram type.
     * @return <code>true</code> Whether the given telegram type is {@link #OPEN_METERING_ERROR} or {@link #REAL_DATA_ALARM}.
     */
    public static boolean isOmsOrRealData(final EnumTelegramType value) {
        return value == OPEN_METERING_ERROR || value == REAL_DATA_ALARM;
    }

    /**
     * @param value
     *            the given telegram type.
     * @return <code>true</code> Whether the given telegram type is PRIOS.
     */
    public static boolean isPrios(final EnumTelegramType value) {
        // Only the three radio PRIOS types count. PRIOS_SCR and the PRIOS_IRDA types return false;
        // isPriosScr covers SCR.
        return value == PRIOS_SHORT || value == PRIOS_STANDARD || value == PRIOS_LONG;
    }

    /**
     * @param value
     *            the given telegram type.
     * @return <code>true</code> Whether the given telegram type is PRIOS SCR.
     */
    public static boolean isPriosScr(final EnumTelegramType value) {
        return value == PRIOS_SCR;
    }
}
