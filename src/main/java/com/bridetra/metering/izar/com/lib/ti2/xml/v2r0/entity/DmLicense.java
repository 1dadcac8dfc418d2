/*
 * Binds a DmLicense element, the entry type of the licenses list in DmLDP, with six attributes.
 * Four of them are boxed Long values parsed from attribute text, so a non-numeric or out-of-range
 * value fails the read, while privilegeKey stays a string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmLicense
 */
@Root(name = "DmLicense")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"storageId", "volumeCalc", "userRight", "licenseType", "privilegeKey", "licenseValue"}, elements = {})
public class DmLicense {

    // Boxed rather than primitive, so an unset field is null instead of 0, which keeps "absent"
    // and "zero" distinguishable in code.
    @Attribute(required = true)
    private Long licenseType;

    @Attribute(required = true)
    private Long licenseValue;

    @Attribute(required = true)
    private String privilegeKey;

    @Attribute(required = true)
    private Long storageId;

    @Attribute(required = true)
    private Long userRight;

    // The only optional attribute here; every other field is required, so a missing one fails the
    // read, and volumeCalc is the only field that may be null after a successful read.
    @Attribute(required = false)
    private String volumeCalc;


    //getter public methods

    public Long getLicenseType()
    {
        return licenseType;
    }

    public Long getLicenseValue()
    {
        return licenseValue;
    }

    public String getPrivilegeKey()
    {
        return privilegeKey;
    }

    public Long getStorageId()
    {
        return storageId;
    }

    public Long getUserRight()
    {
        return userRight;
    }

    public String getVolumeCalc()
    {
        return volumeCalc;
    }


    // setter public methods

    public void setLicenseType(Long licenseType)
    {
        this.licenseType = licenseType;
    }

    public void setLicenseValue(Long licenseValue)
    {
        this.licenseValue = licenseValue;
    }

    public void setPrivilegeKey(String privilegeKey)
    {
        this.privilegeKey = privilegeKey;
    }

    public void setStorageId(Long storageId)
    {
        this.storageId = storageId;
    }

    public void setUserRight(Long userRight)
    {
        this.userRight = userRight;
    }

    public void setVolumeCalc(String volumeCalc)
    {
        this.volumeCalc = volumeCalc;
    }

}
