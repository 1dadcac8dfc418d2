/*
 * Maps a root element holding repeatable handling policies, one optional sensorStatusMapping text
 * element and an optional version attribute. getPolicies creates an empty list on demand, while
 * the other getters may return null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "policies", "sensorStatusMapping" }, attributes = { "version" })
@Root(name = "DmDHP")
public class DmDHP {

    //Elements

    @ElementList(name = "policies", entry = "policies", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmHandlingPolicy> policies;

    // Stored as plain string content rather than a structured object, so any mapping format is
    // left to callers.
    @Element(name = "sensorStatusMapping", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String sensorStatusMapping;


    //Attributes

    @Attribute(name = "version", required = false)
    private String version;


    //Getters and Setters

    public List<DmHandlingPolicy> getPolicies() {
        // A null field becomes a stored empty list, so policies added through this getter are kept
        // and written as inline policies elements.
        if (policies == null) {
            policies = new ArrayList<>();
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
