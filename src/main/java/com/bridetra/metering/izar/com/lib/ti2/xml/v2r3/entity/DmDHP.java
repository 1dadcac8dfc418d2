/*
 * Maps the DmDHP XML element: a required version attribute, any number of inline policies entries
 * of type DmHandlingPolicy, then an optional sensorStatusMapping text element. Simple XML reads
 * and writes the fields by reflection in the sequence set by @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDHP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"policies", "sensorStatusMapping"}, attributes = {"version"})
public class DmDHP {

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "policies", entry = "policies")
    private List<DmHandlingPolicy> policies = null;

    // Kept as a plain string; nothing here parses or checks its content, and null leaves the
    // element out.
    @Element(required = false, name = "sensorStatusMapping")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String sensorStatusMapping = null;

    @Attribute(name = "version", required = true)
    private String version;

    // Lazily replaces a null list with an empty one, so the result is never null and anything
    // added to it reaches the serialized output.
    public List<DmHandlingPolicy> getPolicies() {
        if (policies == null) {
            policies = new ArrayList<DmHandlingPolicy>();
        }
        return policies;
    }

    public String getSensorStatusMapping() {
        return sensorStatusMapping;
    }

    public String getVersion() {
        return version;
    }

    public void setPolicies(List<DmHandlingPolicy> policies) {
        this.policies = policies;
    }

    public void setSensorStatusMapping(String sensorStatusMapping) {
        this.sensorStatusMapping = sensorStatusMapping;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
