/*
 * Collects device system readings for XML mapping. The time, temperature, signal and counter
 * groups are nested static classes, and a device-specific block sits alongside them. Every element
 * at each level is optional, so any group or value may be absent and then stays null. The outer
 * class holds at most one instance of each group. Its getters and setters hand these out and store
 * them by reference, while Simple XML fills them through the annotations.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSystemParameter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements" })
public class DmSystemParameter {

    // Holds a time string and an uptime count. time is stored as text without parsing, and upTime
    // is a Long, so it is not capped at the int range.
    @Root(name = "sysTime")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = { "time", "upTime" })
    public static class SysTime {

        @Element(name = "time", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private String time;

        @Element(name = "upTime", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long upTime;

        public SysTime() {
        }

        public String getTime() {
            return time;
        }

        public Long getUpTime() {
            return upTime;
        }

        public void setTime(final String time) {
            this.time = time;
        }

        public void setUpTime(final Long upTime) {
            this.upTime = upTime;
        }
    }

    // Two temperature readings held as Integers. The class enforces no unit or range on them.
    @Root(name = "sysTemperature")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = { "cpuTemp", "housingTemp" })
    public static class SysTemperature {

        @Element(name = "cpuTemp", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer cpuTemp;

        @Element(name = "housingTemp", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer housingTemp;

        public SysTemperature() {
        }

        public Integer getCpuTemp() {
            return cpuTemp;
        }

        public Integer getHousingTemp() {
            return housingTemp;
        }

        public void setCpuTemp(final Integer cpuTemp) {
            this.cpuTemp = cpuTemp;
        }

        public void setHousingTemp(final Integer housingTemp) {
            this.housingTemp = housingTemp;
        }
    }

    // Holds rssi and snr as Integers, which may be negative. Nothing here checks their range.
    @Root(name = "sysRssi")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = { "rssi", "snr" })
    public static class SysRssi {

        // Both values are optional, so a reading with only rssi writes no snr element.
        @Element(name = "rssi", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer rssi;

        @Element(name = "snr", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Integer snr;

        public SysRssi() {
        }

        public Integer getRssi() {
            return rssi;
        }

        public Integer getSnr() {
            return snr;
        }

        public void setRssi(final Integer rssi) {
            this.rssi = rssi;
        }

        public void setSnr(final Integer snr) {
            this.snr = snr;
        }
    }

    // Mixes two elements and two attributes. bootCount and fwUpgradeCount are child elements
    // written in that order. lastBootTime and lastUpgradeTime sit on the sysCounter tag as
    // optional string attributes.
    @Root(name = "sysCounter")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Order(elements = { "bootCount", "fwUpgradeCount" }, attributes = { "lastBootTime", "lastUpgradeTime" })
    public static class SysCounter {

        // Both counts are Longs, so their range is not limited to the int maximum.
        @Element(name = "bootCount", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long bootCount;

        @Element(name = "fwUpgradeCount", required = false)
        @Namespace(reference = "http://www.bridetra-metering.com/")
        private Long fwUpgradeCount;

        // An absent attribute is left off the tag and reads back as null.
        @Attribute(name = "lastBootTime", required = false)
        private String lastBootTime;

        @Attribute(name = "lastUpgradeTime", required = false)
        private String lastUpgradeTime;

        public SysCounter() {
        }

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

        public void setBootCount(final Long bootCount) {
            this.bootCount = bootCount;
        }

        public void setFwUpgradeCount(final Long fwUpgradeCount) {
            this.fwUpgradeCount = fwUpgradeCount;
        }

        public void setLastBootTime(final String lastBootTime) {
            this.lastBootTime = lastBootTime;
        }

        public void setLastUpgradeTime(final String lastUpgradeTime) {
            this.lastUpgradeTime = lastUpgradeTime;
        }
    }

    // Each group field starts null and stays null unless it is set or read from XML. These getters
    // do not create a default instance, unlike the list getter in DmSourceInfo.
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

    // sysTime is declared last but written first, because @Order decides the sequence.
    @Element(name = "sysTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private SysTime sysTime;

    public DmSystemParameter() {
    }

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

    public void setDeviceSpecificElements(final DmDeviceSpecificElements deviceSpecificElements) {
        this.deviceSpecificElements = deviceSpecificElements;
    }

    public void setSysCounter(final SysCounter sysCounter) {
        this.sysCounter = sysCounter;
    }

    public void setSysRssi(final SysRssi sysRssi) {
        this.sysRssi = sysRssi;
    }

    public void setSysTemperature(final SysTemperature sysTemperature) {
        this.sysTemperature = sysTemperature;
    }

    public void setSysTime(final SysTime sysTime) {
        this.sysTime = sysTime;
    }
}
