package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Every attribute and child is optional, so an empty md element reads fine and any getter may
 * return null. mb, ra and man each appear at most once and are written in that order.
 */
@Root(name = "md")
@Order(elements = { "mb", "ra", "man" }, attributes = { "time", "moduleId", "deviceId", "raType", "linkDeviceId", "rssi", "alm", "pos", "snr", "receptionLevel" })
public class Md {

    // Kept as raw text; nothing here decodes it.
    @Attribute(name = "alm", required = false)
    private String alm;
    @Attribute(name = "deviceId", required = false)
    private String deviceId;
    @Attribute(name = "linkDeviceId", required = false)
    private String linkDeviceId;
    @Element(name = "man", required = false)
    private Man man;
    @Element(name = "mb", required = false)
    private Mb mb;
    @Attribute(name = "moduleId", required = false)
    private Long moduleId;
    @Attribute(name = "pos", required = false)
    private Long pos;
    @Element(name = "ra", required = false)
    private Ra ra;
    @Attribute(name = "raType", required = false)
    private String raType;
    @Attribute(name = "receptionLevel", required = false)
    private Long receptionLevel;
    // rssi and snr are signed Integers, so negative values such as "-87" parse normally, but a
    // decimal such as "-87.5" fails the read.
    @Attribute(name = "rssi", required = false)
    private Integer rssi;
    @Attribute(name = "snr", required = false)
    private Integer snr;
    // Raw attribute text, not parsed to a date here.
    @Attribute(name = "time", required = false)
    private String time;

    public String getAlm() {
        return alm;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLinkDeviceId() {
        return linkDeviceId;
    }

    public Man getMan() {
        return man;
    }

    public Mb getMb() {
        return mb;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getPos() {
        return pos;
    }

    public Ra getRa() {
        return ra;
    }

    public String getRaType() {
        return raType;
    }

    public Long getReceptionLevel() {
        return receptionLevel;
    }

    public Integer getRssi() {
        return rssi;
    }

    public Integer getSnr() {
        return snr;
    }

    public String getTime() {
        return time;
    }

    public void setAlm(String alm) {
        this.alm = alm;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLinkDeviceId(String linkDeviceId) {
        this.linkDeviceId = linkDeviceId;
    }

    public void setMan(Man man) {
        this.man = man;
    }

    public void setMb(Mb mb) {
        this.mb = mb;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setPos(Long pos) {
        this.pos = pos;
    }

    public void setRa(Ra ra) {
        this.ra = ra;
    }

    public void setRaType(String raType) {
        this.raType = raType;
    }

    public void setReceptionLevel(Long receptionLevel) {
        this.receptionLevel = receptionLevel;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setSnr(Integer snr) {
        this.snr = snr;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
