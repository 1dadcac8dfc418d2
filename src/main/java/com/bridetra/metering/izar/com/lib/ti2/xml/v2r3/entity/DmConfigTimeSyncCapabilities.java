/*
 * Lists supported time synchronisation features: repeated version strings, repeated NTP key types
 * and an optional GNSS flag. They are written in that order regardless of the member order below.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigTimeSyncCapabilities")
@Namespace(reference = "http://www.vendor.example/")
@Order(
        attributes = {},
        elements = {"versions", "keyTypes", "gnssTimeSync"}
)
public class DmConfigTimeSyncCapabilities {

    // Inline list of plain strings: each version is its own versions element, and duplicates are
    // kept as read.
    @ElementList(entry = "versions", inline = true, name = "versions", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> versions;

    @ElementList(entry = "keyTypes", inline = true, name = "keyTypes", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNtpKeyType> keyTypes;

    @Element(name ="gnssTimeSync", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean gnssTimeSync;

    // Returns the live key type list, creating an empty one first when it is null. getVersions
    // works the same way.
    public List<DmNtpKeyType> getKeyTypes() {
        if(keyTypes == null){
            keyTypes = new ArrayList<DmNtpKeyType>();
        }
        return this.keyTypes;
    }

    public List<String> getVersions() {
        if(versions == null){
            versions = new ArrayList<String>();
        }
        return this.versions;
    }

    // Null when the element was absent, which is distinct from an explicit false.
    public Boolean getGnssTimeSync(){
        return     gnssTimeSync;
    }

    public void setKeyTypes(List<DmNtpKeyType> keyTypes) {
        this.keyTypes = keyTypes;
    }

    public void setVersions(List<String> versions) {
        this.versions = versions;
    }
    public void setGnssTimeSync(Boolean gnssTimeSync){
        this.gnssTimeSync=gnssTimeSync;
    }
}
