/*
 * Maps a profile as six descriptive attributes plus a list of DmProfileEntry children named
 * entries. Simple writes the attributes in the @Order sequence storageId, type, deviceType,
 * description, name, lastModifiedTimestamp, and then the entries. All attributes except storageId
 * are required, so reading fails when any of the other five is missing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProfile")
@Order(attributes = {"storageId", "type", "deviceType", "description", "name", "lastModifiedTimestamp"}, elements = {"entries"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmProfile {

    public String getDescription() {
        return description;
    }

    public String getDeviceType() {
        return deviceType;
    }

    // Creates the list on first use, so it never returns null and callers fill the profile by
    // adding to it.
    public List<DmProfileEntry> getEntries() {
        if (entries == null) {
            entries = new ArrayList<DmProfileEntry>();
        }
        return entries;
    }

    public Long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public String getName() {
        return name;
    }

    public Long getStorageId() {
        return storageId;
    }

    public DmProfileType getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEntries(List<DmProfileEntry> entries) {
        this.entries = entries;
    }

    public void setLastModifiedTimestamp(Long lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setType(DmProfileType type) {
        this.type = type;
    }

    @Attribute(name = "description", required = true)
    private String description;

    @Attribute(name = "deviceType", required = true)
    private String deviceType;

    // Inline, with required left at its default of true, so entries elements sit directly under
    // DmProfile and Simple expects them when reading.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "entries", name = "entries", inline = true)
    private List<DmProfileEntry> entries;

    // A Long whose unit is not set by this code. The attribute must parse as a whole number.
    @Attribute(name = "lastModifiedTimestamp", required = true)
    private Long lastModifiedTimestamp;

    @Attribute(name = "name", required = true)
    private String name;

    // The only optional attribute. getStorageId returns null when it was absent.
    @Attribute(name = "storageId", required = false)
    private Long storageId;

    // Written and read as a DmProfileType constant name, such as Full, with matching case.
    @Attribute(name = "type", required = true)
    private DmProfileType type;

}
