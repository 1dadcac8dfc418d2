/*
 * Maps a license element made only of attributes: four whole numbers held as Long, a string
 * privilegeKey, and an optional string volumeCalc.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "license")
@Order(elements = {}, attributes = { "storageId", "volumeCalc", "userRight", "licenseType", "privilegeKey", "licenseValue" })
public class License {

    // Parsed into a Long, so non-integer text such as 1.5 makes the read fail, and so do values
    // beyond the Long range.
    @Attribute(name = "licenseType", required = true)
    private Long licenseType;
    @Attribute(name = "licenseValue", required = true)
    private Long licenseValue;
    @Attribute(name = "privilegeKey", required = true)
    private String privilegeKey;
    @Attribute(name = "storageId", required = true)
    private Long storageId;
    @Attribute(name = "userRight", required = true)
    private Long userRight;
    // The only optional attribute: it stays null when absent and, while null, is left out on
    // write.
    @Attribute(name = "volumeCalc", required = false)
    private String volumeCalc;

    public Long getLicenseType() {
        return licenseType;
    }

    public Long getLicenseValue() {
        return licenseValue;
    }

    public String getPrivilegeKey() {
        return privilegeKey;
    }

    public Long getStorageId() {
        return storageId;
    }

    public Long getUserRight() {
        return userRight;
    }

    public String getVolumeCalc() {
        return volumeCalc;
    }

    // Accepts null, but because licenseType is required, a later write then fails.
    public void setLicenseType(Long licenseType) {
        this.licenseType = licenseType;
    }

    public void setLicenseValue(Long licenseValue) {
        this.licenseValue = licenseValue;
    }

    public void setPrivilegeKey(String privilegeKey) {
        this.privilegeKey = privilegeKey;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setUserRight(Long userRight) {
        this.userRight = userRight;
    }

    public void setVolumeCalc(String volumeCalc) {
        this.volumeCalc = volumeCalc;
    }

}
