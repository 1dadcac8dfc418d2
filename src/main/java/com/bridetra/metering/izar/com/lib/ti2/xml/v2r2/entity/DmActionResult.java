/*
 * Maps the DmActionResult element, a container with fourteen optional children, one per result
 * type such as getCfg, reboot or upgradeFirmware. Any subset may be present. Each missing child
 * leaves its field null, and each null field is left out on write. @Order fixes the written
 * sequence, starting with getFeatureSet, setCfg and getCfg and ending with execTestUpload, which
 * differs from the alphabetical field order. Nothing here checks that only one result is set;
 * callers read whichever getters return non-null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "getFeatureSet", "setCfg", "getCfg", "getReceptionList", "getDeviceList", "setSystemTime",
        "getSystemTime", "getUpTime", "getLog", "streamLog", "reboot", "shutdown", "upgradeFirmware",
        "execTestUpload" }, attributes = {})
@Root(name = "DmActionResult")
public class DmActionResult
{

    // Declared first but written last, per the @Order list.
    @Element(name = "execTestUpload", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultExecTestUpload execTestUpload;
    // For example, an element holding only a getCfg child reads with this field set and the other
    // thirteen fields null.
    @Element(name = "getCfg", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetCfg        getCfg;
    @Element(name = "getDeviceList", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetDeviceList getDeviceList;
    // Written first, because the @Order list begins with getFeatureSet.
    @Element(name = "getFeatureSet", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetFeatureSet getFeatureSet;
    // The element name is given explicitly, so renaming the field does not change which XML child
    // is read or written.
    @Element(name = "getLog", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetLog        getLog;
    @Element(name = "getReceptionList", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetReceptionList getReceptionList;
    // getSystemTime and setSystemTime are separate children with separate types and may both
    // appear.
    @Element(name = "getSystemTime", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetSystemTime getSystemTime;
    @Element(name = "getUpTime", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultGetUpTime     getUpTime;
    // The reboot and shutdown results are independent optional children; setting one does not
    // clear the other.
    @Element(name = "reboot", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultReboot        reboot;
    @Element(name = "setCfg", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultSetCfg        setCfg;
    @Element(name = "setSystemTime", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultSetSystemTime setSystemTime;
    // Written after reboot and before upgradeFirmware.
    @Element(name = "shutdown", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultShutdown      shutdown;
    @Element(name = "streamLog", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultStreamLog     streamLog;
    // Written just before execTestUpload in the output.
    @Element(name = "upgradeFirmware", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmResultUpgradeFirmware upgradeFirmware;

    // Getters here return the stored object or null and never create a default.
    public DmResultExecTestUpload getExecTestUpload()
    {
        return execTestUpload;
    }

    // Returns null if no getCfg child was read and none was set.
    public DmResultGetCfg getGetCfg()
    {
        return getCfg;
    }

    public DmResultGetDeviceList getGetDeviceList()
    {
        return getDeviceList;
    }

    public DmResultGetFeatureSet getGetFeatureSet()
    {
        return getFeatureSet;
    }

    public DmResultGetLog getGetLog()
    {
        return getLog;
    }

    public DmResultGetReceptionList getGetReceptionList()
    {
        return getReceptionList;
    }

    public DmResultGetSystemTime getGetSystemTime()
    {
        return getSystemTime;
    }

    public DmResultGetUpTime getGetUpTime()
    {
        return getUpTime;
    }

    public DmResultReboot getReboot()
    {
        return reboot;
    }

    public DmResultSetCfg getSetCfg()
    {
        return setCfg;
    }

    public DmResultSetSystemTime getSetSystemTime()
    {
        return setSystemTime;
    }

    public DmResultShutdown getShutdown()
    {
        return shutdown;
    }

    public DmResultStreamLog getStreamLog()
    {
        return streamLog;
    }

    // Returns the same instance that was read or set, so changes made through it appear in the
    // next write.
    public DmResultUpgradeFirmware getUpgradeFirmware()
    {
        return upgradeFirmware;
    }

    // Passing null removes the child from the next write.
    public void setExecTestUpload(
            DmResultExecTestUpload execTestUpload)
    {
        this.execTestUpload = execTestUpload;
    }

    public void setGetCfg(
            DmResultGetCfg getCfg)
    {
        this.getCfg = getCfg;
    }

    public void setGetDeviceList(
            DmResultGetDeviceList getDeviceList)
    {
        this.getDeviceList = getDeviceList;
    }

    public void setGetFeatureSet(
            DmResultGetFeatureSet getFeatureSet)
    {
        this.getFeatureSet = getFeatureSet;
    }

    public void setGetLog(
            DmResultGetLog getLog)
    {
        this.getLog = getLog;
    }

    public void setGetReceptionList(
            DmResultGetReceptionList getReceptionList)
    {
        this.getReceptionList = getReceptionList;
    }

    public void setGetSystemTime(
            DmResultGetSystemTime getSystemTime)
    {
        this.getSystemTime = getSystemTime;
    }

    public void setGetUpTime(
            DmResultGetUpTime getUpTime)
    {
        this.getUpTime = getUpTime;
    }

    public void setReboot(
            DmResultReboot reboot)
    {
        this.reboot = reboot;
    }

    // Replaces any earlier value; the object is stored by reference, not copied.
    public void setSetCfg(
            DmResultSetCfg setCfg)
    {
        this.setCfg = setCfg;
    }

    public void setSetSystemTime(
            DmResultSetSystemTime setSystemTime)
    {
        this.setSystemTime = setSystemTime;
    }

    public void setShutdown(
            DmResultShutdown shutdown)
    {
        this.shutdown = shutdown;
    }

    public void setStreamLog(
            DmResultStreamLog streamLog)
    {
        this.streamLog = streamLog;
    }

    // Setting a non-null value adds the upgradeFirmware child on write.
    public void setUpgradeFirmware(
            DmResultUpgradeFirmware upgradeFirmware)
    {
        this.upgradeFirmware = upgradeFirmware;
    }

}
