/*
 * Binds an edit-capabilities description made of an optional name attribute and four inline lists:
 * metaData, allow, capacity and choice. Their entries appear as repeated child elements directly
 * under the root and are grouped in that order on write. Each list getter creates and stores an
 * empty list on first use, so callers can append without null checks, and each setter replaces the
 * stored list outright.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Config_EditCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = { "name" },
        elements = { "metaData", "allow", "capacity", "choice" })
public class DmGwCfgActionGatewayConfigEditCapabilities {

    @Attribute(name = "name", required = false)
    private String name;

    // The list is inline, so there is no wrapping allow element and each entry element is itself
    // named allow. The input order within each group is kept in the list. capacity and choice
    // behave the same way.
    @ElementList(entry = "allow", inline = true, name = "allow", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGwCfgActionGatewayConfigEditCapabilitiesAllow> allow;

    @ElementList(entry = "capacity", inline = true, name = "capacity", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGwCfgActionGatewayConfigEditCapabilitiesCapacity> capacity;

    @ElementList(entry = "choice", inline = true, name = "choice", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGwCfgActionGatewayConfigEditCapabilitiesChoice> choice;

    @ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;

    // This returns the live field. A list passed to setAllow is stored as is, so later changes the
    // caller makes to it also change what is serialized.
    public List<DmGwCfgActionGatewayConfigEditCapabilitiesAllow> getAllow() {
        if (allow == null) {
            allow = new ArrayList<>();
        }
        return allow;
    }

    public List<DmGwCfgActionGatewayConfigEditCapabilitiesCapacity> getCapacity() {
        if (capacity == null) {
            capacity = new ArrayList<>();
        }
        return capacity;
    }

    public List<DmGwCfgActionGatewayConfigEditCapabilitiesChoice> getChoice() {
        if (choice == null) {
            choice = new ArrayList<>();
        }
        return choice;
    }

    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<>();
        }
        return metaData;
    }

    public String getName() {
        return name;
    }

    public void setAllow(final List<DmGwCfgActionGatewayConfigEditCapabilitiesAllow> allow) {
        this.allow = allow;
    }

    public void setCapacity(final List<DmGwCfgActionGatewayConfigEditCapabilitiesCapacity> capacity) {
        this.capacity = capacity;
    }

    public void setChoice(final List<DmGwCfgActionGatewayConfigEditCapabilitiesChoice> choice) {
        this.choice = choice;
    }

    // Null is accepted here, and the next getMetaData call then stores and returns a new empty
    // list.
    public void setMetaData(final List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
