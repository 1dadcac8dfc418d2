/*
 * Describes a serial port setup: port name, baud rate, data bits, stop bits, parity, and the RTS
 * and DTR line states, with the line settings held as enum constants. The defaults are 8 data
 * bits, one stop bit, even parity, and RTS and DTR set. The port name stays null and the baud rate
 * 0 until a setter supplies them. A copy constructor takes every value from another instance, and
 * toString reports them for logging.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumDTR;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumParity;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumRTS;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumStopBit;

public final class ConfigurationCommunicationSettingsSerial {
    private String comPort;
    private int dataBits = 8;
    private EnumStopBit stopBits = EnumStopBit.ONE;
    private EnumParity parity = EnumParity.EVEN;
    private EnumRTS rts = EnumRTS.SET;
    private EnumDTR dtr = EnumDTR.SET;
    private int baudRate;

    public ConfigurationCommunicationSettingsSerial() {
    }

    /**
     * Returning early on null keeps the defaults from the field initialisers. The enum constants
     * are shared by reference, which is how enum values are normally copied.
     */
    public ConfigurationCommunicationSettingsSerial(ConfigurationCommunicationSettingsSerial configuration) {
        if (configuration == null) {
            return;
        }

        this.comPort = configuration.comPort;
        this.dataBits = configuration.dataBits;
        this.stopBits = configuration.stopBits;
        this.parity = configuration.parity;
        this.rts = configuration.rts;
        this.dtr = configuration.dtr;
        this.baudRate = configuration.baudRate;
    }

    public final int getBaudRate() {
        return this.baudRate;
    }

    public final String getComPort() {
        return this.comPort;
    }

    public final int getDataBits() {
        return this.dataBits;
    }

    public final EnumDTR getDtr() {
        return this.dtr;
    }

    public final EnumParity getParity() {
        return this.parity;
    }

    public final EnumRTS getRts() {
        return this.rts;
    }

    public final EnumStopBit getStopBits() {
        return this.stopBits;
    }

    public final void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public final void setComPort(String comPort) {
        this.comPort = comPort;
    }

    public final void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    /**
     * These enum setters accept null without complaint, but toString then throws a
     * NullPointerException when it calls name() on that field.
     */
    public final void setDtr(EnumDTR dtr) {
        this.dtr = dtr;
    }

    public final void setParity(EnumParity parity) {
        this.parity = parity;
    }

    public final void setRts(EnumRTS rts) {
        this.rts = rts;
    }

    public final void setStopBits(EnumStopBit stopBits) {
        this.stopBits = stopBits;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Com port=");
        sb.append(this.comPort);
        sb.append("\nBaud rate=");
        sb.append(this.baudRate);
        sb.append("\nData bits=");
        sb.append(this.dataBits);
        sb.append("\nDTR=");
        // name() yields the constant's declared identifier, for example "SET" for the default DTR,
        // and ignores any toString override.
        sb.append(this.dtr.name());
        sb.append("\nParity=");
        sb.append(this.parity.name());
        sb.append("\nRTS=");
        sb.append(this.rts.name());
        sb.append("\nStopbits=");
        sb.append(this.stopBits.name());
        sb.append('\n');
        return sb.toString();
    }
}
