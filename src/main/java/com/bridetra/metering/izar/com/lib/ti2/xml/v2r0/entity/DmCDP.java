package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCDP.
 */
@Root(name = "DmCDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "auth", "deviceUidDst", "deviceUidSrc", "deviceInfo", "configuration", "deviceAction" })
public class DmCDP
{
    //---------------------------------------------------------------------- private attributes (details).
    /** auth. */
    @Element(name = "auth", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication         auth;
    /** version. */
    @Attribute(name = "version", required = true)
    private String                   version;
    /** configuration. */
    @Element(name = "configuration", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceConfiguration    configuration;
    /** deviceUidSrc. */
    @Element(name = "deviceUidSrc", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                   deviceUidSrc;
    /** deviceInfo. */
    @Element(name = "deviceInfo", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSimpleDeviceInfo       deviceInfo;
    /** deviceUidDst. */
    @Element(name = "deviceUidDst", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                   deviceUidDst;
    /** deviceAction. */
    @Element(name = "deviceAction", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceAction           deviceAction;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the auth.
     *
     * @return the auth
     */
    public DmAuthentication getAuth()
    {
        // The auth element is optional. Elements are written in the order auth, deviceUidDst,
        // deviceUidSrc, deviceInfo, configuration, deviceAction, whatever order the fields are
        // declared in.
        return auth;
    }

    /**
     * Gets the configuration.
     *
     * @return the configuration
     */
    public DmDeviceConfiguration getConfiguration()
    {
        return configuration;
    }

    /**
     * Gets the device action.
     *
     * @return the device action
     */
    public DmDeviceAction getDeviceAction()
    {
        return deviceAction;
    }

    /**
     * Gets the device info.
     *
     * @return the device info
     */
    public DmSimpleDeviceInfo getDeviceInfo()
    {
        // In this class the device info has the type DmSimpleDeviceInfo, while DmCPP uses
        // DmDeviceInfo.
        return deviceInfo;
    }

    /**
     * Gets the device uid dst.
     *
     * @return the device uid dst
     */
    public String getDeviceUidDst()
    {
        // The destination uid is the only required element here. Reading fails without it, even
        // when every other element is present.
        return deviceUidDst;
    }

    /**
     * Gets the device uid src.
     *
     * @return the device uid src
     */
    public String getDeviceUidSrc()
    {
        // The source uid is optional here. DmCPP does the reverse, requiring the source uid and
        // making the destination optional.
        return deviceUidSrc;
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
     * Sets the auth.
     *
     * @param auth the new auth
     */
    public void setAuth(final DmAuthentication auth)
    {
        this.auth = auth;
    }

    /**
     * Sets the configuration.
     *
     * @param configuration the new configuration
     */
    public void setConfiguration(final DmDeviceConfiguration configuration)
    {
        this.configuration = configuration;
    }

    /**
     * Sets the device action.
     *
     * @param deviceAction the new device action
     */
    public void setDeviceAction(final DmDeviceAction deviceAction)
    {
        this.deviceAction = deviceAction;
    }

    /**
     * Sets the device info.
     *
     * @param deviceInfo the new device info
     */
    public void setDeviceInfo(final DmSimpleDeviceInfo deviceInfo)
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
        // Writing fails while this is null, because deviceUidDst is required.
        this.deviceUidDst = deviceUidDst;
    }

    /**
     * Sets the device uid src.
     *
     * @param deviceUidSrc the new device uid src
     */
    public void setDeviceUidSrc(final String deviceUidSrc)
    {
        this.deviceUidSrc = deviceUidSrc;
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
