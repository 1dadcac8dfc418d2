package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;

/**
 * The UNIT section of an RXML (TI1 generation one) package as {@link UnitContentParser} reads it:
 * receiver type, address, version, the uptime (TIME), signal values and the two baud rates.
 */
public final class Ti1XmlUnitContent implements UnitContentProvidable {

    /** A baud rate of the receiver's serial lines (BD01, BD02), read by its value. */
    public enum Ti1DataConcentratorBaudRate {
        BAUD_300(300),
        BAUD_600(600),
        BAUD_1200(1200),
        BAUD_2400(2400),
        BAUD_4800(4800),
        BAUD_9600(9600),
        BAUD_19200(19200),
        BAUD_38400(38400);

        private final int value;

        Ti1DataConcentratorBaudRate(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of that baud rate, null for any other value. */
        public static Ti1DataConcentratorBaudRate fromValue(final int value) {
            for (final Ti1DataConcentratorBaudRate rate : values()) {
                if (rate.value == value) {
                    return rate;
                }
            }
            return null;
        }
    }

    private Ti1DataConcentratorType type;
    private String address;
    private String version;
    private Integer rdev;
    private Integer rssi;
    private Integer upli;
    private Long time;
    private Long deviceId;
    private Ti1DataConcentratorBaudRate firstBaudRate;
    private Ti1DataConcentratorBaudRate secondBaudRate;

    public void setType(final Ti1DataConcentratorType type) {
        this.type = type;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public void setRdev(final Integer rdev) {
        this.rdev = rdev;
    }

    public void setRssi(final Integer rssi) {
        this.rssi = rssi;
    }

    public void setUpli(final Integer upli) {
        this.upli = upli;
    }

    public void setTime(final Long time) {
        this.time = time;
    }

    public void setFirstBaudRate(final Ti1DataConcentratorBaudRate firstBaudRate) {
        this.firstBaudRate = firstBaudRate;
    }

    public void setSecondBaudRate(final Ti1DataConcentratorBaudRate secondBaudRate) {
        this.secondBaudRate = secondBaudRate;
    }

    @Override
    public Ti1DataConcentratorType getConcentratorType() {
        return type;
    }

    @Override
    public String getProductName() {
        return type == null ? null : type.getDisplayName();
    }

    @Override
    public String getFirmwareVersion() {
        return version;
    }

    /** The unit carries one version (VERS); it stands for hardware and firmware alike. */
    @Override
    public String getHardwareVersion() {
        return version;
    }

    @Override
    public String getSerialNumber() {
        return address;
    }

    @Override
    public String getUid() {
        return address;
    }

    /** The RXML unit names no manufacturer. */
    @Override
    public String getManufacturer() {
        return null;
    }

    @Override
    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(final Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getLegacyModel() {
        return type == null ? null : type.getLegacyName();
    }

    @Override
    public String getTypeDescription() {
        return type == null ? null : type.getDisplayName();
    }

    /** TIME: the unit's uptime. */
    @Override
    public Long getUptime() {
        return time;
    }

    @Override
    public void setUptime(final Long uptime) {
        this.time = uptime;
    }

    @Override
    public String toString() {
        return "Ti1XmlUnitContent{type=" + type + ", address='" + address + "', version='" + version + "', rdev=" + rdev
            + ", rssi=" + rssi + ", upli=" + upli + ", time=" + time + ", firstBaudRate=" + firstBaudRate
            + ", secondBaudRate=" + secondBaudRate + '}';
    }
}
