/*
 * Carries time synchronisation settings: any number of NTP server entries written as sibling
 * ntpServers elements, then an optional GNSS flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigTimeSync")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"ntpServers" , "gnssTimeSync"}
)
public class DmConfigTimeSync {

    @ElementList(entry = "ntpServers",inline = true, name = "ntpServers", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNtpServer> ntpServers;

    // Optional, so the field stays null when the element is absent. Callers must treat null
    // separately from false.
    @Element(name ="gnssTimeSync" ,required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean gnssTimeSync;


    // Creates and keeps an empty list when none was read or set, so the result is never null.
    public List<DmNtpServer> getNtpServers() {
        if(ntpServers == null){
            ntpServers = new ArrayList<DmNtpServer>();
        }
        return this.ntpServers;
    }

    public Boolean getGnssTimeSync(){
        return  gnssTimeSync;
    }
    public void setNtpServers(List<DmNtpServer> ntpServers) {
        this.ntpServers = ntpServers;
    }
    public void setGnssTimeSync(Boolean gnssTimeSync){
        this.gnssTimeSync =gnssTimeSync;
    }
}
