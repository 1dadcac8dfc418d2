/*
 * Binds the ldp element: five optional string attributes plus any number of license children that
 * sit directly under ldp with no wrapper element. Apart from the list, every value is text that is
 * neither parsed nor validated, so it passes between the XML and callers unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the write order: license children are the only elements, and the attributes follow this
 * list rather than the field order.
 */
@Order(
        elements = { "license" },
        attributes = { "expired", "version", "targetDeviceId", "created", "fileKey" }
)
@Root(
        name = "ldp"
)
public class Ldp {
    @Attribute(
            name = "created",
            required = false
    )
    private String created;

    @Attribute(
            name = "expired",
            required = false
    )
    private String expired;

    @Attribute(
            name = "fileKey",
            required = false
    )
    private String fileKey;

    /**
     * (Repeatable) List that stores the License ({@link License}) associated
     * with the {@link Ldp entity}.
     */
    @ElementList(
            name = "license",
            entry = "license",
            required = false,
            inline = true
    )
    private List<License> license;

    @Attribute(
            name = "targetDeviceId",
            required = false
    )
    private String targetDeviceId;

    @Attribute(
            name = "version",
            required = false
    )
    private String version;

    public String getCreated() {
        return created;
    }

    public String getExpired() {
        return expired;
    }

    public String getFileKey() {
        return fileKey;
    }

    // Creates and stores an empty list on the first call when none was read or set. Callers can
    // therefore add entries directly and never get null. After setLicense(null), the next call
    // makes a fresh empty list.
    public List<License> getLicense() {
        if (license == null) {
            license = new ArrayList<>();
        }
        return this.license;
    }

    public String getTargetDeviceId() {
        return targetDeviceId;
    }

    public String getVersion() {
        return version;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list show up in this
    // entity and in what gets written.
    public void setLicense(List<License> license) {
        this.license = license;
    }

    public void setTargetDeviceId(String targetDeviceId) {
        this.targetDeviceId = targetDeviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
