/*
 * Maps one licence record to and from a DmLicense XML element in the bridetra namespace with
 * Simple XML. Every value is an attribute and there are no child elements, so the object is a flat
 * set of fields: the framework fills them on read, and callers fill them through setters before
 * write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLicense")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
        "storageId",
        "volumeCalc",
        "userRight",
        "licenseType",
        "privilegeKey",
        "licenseValue"
}, elements = {
})
public class DmLicense {

    // Five of the six attributes are required, so reading fails if any of them is missing from the
    // element; only volumeCalc may be absent, and it then stays null.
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
