/*
 * Binds DmDCP to XML as a required version attribute and a list of DmProfile entries, each written
 * inline as its own profiles element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = {
    "profiles"
})
@Root(name = "DmDCP")
public class DmDCP {

    // Marked required, unlike the optional lists of the neighbouring config classes.
    @ElementList(entry = "profiles", name = "profiles", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmProfile> profiles;
    @Attribute(name = "version", required = true)
    private String version;

    public DmDCP() {
        super();
    }

    // A null list becomes an empty ArrayList on first access; the returned list is the stored one,
    // so adding profiles through it changes this object.
    public List<DmProfile> getProfiles() {
        if (profiles == null) {
            profiles = new ArrayList<DmProfile>();
        }
        return this.profiles;
    }

    public String getVersion() {
        return version;
    }

    public void setProfiles(List<DmProfile> value) {
        this.profiles = value;
    }

    public void setVersion(String value) {
        this.version = value;
    }
}
