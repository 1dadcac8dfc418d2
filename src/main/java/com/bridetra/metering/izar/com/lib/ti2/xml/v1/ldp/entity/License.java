/*
 * Maps one license element, which can repeat under ldp, to six optional string attributes with no
 * child elements. Missing attributes read as null and null fields are skipped on write. Values are
 * never parsed, so licenseValue and storageId keep whatever text the XML carries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The empty elements list means license has no children; the attributes are written in this order,
 * which differs from the field order below.
 */
@Order(
        elements = { },
        attributes = { "storageId", "volumeCalc", "userRight", "licenseType", "privilegeKey", "licenseValue" }
)
@Root(
        name = "license"
)
public class License {
    @Attribute(
            name = "licenseType",
            required = false
    )
    private String licenseType;

    @Attribute(
            name = "licenseValue",
            required = false
    )
    private String licenseValue;

    @Attribute(
            name = "privilegeKey",
            required = false
    )
    private String privilegeKey;

    // storageId is text here, whereas Man in the mdp package binds its storageId as a Long.
    @Attribute(
            name = "storageId",
            required = false
    )
    private String storageId;

    @Attribute(
            name = "userRight",
            required = false
    )
    private String userRight;

    @Attribute(
            name = "volumeCalc",
            required = false
    )
    private String volumeCalc;

    public String getLicenseType() {
        return licenseType;
    }

    public String getLicenseValue() {
        return licenseValue;
    }

    public String getPrivilegeKey() {
        return privilegeKey;
    }

    public String getStorageId() {
        return storageId;
    }

    public String getUserRight() {
        return userRight;
    }

    public String getVolumeCalc() {
        return volumeCalc;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public void setLicenseValue(String licenseValue) {
        this.licenseValue = licenseValue;
    }

    public void setPrivilegeKey(String privilegeKey) {
        this.privilegeKey = privilegeKey;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setUserRight(String userRight) {
        this.userRight = userRight;
    }

    public void setVolumeCalc(String volumeCalc) {
        this.volumeCalc = volumeCalc;
    }

}
