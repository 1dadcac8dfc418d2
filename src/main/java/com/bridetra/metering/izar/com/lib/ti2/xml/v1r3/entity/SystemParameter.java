/*
 * Maps a systemParameter XML element to Java objects through Simple XML annotations. It holds four
 * optional groups of system readings (time, temperature, signal, counters) plus device-specific
 * elements, and each group is a static nested class with plain getters and setters. Every member
 * is declared with required = false, so a missing child leaves its field null instead of failing
 * the read. The @Order annotations fix the sequence in which attributes and child elements are
 * written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "systemParameter")
@Order(elements = {"sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements"})
@SuppressWarnings("unused")
public class SystemParameter {

    // Like every group field here, this stays null when the document omits the element, so callers
    // must null-check the getter's result.
    @Element(name = "sysTime", required = false)
    private SysTime sysTime;

    @Element(name = "sysTemperature", required = false)
    private SysTemperature sysTemperature;

    @Element(name = "sysRssi", required = false)
    private SysRssi sysRssi;

    @Element(name = "sysCounter", required = false)
    private SysCounter sysCounter;

    @Element(name = "deviceSpecificElements", required = false)
    private DeviceSpecificElements deviceSpecificElements;

    // The time text is kept exactly as it appears in the XML, with no parsing. The uptime is a
    // boxed Long, so an absent element reads as null rather than 0.
    @Root(name = "sysTime")
    @Order(elements = {"time", "upTime"})
    public static class SysTime {

        @Element(name = "time", required = false)
        private String time;

        @Element(name = "upTime", required = false)
        private Long upTime;

        public String getTime() {
            return time;
        }

        public Long getUpTime() {
            return upTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUpTime(Long upTime) {
            this.upTime = upTime;
        }

    }

    // Both readings are boxed Integers, so a missing element can be told apart from a real reading
    // of 0 degrees.
    @Root(name = "sysTemperature")
    @Order(elements = {"cpuTemp", "housingTemp"})
    public static class SysTemperature {

        @Element(name = "cpuTemp", required = false)
        private Integer cpuTemp;

        @Element(name = "housingTemp", required = false)
        private Integer housingTemp;

        public Integer getCpuTemp() {
            return cpuTemp;
        }

        public Integer getHousingTemp() {
            return housingTemp;
        }

        public void setCpuTemp(Integer cpuTemp) {
            this.cpuTemp = cpuTemp;
        }

        public void setHousingTemp(Integer housingTemp) {
            this.housingTemp = housingTemp;
        }

    }

    // Both values are boxed Integers, so an absent value is null rather than 0.
    @Root(name = "sysRssi")
    @Order(elements = {"rssi", "snr"})
    public static class SysRssi {

        @Element(name = "rssi", required = false)
        private Integer rssi;

        @Element(name = "snr", required = false)
        private Integer snr;

        public Integer getRssi() {
            return rssi;
        }

        public Integer getSnr() {
            return snr;
        }

        public void setRssi(Integer rssi) {
            this.rssi = rssi;
        }

        public void setSnr(Integer snr) {
            this.snr = snr;
        }

    }

    // The two timestamps are XML attributes on the sysCounter element itself, while the two counts
    // are child elements. That is why @Order lists them under attributes and elements separately.
    @Root(name = "sysCounter")
    @Order(attributes = {"lastBootTime", "lastUpgradeTime"},
            elements = {"bootCount", "fwUpgradeCount"})
    public static class SysCounter {

        // Timestamps stay as raw strings, unparsed.
        @Attribute(name = "lastBootTime", required = false)
        private String lastBootTime;

        @Attribute(name = "lastUpgradeTime", required = false)
        private String lastUpgradeTime;

        @Element(name = "bootCount", required = false)
        private Long bootCount;

        @Element(name = "fwUpgradeCount", required = false)
        private Long fwUpgradeCount;

        public Long getBootCount() {
            return bootCount;
        }

        public Long getFwUpgradeCount() {
            return fwUpgradeCount;
        }

        public String getLastBootTime() {
            return lastBootTime;
        }

        public String getLastUpgradeTime() {
            return lastUpgradeTime;
        }

        public void setBootCount(Long bootCount) {
            this.bootCount = bootCount;
        }

        public void setFwUpgradeCount(Long fwUpgradeCount) {
            this.fwUpgradeCount = fwUpgradeCount;
        }

        public void setLastBootTime(String lastBootTime) {
            this.lastBootTime = lastBootTime;
        }

        public void setLastUpgradeTime(String lastUpgradeTime) {
            this.lastUpgradeTime = lastUpgradeTime;
        }

    }

    // Unlike the list getters elsewhere in this package, these getters create nothing on demand
    // and return null for any group that was not read or set.
    public DeviceSpecificElements getDeviceSpecificElements() {
        return deviceSpecificElements;
    }

    public SysCounter getSysCounter() {
        return sysCounter;
    }

    public SysRssi getSysRssi() {
        return sysRssi;
    }

    public SysTemperature getSysTemperature() {
        return sysTemperature;
    }

    public SysTime getSysTime() {
        return sysTime;
    }

    public void setDeviceSpecificElements(DeviceSpecificElements deviceSpecificElements) {
        this.deviceSpecificElements = deviceSpecificElements;
    }

    public void setSysCounter(SysCounter sysCounter) {
        this.sysCounter = sysCounter;
    }

    public void setSysRssi(SysRssi sysRssi) {
        this.sysRssi = sysRssi;
    }

    public void setSysTemperature(SysTemperature sysTemperature) {
        this.sysTemperature = sysTemperature;
    }

    public void setSysTime(SysTime sysTime) {
        this.sysTime = sysTime;
    }

}
