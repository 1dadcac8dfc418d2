package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data handling policy with default, per-device and template policies.
 */
@Root(name = "DmHandlingPolicy")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"g5Target", "devicePolicies", "devicePolicyTemplates", "defaultPolicy"}, attributes = {})
public class DmHandlingPolicy {

    /** The default handling policy. */
    @Element(name = "defaultPolicy", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataHandlingPolicy defaultPolicy;

    /** A list of device policies. */
    @ElementList(inline = true, entry = "devicePolicies", name = "devicePolicies", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDevicePolicy> devicePolicies;

    /** A list of device policy templates. */
    @ElementList(inline = true, entry = "devicePolicyTemplates", name = "devicePolicyTemplates", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDevicePolicyTemplate> devicePolicyTemplates;

    /** The G5 target. */
    @Element(name = "g5Target", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String g5Target;

    /**
     * @return the defaultPolicy
     */
    public DmDataHandlingPolicy getDefaultPolicy() {
        // defaultPolicy is required, so reading XML without it fails. A new instance still holds
        // null here until it is set.
        return defaultPolicy;
    }

    /**
     * @return the devicePolicies
     */
    public List<DmDevicePolicy> getDevicePolicies() {
        // Both policy lists are optional inline lists. When absent the field stays null, and this
        // getter installs an empty list, so iteration needs no null check.
        if (devicePolicies == null) {
            devicePolicies = new ArrayList<DmDevicePolicy>();
        }
        return devicePolicies;
    }

    /**
     * @return the devicePolicyTemplates
     */
    public List<DmDevicePolicyTemplate> getDevicePolicyTemplates() {
        // Same lazy default; the templates are written after devicePolicies and before
        // defaultPolicy.
        if (devicePolicyTemplates == null) {
            devicePolicyTemplates = new ArrayList<DmDevicePolicyTemplate>();
        }
        return devicePolicyTemplates;
    }

    /**
     * @return the g5Target
     */
    public String getG5Target() {
        // Required like defaultPolicy, and written first of all elements per @Order even though it
        // is declared last.
        return g5Target;
    }

    /**
     * @param defaultPolicy the defaultPolicy to set
     */
    public void setDefaultPolicy(final DmDataHandlingPolicy defaultPolicy) {
        this.defaultPolicy = defaultPolicy;
    }

    /**
     * @param devicePolicies the devicePolicies to set
     */
    public void setDevicePolicies(final List<DmDevicePolicy> devicePolicies) {
        this.devicePolicies = devicePolicies;
    }

    /**
     * @param devicePolicyTemplates the devicePolicyTemplates to set
     */
    public void setDevicePolicyTemplates(final List<DmDevicePolicyTemplate> devicePolicyTemplates) {
        this.devicePolicyTemplates = devicePolicyTemplates;
    }

    /**
     * @param g5Target the g5Target to set
     */
    public void setG5Target(final String g5Target) {
        this.g5Target = g5Target;
    }

}
