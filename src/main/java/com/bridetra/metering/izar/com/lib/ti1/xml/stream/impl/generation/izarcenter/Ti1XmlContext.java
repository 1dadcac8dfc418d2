/*
 * Holds the unit data read from a Ti1 UNIT section and offers it through UnitContentProvidable.
 * Ti1UnitReader fills it through the setters. setAddress also copies the version byte from the
 * M-Bus secondary address, and that byte alone decides the concentrator type used by
 * getTypeDescription, getProductName and getLegacyModel. UID and serial number are read through
 * the address, so those getters need setAddress to have run first. The device ID is not part of
 * the UNIT data and is set separately through setDeviceId.
 */
package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.izarcenter;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Bean for gathered information while reading XML-Elements
 **/
public final class Ti1XmlContext implements UnitContentProvidable
{
    /**
     * Stays 0 until setAddress runs, so the concentrator type is plain IZAR_CENTER until then.
     */
    private byte version;

    private String hardwareVersion;
    private String firmwareVersion;
    private String izarCenterType;
    private String alarmState;
    private String ipAddress;

    /**
     * Treated as seconds; toString splits it into hours, minutes and seconds.
     */
    private Long uptime;
    /**
     * Epoch milliseconds decoded from type F timestamps; toString renders them in GMT.
     */
    private Long lastUploadInstant;
    private Long actualUploadInstant;

    private Integer current;
    /**
     * Voltages hold ten times the value read from the document.
     */
    private Integer voltage;
    private Integer highVoltage;
    private Integer lowVoltage;
    private Integer port;
    private Integer modemBaudRate;
    private Integer gprsSignalStrength;

    private MbusDeviceAddress address;
    private Long deviceId;

    public final void setHardwareVersion(final String hardwareVersion)
    {
        this.hardwareVersion = hardwareVersion;
    }

    public final void setFirmwareVersion(final String firmwareVersion)
    {
        this.firmwareVersion = firmwareVersion;
    }

    public final void setLowVoltage(final Integer lowVoltage)
    {
        this.lowVoltage = lowVoltage;
    }

    public final void setHighVoltage(final Integer highVoltage)
    {
        this.highVoltage = highVoltage;
    }

    public final void setIpAddress(final String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public final void setPort(final Integer port)
    {
        this.port = port;
    }

    public final void setActualUploadInstant(final Long actualUploadInstant)
    {
        this.actualUploadInstant = actualUploadInstant;
    }

    public final void setVoltage(final Integer voltage)
    {
        this.voltage = voltage;
    }

    public final void setLastUploadInstant(final Long lastUploadInstant)
    {
        this.lastUploadInstant = lastUploadInstant;
    }

    public final void setModemBaudRate(final Integer modemBaudRate)
    {
        this.modemBaudRate = modemBaudRate;
    }

    @Override
    public final void setUptime(final Long uptime)
    {
        this.uptime = uptime;
    }

    public final void setCurrent(final Integer current)
    {
        this.current = current;
    }

    public final void setAddress(final MbusDeviceAddress address)
    {
        this.address = address;
        // Needs a non-null address with a secondary address; the version byte copied here is the
        // only input to getConcentratorType.
        this.version = address.getSecondaryAddress().getVersion();
    }

    public final void setAlarmState(final String alarmState)
    {
        this.alarmState = alarmState;
    }

    public final void setIzarCenterType(final String izarCenterType)
    {
        this.izarCenterType = izarCenterType;
    }

    public final void setGprsSignalStrength(final Integer gprsSignalStrength)
    {
        this.gprsSignalStrength = gprsSignalStrength;
    }

    /**
     * The version is a signed Java byte, so its bit pattern is compared as a negative literal;
     * every other version, including the default 0, maps to IZAR_CENTER.
     */
    @Override
    public final Ti1DataConcentratorType getConcentratorType()
    {
        // version byte 0x93 identifies the MEM variant
        if(this.version == -109)
        {
            return Ti1DataConcentratorType.IZAR_CENTER_MEM;
        }
        else
        {
            return Ti1DataConcentratorType.IZAR_CENTER;
        }
    }

    @Override
    public final String getTypeDescription()
    {
        // Joins the display name and izarCenterType with a space; a missing type is appended as
        // the text null.
        return getConcentratorType().getDisplayName() + ' ' + izarCenterType;
    }

    @Override
    public final String getFirmwareVersion()
    {
        return firmwareVersion;
    }

    @Override
    public final String getHardwareVersion()
    {
        return hardwareVersion;
    }

    @Override
    public final String getUid()
    {
        // Valid only after setAddress, since the address is dereferenced directly here and in
        // getSerialNumber.
        return this.address.getUid();
    }

    @Override
    public final String getSerialNumber()
    {
        return this.address.getAddressString();
    }

    @Override
    public final Long getUptime()
    {
        return uptime;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if(this == o)
        {
            return true;
        }
        if((o == null) || (this.getClass() != o.getClass()))
        {
            return false;
        }
        final Ti1XmlContext context = (Ti1XmlContext)o;
        // Compares the address only by UID and leaves deviceId out; version is boxed to Byte and
        // matches when both byte values are equal.
        return Objects.equals(this.address.getUid(), context.address.getUid()) &&
               Objects.equals(this.hardwareVersion, context.hardwareVersion) &&
               (Byte.valueOf(this.version).equals(context.version)) &&
               Objects.equals(this.firmwareVersion, context.firmwareVersion) &&
               Objects.equals(this.izarCenterType, context.izarCenterType) &&
               Objects.equals(this.uptime, context.uptime) &&
               Objects.equals(this.actualUploadInstant, context.actualUploadInstant) &&
               Objects.equals(this.lastUploadInstant, context.lastUploadInstant) &&
               Objects.equals(this.current, context.current) &&
               Objects.equals(this.voltage, context.voltage) &&
               Objects.equals(this.highVoltage, context.highVoltage) &&
               Objects.equals(this.lowVoltage, context.lowVoltage) &&
               Objects.equals(this.ipAddress, context.ipAddress) &&
               Objects.equals(this.port, context.port) &&
               Objects.equals(this.alarmState, context.alarmState) &&
               Objects.equals(this.modemBaudRate, context.modemBaudRate) &&
               Objects.equals(this.gprsSignalStrength, context.gprsSignalStrength);
    }

    @Override
    public final int hashCode()
    {
        // Hashes the address object itself with the remaining fields; deviceId is left out, as in
        // equals.
        return Objects.hash(
                this.address,
                this.hardwareVersion,
                this.version, firmwareVersion, izarCenterType, uptime, actualUploadInstant, lastUploadInstant, current, voltage, highVoltage, lowVoltage, ipAddress, port, alarmState, modemBaudRate, gprsSignalStrength);
    }

    @Override
    public final String toString()
    {
        // Uptime is read as seconds: 3725 gives 3725 (1h 2min 5sec), from 3725 / 3600 = 1, 3725 %
        // 3600 = 125, 125 / 60 = 2 and 125 % 60 = 5.
        final var uptimeString = (uptime == null) ? StringUtils.EMPTY : uptime + " (" + uptime / 3600 + "h " + (uptime % 3600) / 60 + "min " + (uptime % 3600) % 60 + "sec)";
        // Both instants are printed as GMT date-time points, and a null instant prints as an empty
        // string.
        final var actualUploadInstantString =
                (actualUploadInstant == null) ? StringUtils.EMPTY : new DateTimePoint(actualUploadInstant, CustomTimeZone.GMT).toString();
        final var lastUploadInstantString =
                (lastUploadInstant == null) ? StringUtils.EMPTY : new DateTimePoint(lastUploadInstant, CustomTimeZone.GMT).toString();
        return "Ti1XmlContext{" + "identifier=" + address + ", hardwareVersion='" + hardwareVersion +
               "\', hardwareVersion=\'" + version + "', firmwareVersion='" + firmwareVersion + "', izarCenterType='" +
               izarCenterType + '\'' + ", uptime=" + uptimeString + ", actualUploadInstant=" + actualUploadInstantString +
               ", lastUploadInstant=" + lastUploadInstantString + ", current=" + current + "mA" + ", voltage=" + voltage +
               "mV" + ", highVoltage=" + highVoltage + "mV" + ", lowVoltage=" + lowVoltage + "mV" + ", ipAddress='" +
               ipAddress + '\'' + ", port=" + port + ", alarmState='" + alarmState + '\'' + ", modemBaudRate=" +
               modemBaudRate + ", gprsSignalStrength=" + gprsSignalStrength + '}';
    }

    @Override
    public final String getProductName()
    {
        return getConcentratorType().getDisplayName();
    }

    @Override
    public final String getManufacturer()
    {
        // Without an address null is returned instead of a manufacturer ID.
        return this.address == null ? null : this.address.getSecondaryAddress().getManufacturer().getManufacturerId();
    }

    @Override
    public final Long getDeviceId()
    {
        // Ti1UnitReader never fills this; only setDeviceId sets it.
        return this.deviceId;
    }

    @Override
    public final void setDeviceId(final Long deviceId)
    {
        this.deviceId = deviceId;
    }

    @Override
    public final String getLegacyModel()
    {
        // Taken from the concentrator type, so it also depends on the version byte.
        return getConcentratorType().getLegacyName();
    }
}
