/*
 * Policy container mapped by Simple XML: a required g5Target string, then any number of
 * devicePolicies and devicePolicyTemplates entries, then a required defaultPolicy. Both lists are
 * inline, so their entries sit directly under the root element. The sequence of the four groups
 * comes from @Order, not from field order. Reading fails if either required element is missing,
 * while both lists may be empty.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"g5Target", "devicePolicies", "devicePolicyTemplates", "defaultPolicy"})
@Root(name = "DmHandlingPolicy")
public class DmHandlingPolicy {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "defaultPolicy", required = true)
    private DmDataHandlingPolicy defaultPolicy;

    @Namespace(reference = "http://www.vendor.example/")
    @ElementList(name = "devicePolicies", entry = "devicePolicies", inline = true, required = false)
    private List<DmDevicePolicy> devicePolicies;

    @Namespace(reference = "http://www.vendor.example/")
    @ElementList(name = "devicePolicyTemplates", entry = "devicePolicyTemplates", inline = true, required = false)
    private List<DmDevicePolicyTemplate> devicePolicyTemplates;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "g5Target", required = true)
    private String g5Target;

    public DmDataHandlingPolicy getDefaultPolicy() {
        return defaultPolicy;
    }

    // A null field becomes a new empty list that is stored, so add calls on the result persist.
    // Passing null to the setter clears it, and the next call creates another empty list.
    public List<DmDevicePolicy> getDevicePolicies() {
        if (devicePolicies == null) {
            devicePolicies = new ArrayList<>();
        }
        return devicePolicies;
    }

    // Returns the same stored list on every call until setDevicePolicyTemplates replaces it.
    public List<DmDevicePolicyTemplate> getDevicePolicyTemplates() {
        if (devicePolicyTemplates == null) {
            devicePolicyTemplates = new ArrayList<>();
        }
        return devicePolicyTemplates;
    }

    public String getG5Target() {
        return g5Target;
    }

    public void setDefaultPolicy(DmDataHandlingPolicy defaultPolicy) {
        this.defaultPolicy = defaultPolicy;
    }

    public void setDevicePolicies(List<DmDevicePolicy> devicePolicies) {
        this.devicePolicies = devicePolicies;
    }

    public void setDevicePolicyTemplates(List<DmDevicePolicyTemplate> devicePolicyTemplates) {
        this.devicePolicyTemplates = devicePolicyTemplates;
    }

    public void setG5Target(String g5Target) {
        this.g5Target = g5Target;
    }
}
