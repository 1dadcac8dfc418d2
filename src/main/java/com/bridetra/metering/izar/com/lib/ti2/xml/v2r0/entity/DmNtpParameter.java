/*
 * Maps one XML element holding a required server string followed by any number of option elements,
 * for reading and writing with the Simple XML framework; @Order writes ntpServer before the
 * options.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "ntpServer", "ntpOptions" })
@Root(name = "DmNtpParameter")
public class DmNtpParameter {
    @ElementList(entry = "ntpOptions", inline = true, name = "ntpOptions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption> ntpOptions;
    // Required, so reading XML that lacks an ntpServer element fails instead of leaving this field
    // null.
    @Element(name = "ntpServer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String ntpServer;

    // Creates and stores an empty list on first call, so callers can add options directly; a later
    // setNtpOptions(null) puts null back.
    public List<DmOption> getNtpOptions() {
        if (this.ntpOptions == null) {
            this.ntpOptions = new ArrayList<DmOption>();
        }
        return this.ntpOptions;
    }

    public String getNtpServer() {
        return this.ntpServer;
    }

    public void setNtpOptions(final List<DmOption> ntpOptions) {
        this.ntpOptions = ntpOptions;
    }

    public void setNtpServer(final String ntpServer) {
        this.ntpServer = ntpServer;
    }
}
