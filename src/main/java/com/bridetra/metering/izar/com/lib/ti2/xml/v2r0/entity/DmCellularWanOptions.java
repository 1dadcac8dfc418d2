package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCellularWanOptions.
 */
@Root(name = "DmCellularWanOptions")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "accessPointName", "pin", "securityOptions" })
public class DmCellularWanOptions
{
    //---------------------------------------------------------------------- private attributes (details).
    /** accessPointName. */
    @Element(name="accessPointName", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                  accessPointName;
    /** pin. */
    @Element(name="pin", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String                  pin;
    /** securityOptions. */
    @ElementList(entry="securityOptions", name = "securityOptions", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption>          securityOptions;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the access point name.
     *
     * @return the access point name
     */
    public String getAccessPointName()
    {
        return accessPointName;
    }

    /**
     * Gets the pin.
     *
     * @return the pin
     */
    public String getPin()
    {
        // The pin is kept as a string, so leading zeros survive. For example, "0042" stays "0042"
        // rather than turning into 42.
        return pin;
    }

    /**
     * Gets the security options.
     *
     * @return the security options
     */
    public List<DmOption> getSecurityOptions()
    {
        // The list is created lazily so it is never null here. Each option is written as its own
        // securityOptions element, without a wrapper, after accessPointName and pin.
        if (securityOptions == null) {
            securityOptions = new ArrayList<DmOption>();
        }
        return securityOptions;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the access point name.
     *
     * @param accessPointName the new access point name
     */
    public void setAccessPointName(final String accessPointName)
    {
        this.accessPointName = accessPointName;
    }

    /**
     * Sets the pin.
     *
     * @param pin the new pin
     */
    public void setPin(final String pin)
    {
        this.pin = pin;
    }

    /**
     * Sets the security options.
     *
     * @param securityOptions the new security options
     */
    public void setSecurityOptions(final List<DmOption> securityOptions)
    {
        // The given list itself is stored, not a copy. Passing null makes the next
        // getSecurityOptions call replace it with an empty list.
        this.securityOptions = securityOptions;
    }

}
