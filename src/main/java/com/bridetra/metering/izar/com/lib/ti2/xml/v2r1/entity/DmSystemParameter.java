/*
 * Bundles a device's system readings into one DmSystemParameter element with up to five optional
 * children: four fixed groups defined here as nested classes, plus a DmDeviceSpecificElements
 * block. Simple XML writes them in the @Order sequence time, temperature, rssi, counter,
 * device-specific, not in field order. Each nested class is its own small bean with a default
 * constructor, its own namespace and its own element order. Every field is boxed and optional, so
 * any value absent from the XML reads as null and nothing is defaulted.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {},
    elements = { "sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements" })
@Root(name = "DmSystemParameter")
public class DmSystemParameter {
    @Element(name = "deviceSpecificElements", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceSpecificElements deviceSpecificElements;

    @Element(name = "sysCounter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private SysCounter sysCounter;

    @Element(name = "sysRssi", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private SysRssi sysRssi;

    @Element(name = "sysTemperature", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private SysTemperature sysTemperature;

    @Element(name = "sysTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private SysTime sysTime;

    // Unlike the list getters elsewhere in this package, none of these getters create a missing
    // group, so callers must null-check each group before reading its values.
    public DmDeviceSpecificElements getDeviceSpecificElements() {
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

    public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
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

    // Time group: time is kept as a raw string and upTime as a Long, so a value above
    // Integer.MAX_VALUE (2147483647) still reads.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(attributes = {}, elements = { "time", "upTime" })
    @Root(name = "sysTime")
    public static class SysTime {
        @Element(name = "time", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private String time;

        @Element(name = "upTime", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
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

    // Temperature group with optional Integers; an XML value with a fraction such as 21.5 does not
    // convert to Integer and makes reading fail.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(attributes = {}, elements = { "cpuTemp", "housingTemp" })
    @Root(name = "sysTemperature")
    public static class SysTemperature {
        @Element(name = "cpuTemp", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer cpuTemp;

        @Element(name = "housingTemp", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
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

    // Radio group: rssi and snr as optional Integers written in that order; negative values such
    // as -80 read normally because Integer is signed.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(attributes = {}, elements = { "rssi", "snr" })
    @Root(name = "sysRssi")
    public static class SysRssi {
        @Element(name = "rssi", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer rssi;

        @Element(name = "snr", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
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

    // Counter group mixing forms: lastBootTime and lastUpgradeTime are unqualified attributes on
    // sysCounter, while bootCount and fwUpgradeCount are namespaced child elements, so a filled
    // instance writes as sysCounter with two attributes and two children.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(attributes = { "lastBootTime", "lastUpgradeTime" }, elements = { "bootCount", "fwUpgradeCount" })
    @Root(name = "sysCounter")
    public static class SysCounter {
        // Times are plain strings; no date parsing happens here, so any text format passes through
        // unchanged.
        @Attribute(name = "lastBootTime", required = false)
        private String lastBootTime;

        @Attribute(name = "lastUpgradeTime", required = false)
        private String lastUpgradeTime;

        // Long counters; a missing element leaves null, not 0, so arithmetic on getBootCount()
        // needs a null check first.
        @Element(name = "bootCount", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long bootCount;

        @Element(name = "fwUpgradeCount", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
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
}
