/*
 * Holds LoRa transmit settings as attributes of a DmTxInfoLora element, mapped by Simple XML onto
 * these fields. codeRate, dataRate, freq and trxTime are required. The other five attributes are
 * optional and stay null when absent. The accessors pass values through unchanged.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the listed order, starting with trxTime, which differs from the field
 * declaration order.
 */
@Root(name="DmTxInfoLora")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"trxTime","freq","power","disableHeader","disableCrc","invertPolarity","dataRate","preambleSize","codeRate"})

public class DmTxInfoLora {

    @Attribute(name="codeRate", required = true)
    private DmLoraCodeRate codeRate;

    @Attribute(name="dataRate", required = true)
    private DmLoraDataRate dataRate;

    // The flags use Boolean wrappers, so null means not given; test them with Boolean.TRUE.equals,
    // because unboxing a null value throws.
    @Attribute(name="disableCrc", required = false)
    private Boolean disableCrc;

    @Attribute(name="disableHeader", required = false)
    private Boolean disableHeader;

    @Attribute(name="freq", required = true)
    private Double freq;

    @Attribute(name="invertPolarity", required = false)
    private Boolean invertPolarity;

    // Byte holds only -128 to 127, so attribute text such as 200 cannot be converted and the read
    // fails.
    @Attribute(name="power", required = false)
    private Byte power;

    // Null when absent; unboxing it to int without a check throws NullPointerException.
    @Attribute(name="preambleSize", required = false)
    private Integer preambleSize;

    // Required, so writing with a null trxTime fails.
    @Attribute(name="trxTime", required = true)
    private Long trxTime;

    public DmLoraCodeRate getCodeRate() {
        return codeRate;
    }

    public DmLoraDataRate getDataRate() {
        return dataRate;
    }

    public Boolean getDisableCrc() {
        return disableCrc;
    }

    public Boolean getDisableHeader() {
        return disableHeader;
    }

    public Double getFreq() {
        return freq;
    }

    public Boolean getInvertPolarity() {
        return invertPolarity;
    }

    // May return null when the power attribute was absent.
    public Byte getPower() {
        return power;
    }

    public Integer getPreambleSize() {
        return preambleSize;
    }

    public Long getTrxTime() {
        return trxTime;
    }

    public void setCodeRate(DmLoraCodeRate codeRate) {
        this.codeRate = codeRate;
    }

    public void setDataRate(DmLoraDataRate dataRate) {
        this.dataRate = dataRate;
    }

    public void setDisableCrc(Boolean disableCrc) {
        this.disableCrc = disableCrc;
    }

    public void setDisableHeader(Boolean disableHeader) {
        this.disableHeader = disableHeader;
    }

    public void setFreq(Double freq) {
        this.freq = freq;
    }

    public void setInvertPolarity(Boolean invertPolarity) {
        this.invertPolarity = invertPolarity;
    }

    public void setPower(Byte power) {
        this.power = power;
    }

    public void setPreambleSize(Integer preambleSize) {
        this.preambleSize = preambleSize;
    }

    public void setTrxTime(Long trxTime) {
        this.trxTime = trxTime;
    }
}
