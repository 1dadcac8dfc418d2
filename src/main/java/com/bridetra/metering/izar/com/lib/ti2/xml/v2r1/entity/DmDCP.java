/*
 * Maps a DmDCP element that has a required version attribute and a sequence of DmProfile entries.
 * The entries are written inline, each as its own profiles element, with no wrapping list element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDCP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "profiles" }, attributes = { "version" })
public class DmDCP {
    @ElementList(name = "profiles", entry = "profiles", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmProfile> profiles;
    
    @Attribute(name = "version", required = true)
    private String version;
    
    // Replaces a null field with an empty ArrayList and returns the live list, so callers can add
    // profiles directly and never receive null. A later setProfiles(null) makes the field null
    // again until the next call.
    public List<DmProfile> getProfiles() {
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        return profiles;
    }
    
    public String getVersion() {
        return version;
    }
    
    public void setProfiles(List<DmProfile> profiles) {
        this.profiles = profiles;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
}
