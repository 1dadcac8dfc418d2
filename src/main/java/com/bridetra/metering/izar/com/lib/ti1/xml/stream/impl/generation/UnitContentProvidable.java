package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation;

/**
 * Interface to retrieve some information on a unit. This information might be different to
 * the default ones or unavailable in the base unit (like serial number).
 * 
 */
public interface UnitContentProvidable
{
    /**
     * Returns the TI1 data concentrator type.
     * 
     * @return data concentrator type
     */
    Ti1DataConcentratorType getConcentratorType();

    /**
     * Returns the product name.
     * 
     * @return product name
     */
    String getProductName();

    /**
     * Returns the firmware version.
     * 
     * @return firmware version
     */
    String getFirmwareVersion();

    /**
     * Returns the serial number.
     * 
     * @return serial number
     */
    String getSerialNumber();

    /**
     * Returns the manufacturer.
     * 
     * @return manufacturer
     */
    String getManufacturer();

    /**
     * Returns the device id.
     * 
     * @return device id
     */
    Long getDeviceId();

    /**
     * Set the device id.
     * 
     * @param deviceId the device id
     */
    void setDeviceId(final Long deviceId);
    
    /**
     * Returns the legacy model PM raw value as string
     * 
     * @return the device pm
     */
    String getLegacyModel();

    /**
     * Returns the unique id of the unit.
     */
    String getUid();

    /**
     * Returns the hardware version.
     */
    String getHardwareVersion();

    /**
     * Returns the type description: the concentrator type's name and the unit's own type.
     */
    String getTypeDescription();

    /**
     * Returns the uptime.
     */
    Long getUptime();

    /**
     * Sets the uptime.
     */
    void setUptime(final Long uptime);

    //========================================================================
    /**
     * A TI1 data concentrator type.
     */
    enum Ti1DataConcentratorType
    {
        /**
         * The 434 receiver codes are the 868 codes plus 0x10 (0x1 -> 0x11, 0x4 -> 0x14). Each pair
         * shares one legacy name, so a legacy name alone does not identify a single constant.
         */
        GPRS_RECEIVER_FIXED_868(0x1, "GPRS Receiver Fixed 868", "LEGACY_GPRS_FIXED"),
        GPRS_RECEIVER_MOBILE_868(0x2, "GPRS Receiver Mobile 868", "LEGACY_GPRS_MOBILE"),
        LAN_RECEIVER_868(0x3, "LAN Receiver 868", "LEGACY_LAN"),
        WLAN_RECEIVER_868(0x4, "WLAN Receiver 868", "LEGACY_WLAN"),

        /**
         * The IZAR Center codes 0xF and 0x10 lie between the two receiver ranges, so codes stay
         * unique across all constants.
         */
        IZAR_CENTER(0xF, "IZAR Center", "IZARCENTER"),
        IZAR_CENTER_MEM(0x10, "IZAR Center Memory", "IZARCENTERMEM"),

        GPRS_RECEIVER_FIXED_434(0x11, "GPRS Receiver Fixed 434", "LEGACY_GPRS_FIXED"),
        GPRS_RECEIVER_MOBILE_434(0x12, "GPRS Receiver Mobile 434", "LEGACY_GPRS_MOBILE"),
        LAN_RECEIVER_434(0x13, "LAN Receiver 434", "LEGACY_LAN"),
        WLAN_RECEIVER_434(0x14, "WLAN Receiver 434", "LEGACY_WLAN");

        private final int code;
        private final String displayName;
        private final String legacyName;

        /**
         * Creates an {@link Ti1DataConcentratorType} instance.
         * 
         * @param code a code
         * @param displayName a display name
         * @param legacyName a legacy name
         */
        Ti1DataConcentratorType(final int code, final String displayName, final String legacyName)
        {
            this.code = code;
            this.displayName = displayName;
            this.legacyName = legacyName;
        }

        /**
         * Returns the TI1 data concentrator type for the given code.
         * 
         * @param code a code
         * @return an {@link Ti1DataConcentratorType} or {@code null} if the code is unknown
         */
        public static Ti1DataConcentratorType fromCode(final int code)
        {
            // All codes are distinct, so the first match is the only match. An unknown code, such
            // as 0x5, returns null.
            for (final Ti1DataConcentratorType type : values())
            {
                if (type.code == code)
                {
                    return type;
                }
            }

            return null;
        }

        /**
         * Returns the TI1 data concentrator type from a code represented
         * as string containing a hexadecimal number.
         * 
         * @param code the data concentrator type code
         * @return the TI1 data concentrator type or {@code null} if the code is unknown
         */
        private static Ti1DataConcentratorType fromHexString(final String code)
        {
            // Input that is not valid hexadecimal, including an empty string, throws
            // NumberFormatException. Only a parsable code with no matching constant returns null.
            final int intCode = Integer.parseInt(code, 16);
            for (final Ti1DataConcentratorType type : values())
            {
                if (type.code == intCode)
                {
                    return type;
                }
            }

            return null;
        }

        /**
         * Returns a two digit hexadecimal string representation of the code.
         * 
         * @return hexadecimal string
         */
        public final String toHexString()
        {
            // This gives lower-case hex padded to two digits: LAN_RECEIVER_868 gives "03" and
            // WLAN_RECEIVER_434 gives "14". A code above 0xFF would give more than two digits.
            return String.format("%02x", this.code);
        }

        /**
         * Returns the legacy name.
         * 
         * @return legacy name
         */
        public final String getLegacyName()
        {
            return this.legacyName;
        }

        /**
         * Returns the code.
         * 
         * @return code
         */
        private int getCode()
        {
            return this.code;
        }

        /**
         * Returns the display name.
         * 
         * @return display name
         */
        public final String getDisplayName()
        {
            return this.displayName;
        }
    }
}
