/*
 * Maps an ldp element with five required string attributes and a required, inline run of license
 * children held in a list. The list getter creates and stores an empty list when the field is
 * null, so entries can be added before writing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order puts the license entries first and then the attributes expired, version,
 * targetDeviceId, created, fileKey.
 */
@Root(name = "ldp")
@Order(elements = { "license" }, attributes = { "expired", "version", "targetDeviceId", "created", "fileKey" })
public class Ldp {

    // created and expired stay raw strings; nothing here parses or compares them.
    @Attribute(name = "created", required = true)
    private String created;
    @Attribute(name = "expired", required = true)
    private String expired;
    @Attribute(name = "fileKey", required = true)
    private String fileKey;
    // Required and inline: license entries sit directly under ldp, and reading an ldp with none of
    // them throws.
    @ElementList(entry = "license", name = "license", required = true, inline = true)
    private List<License> license;
    @Attribute(name = "targetDeviceId", required = true)
    private String targetDeviceId;
    @Attribute(name = "version", required = true)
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

    public List<License> getLicense() {
        // Saving the new list in the field keeps a caller's additions for serialization.
        if (license == null) {
            license = new ArrayList<License>();
        }
        return license;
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
