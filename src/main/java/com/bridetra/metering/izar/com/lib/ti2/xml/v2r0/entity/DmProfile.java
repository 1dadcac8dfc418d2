/*
 * Maps a profile element whose metadata sits entirely in attributes and whose content is a flat
 * run of entries elements, one per DmProfileEntry. Every attribute is required except storageId,
 * so reading XML without storageId leaves that field null. The getters and setters only store and
 * hand back values; @Order decides the attribute sequence written out, starting with storageId and
 * type.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "type", "deviceType", "description", "name", "lastModifiedTimestamp" }, elements = { "entries" })
@Root(name = "DmProfile")
public class DmProfile {
    @Attribute(name = "description", required = true)
    private String description;
    @Attribute(name = "deviceType", required = true)
    private String deviceType;
    // Inline list with no wrapper element; getEntries fills in an empty list when none was read or
    // set.
    @ElementList(entry = "entries", inline = true, name = "entries", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmProfileEntry> entries;
    // Read as a Long, so the attribute text must be a whole number.
    @Attribute(name = "lastModifiedTimestamp", required = true)
    private Long lastModifiedTimestamp;
    @Attribute(name = "name", required = true)
    private String name;
    // Optional and boxed, so an absent attribute is kept as null rather than zero.
    @Attribute(name = "storageId", required = false)
    private Long storageId;
    // Enum attribute: the text must match a DmProfileType constant name exactly, such as Full, and
    // is written back by that name.
    @Attribute(name = "type", required = true)
    private DmProfileType type;

    public String getDescription() {
        return this.description;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public List<DmProfileEntry> getEntries() {
        if (this.entries == null) {
            this.entries = new ArrayList<DmProfileEntry>();
        }
        return this.entries;
    }

    public Long getLastModifiedTimestamp() {
        return this.lastModifiedTimestamp;
    }

    public String getName() {
        return this.name;
    }

    public Long getStorageId() {
        return this.storageId;
    }

    public DmProfileType getType() {
        return this.type;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEntries(final List<DmProfileEntry> entries) {
        this.entries = entries;
    }

    public void setLastModifiedTimestamp(final Long lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setStorageId(final Long storageId) {
        this.storageId = storageId;
    }

    public void setType(final DmProfileType type) {
        this.type = type;
    }
}
