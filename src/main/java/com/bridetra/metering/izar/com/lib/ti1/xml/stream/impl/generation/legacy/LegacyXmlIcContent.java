/*
 * Holds the header values of a legacy concentrator package read from XML and exposes them through
 * the unit content interface used to fill package info. The M-Bus address supplies the uid, serial
 * number and manufacturer. Its secondary-address version byte, cached by setAddress, selects the
 * concentrator type behind the product name, legacy model and type description. The remaining
 * values are filled through setters and appear only in equals, hashCode and toString. The stream
 * service can overwrite uptime with a derived value.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.legacy;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;

import java.util.Objects;

public final class LegacyXmlIcContent implements UnitContentProvidable {
    private MbusAddress address;
    private String hardwareVersion;
    private String firmwareVersion;
    private String centerType;
    private Long uptime;
    private Long actualUploadInstant;
    private Long lastUploadInstant;
    private Integer current;
    private Integer voltage;
    private Integer highVoltage;
    private Integer lowVoltage;
    private String ipAddress;
    private Integer port;
    private String alarmState;
    private Integer modemBaudRate;
    private Integer gprsSignalStrength;
    /**
     * Copied from the address in setAddress. It stays 0 until then, and 0 maps to the plain
     * concentrator type.
     */
    private byte deviceVersion;
    /**
     * Not set by setAddress and not part of equals, hashCode or toString.
     */
    private Long deviceId;

    @Override
    public Ti1DataConcentratorType getConcentratorType() {
        // A version byte of exactly -109 selects the MEM variant; every other value, including the
        // default 0, selects the plain type.
        return this.deviceVersion == -109 ? Ti1DataConcentratorType.IZAR_CENTER_MEM : Ti1DataConcentratorType.IZAR_CENTER;
    }

    @Override
    public String getUid() {
        // Dereferences the address, so setAddress must have run first. Among the address-based
        // getters, only getManufacturer tolerates a null address.
        return this.address.getUid();
    }

    @Override
    public String getSerialNumber() {
        return this.address.getAddress();
    }

    @Override
    public String getTypeDescription() {
        // Repeats the type choice of getConcentratorType. For example, version -109 and center
        // type "X" give the MEM display name followed by " X", and a null center type prints as
        // null.
        final Ti1DataConcentratorType dcType = this.deviceVersion == -109 ? Ti1DataConcentratorType.IZAR_CENTER_MEM : Ti1DataConcentratorType.IZAR_CENTER;
        return dcType.getDisplayName() + " " + this.centerType;
    }

    @Override
    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    @Override
    public Long getUptime() {
        return this.uptime;
    }

    @Override
    public String getHardwareVersion() {
        return this.hardwareVersion;
    }

    @Override
    public void setUptime(final Long uptime) {
        // The stream service calls this to replace the read uptime with generation time minus
        // uptime, or with -1 when either value is missing.
        this.uptime = uptime;
    }

    public void setAddress(final MbusAddress address) {
        this.address = address;
        // Keeps deviceVersion in step with the address, which the type choice depends on. A null
        // address throws here.
        this.deviceVersion = address.getSecondaryAddress().getVersion();
    }

    public void setHardwareVersion(final String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setFirmwareVersion(final String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setCenterType(final String izarCenterType) {
        this.centerType = izarCenterType;
    }

    public void setCurrent(final Integer current) {
        this.current = current;
    }

    public void setVoltage(final Integer voltage) {
        this.voltage = voltage;
    }

    public void setHighVoltage(final Integer highVoltage) {
        this.highVoltage = highVoltage;
    }

    public void setLowVoltage(final Integer lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setPort(final Integer port) {
        this.port = port;
    }

    public void setAlarmState(final String alarmState) {
        this.alarmState = alarmState;
    }

    public void setModemBaudRate(final Integer modemBaudRate) {
        this.modemBaudRate = modemBaudRate;
    }

    public void setGprsSignalStrength(final Integer gprsSignalStrength) {
        this.gprsSignalStrength = gprsSignalStrength;
    }

    public void setActualUploadInstant(Long actualUploadInstant) {
        this.actualUploadInstant = actualUploadInstant;
    }

    public void setLastUploadInstant(Long lastUploadInstant) {
        this.lastUploadInstant = lastUploadInstant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        } else {
            LegacyXmlIcContent context = (LegacyXmlIcContent) obj;
            // Compares the address only by uid and the version byte by value, and ignores
            // deviceId. Both objects need a non-null address, or this throws.
            return Objects.equals(this.address.getUid(), context.address.getUid()) && Objects.equals(this.hardwareVersion, context.hardwareVersion) && Byte.valueOf(this.deviceVersion).equals(context.deviceVersion) && Objects.equals(this.firmwareVersion, context.firmwareVersion) && Objects.equals(this.centerType, context.centerType) && Objects.equals(this.uptime, context.uptime) && Objects.equals(this.actualUploadInstant, context.actualUploadInstant) && Objects.equals(this.lastUploadInstant, context.lastUploadInstant) && Objects.equals(this.current, context.current) && Objects.equals(this.voltage, context.voltage) && Objects.equals(this.highVoltage, context.highVoltage) && Objects.equals(this.lowVoltage, context.lowVoltage) && Objects.equals(this.ipAddress, context.ipAddress) && Objects.equals(this.port, context.port) && Objects.equals(this.alarmState, context.alarmState) && Objects.equals(this.modemBaudRate, context.modemBaudRate) && Objects.equals(this.gprsSignalStrength, context.gprsSignalStrength);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with the address hashed as a whole object.
        return Objects.hash(this.address, this.hardwareVersion, this.deviceVersion, this.firmwareVersion, this.centerType, this.uptime, this.actualUploadInstant, this.lastUploadInstant, this.current, this.voltage, this.highVoltage, this.lowVoltage, this.ipAddress, this.port, this.alarmState, this.modemBaudRate, this.gprsSignalStrength);
    }

    @Override
    public String toString() {
        String uptimeStr = "";
        if (this.uptime != null) {
            // Treats uptime as seconds for the breakdown, so 3725 prints as "3725 (1h 2min 5sec)".
            // A null uptime leaves the text empty.
            uptimeStr += this.uptime + " (" + this.uptime / 3600L + "h " + this.uptime % 3600L / 60L + "min " + this.uptime % 3600L % 60L + "sec" + ")";
        }

        String actualUploadInstantStr = "";
        if (this.actualUploadInstant != null) {
            // Upload instants are rendered as GMT date-time points, and null ones print as empty
            // text.
            actualUploadInstantStr = (new DateTimePoint(this.actualUploadInstant, CustomTimeZone.GMT)).toString();
        }

        String lastUploadInstantStr = "";
        if (this.lastUploadInstant != null) {
            lastUploadInstantStr = (new DateTimePoint(this.lastUploadInstant, CustomTimeZone.GMT)).toString();
        }

        StringBuilder result = new StringBuilder();
        result.append("Ti1XmlContext{");
        result.append("identifier=").append(this.address);
        result.append(", hardwareVersion='").append(this.hardwareVersion).append('\'');
        result.append(", hardwareVersion='").append(this.deviceVersion).append('\'');
        result.append(", firmwareVersion='").append(this.firmwareVersion).append('\'');
        result.append(", izarCenterType='").append(this.centerType).append('\'');
        result.append(", uptime=").append(uptimeStr);
        result.append(", actualUploadInstant=").append(actualUploadInstantStr);
        result.append(", lastUploadInstant=").append(lastUploadInstantStr);
        // The unit suffixes are appended even when the value is null, which gives text such as
        // "nullmA".
        result.append(", current=").append(this.current).append("mA");
        result.append(", voltage=").append(this.voltage).append("mV");
        result.append(", highVoltage=").append(this.highVoltage).append("mV");
        result.append(", lowVoltage=").append(this.lowVoltage).append("mV");
        result.append(", ipAddress='").append(this.ipAddress).append('\'');
        result.append(", port=").append(this.port);
        result.append(", alarmState='").append(this.alarmState).append('\'');
        result.append(", modemBaudRate=").append(this.modemBaudRate);
        result.append(", gprsSignalStrength=").append(this.gprsSignalStrength);
        result.append('}');
        return result.toString();
    }

    @Override
    public String getProductName() {
        return getConcentratorType().getDisplayName();
    }

    @Override
    public String getManufacturer() {
        // Returns null instead of throwing when no address has been set.
        return this.address == null ? null : this.address.getSecondaryAddress().getManufacturer().getManufacturerId();
    }

    @Override
    public Long getDeviceId() {
        return this.deviceId;
    }

    @Override
    public void setDeviceId(final Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getLegacyModel() {
        return getConcentratorType().getLegacyName();
    }
}
