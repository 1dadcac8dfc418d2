package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A host given by IPv4 address, IPv6 address or host name.
 */
@Root(name = "DmHost")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"ipv4", "ipv6", "hostName"}, attributes = {})
public class DmHost {

    /** The host name. */
    @Element(name = "hostName", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hostName;

    /** The IP version 4 address. */
    @Element(name = "ipv4", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String ipv4;

    /** The IP version 6 address. */
    @Element(name = "ipv6", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String ipv6;

    /**
     * @return the hostName
     */
    public String getHostName() {
        // Any of the three may be null, and nothing here requires exactly one of them to be set.
        // hostName is written last per @Order, though it is declared first.
        return hostName;
    }

    /**
     * @return the ipv4
     */
    public String getIpv4() {
        return ipv4;
    }

    /**
     * @return the ipv6
     */
    public String getIpv6() {
        return ipv6;
    }

    /**
     * @param hostName the hostName to set
     */
    public void setHostName(final String hostName) {
        this.hostName = hostName;
    }

    /**
     * @param ipv4 the ipv4 to set
     */
    public void setIpv4(final String ipv4) {
        // Stored as given; no address syntax check is made.
        this.ipv4 = ipv4;
    }

    /**
     * @param ipv6 the ipv6 to set
     */
    public void setIpv6(final String ipv6) {
        this.ipv6 = ipv6;
    }

}
