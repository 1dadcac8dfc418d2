package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCPP.
 */
@Root(name = "DmCPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "deviceUidDst", "deviceUidSrc", "deviceInfo", "currentConfig", "fwUpgrade", "actionResult" })
public class DmCPP
{
    //---------------------------------------------------------------------- private attributes (details).
    /** version. */
    @Attribute(name = "version", required = true)
    private String                   version;
    /** currentConfig. */
    @Element(name = "currentConfig", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceConfiguration    currentConfig;
    /** deviceUidSrc. */
    @Element(name = "deviceUidSrc", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                   deviceUidSrc;
    /** deviceInfo. */
    @Element(name = "deviceInfo", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceInfo             deviceInfo;
    /** deviceUidDst. */
    @Element(name = "deviceUidDst", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                   deviceUidDst;
    /** fwUpgrade. */
    @Element(name = "fwUpgrade", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFirwareUpgrade         fwUpgrade;
    /** actionResult. */
    @Element(name = "actionResult", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                   actionResult;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the action result.
     *
     * @return the action result
     */
    public String getActionResult()
    {
        // The action result is an optional free-text element. A null value leaves it out when
        // writing.
        return actionResult;
    }

    /**
     * Gets the current config.
     *
     * @return the current config
     */
    public DmDeviceConfiguration getCurrentConfig()
    {
        // The elements currentConfig, deviceUidSrc and deviceInfo are all required here. Reading
        // fails if any of them is missing.
        return currentConfig;
    }

    /**
     * Gets the device info.
     *
     * @return the device info
     */
    public DmDeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    /**
     * Gets the device uid dst.
     *
     * @return the device uid dst
     */
    public String getDeviceUidDst()
    {
        // The destination uid is optional here. DmCDP does the reverse, requiring it and making
        // the source optional.
        return deviceUidDst;
    }

    /**
     * Gets the device uid src.
     *
     * @return the device uid src
     */
    public String getDeviceUidSrc()
    {
        return deviceUidSrc;
    }

    /**
     * Gets the fw upgrade.
     *
     * @return the fw upgrade
     */
    public DmFirwareUpgrade getFwUpgrade()
    {
        // The fwUpgrade element is optional. It is written after currentConfig and before
        // actionResult.
        return fwUpgrade;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the action result.
     *
     * @param actionResult the new action result
     */
    public void setActionResult(final String actionResult)
    {
        this.actionResult = actionResult;
    }

    /**
     * Sets the current config.
     *
     * @param currentConfig the new current config
     */
    public void setCurrentConfig(final DmDeviceConfiguration currentConfig)
    {
        // Writing fails while this is null, because currentConfig is required.
        this.currentConfig = currentConfig;
    }

    /**
     * Sets the device info.
     *
     * @param deviceInfo the new device info
     */
    public void setDeviceInfo(final DmDeviceInfo deviceInfo)
    {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Sets the device uid dst.
     *
     * @param deviceUidDst the new device uid dst
     */
    public void setDeviceUidDst(final String deviceUidDst)
    {
        this.deviceUidDst = deviceUidDst;
    }

    /**
     * Sets the device uid src.
     *
     * @param deviceUidSrc the new device uid src
     */
    public void setDeviceUidSrc(final String deviceUidSrc)
    {
        // Writing fails while this is null, because deviceUidSrc is required.
        this.deviceUidSrc = deviceUidSrc;
    }

    /**
     * Sets the fw upgrade.
     *
     * @param fwUpgrade the new fw upgrade
     */
    public void setFwUpgrade(final DmFirwareUpgrade fwUpgrade)
    {
        this.fwUpgrade = fwUpgrade;
    }

    /**
     * Sets the version.
     *
     * @param version the new version
     */
    public void setVersion(final String version)
    {
        this.version = version;
    }

}
