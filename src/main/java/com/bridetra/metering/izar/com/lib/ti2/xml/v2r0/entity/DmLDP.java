/*
 * Binds a DmLDP element made of five required text attributes and a required, inline sequence of
 * DmLicense entries. Because the list is inline and its entry name is licenses, each license is
 * written directly inside DmLDP as an element named licenses, with no wrapper element around them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmLDP
 */
@Root(name = "DmLDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"expired", "version", "targetDeviceId", "created", "fileKey"}, elements = "licenses")
public class DmLDP {

    @Attribute(required = true)
    private String created;

    @Attribute(required = true)
    private String expired;

    @Attribute(required = true)
    private String fileKey;

    // Required, so reading a DmLDP that contains no licenses entries fails rather than producing
    // an empty list.
    @ElementList(required = true, name = "licenses", inline = true, entry = "licenses")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmLicense> licenses;

    @Attribute(required = true)
    private String targetDeviceId;

    @Attribute(required = true)
    private String version;


    // getter public methods

    public String getCreated()
    {
        return created;
    }

    public String getExpired()
    {
        return expired;
    }

    public String getFileKey()
    {
        return fileKey;
    }

    public List<DmLicense> getLicenses()
    {
        // Replaces a null list with an empty one and keeps it in the field, so licenses that
        // callers add to the returned list are the ones serialized; a later setLicenses(null)
        // undoes this until the next call to this getter.
        if (licenses == null) {
            licenses = new ArrayList<>();
        }
        return licenses;
    }

    public String getTargetDeviceId()
    {
        return targetDeviceId;
    }

    public String getVersion()
    {
        return version;
    }


    // setter public methods

    public void setCreated(String created)
    {
        this.created = created;
    }

    public void setExpired(String expired)
    {
        this.expired = expired;
    }

    public void setFileKey(String fileKey)
    {
        this.fileKey = fileKey;
    }

    public void setLicenses(List<DmLicense> licenses)
    {
        this.licenses = licenses;
    }

    public void setTargetDeviceId(String targetDeviceId)
    {
        this.targetDeviceId = targetDeviceId;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
