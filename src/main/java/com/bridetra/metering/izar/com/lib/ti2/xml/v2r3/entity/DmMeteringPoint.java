/*
 * Maps one metering point element to XML through Simple XML. It groups tasks, commands, one
 * DmMeter device, two positions and contacts under a required tourPos attribute. Lists are inline
 * and created lazily by their getters. The nested device is serialized through DmMeter's own
 * annotations, so its required fields apply whenever a device is present.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root ( name = "DmMeteringPoint" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
@Order ( attributes = {
    "tourPos"
}, elements = {
    "tasks",
    "commands",
    "device",
    "brLocation",
    "location",
    "contact"
} )
public class DmMeteringPoint {

    // A DmPositionWgs84 element, separate from the DmLocation held in location; both are optional
    // and both may be present.
    @Element ( name = "brLocation", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmPositionWgs84 brLocation;

    @ElementList ( name = "commands", entry = "commands", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<Dm2WayCommands> commands;

    @ElementList ( name = "contact", entry = "contact", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmContact> contact;

    @Element ( name = "device", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmMeter device;

    @Element ( name = "location", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmLocation location;

    // Unlike the other lists, this one is required, so reading a point that has no tasks entry
    // fails.
    @ElementList ( name = "tasks", entry = "tasks", required = true, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmTask> tasks;

    // Required boxed Long; the attribute text must parse as a long integer.
    @Attribute ( name = "tourPos", required = true )
    private Long tourPos;

    public DmPositionWgs84 getBrLocation() {
        return brLocation;
    }

    public List<Dm2WayCommands> getCommands() {
        if ( commands == null ) {
            commands = new ArrayList<Dm2WayCommands>();
        }
        return commands;
    }

    public List<DmContact> getContact() {
        if ( contact == null ) {
            contact = new ArrayList<DmContact>();
        }
        return contact;
    }

    public DmMeter getDevice() {
        return device;
    }

    public DmLocation getLocation() {
        return location;
    }

    // After this call the field is non-null even if nothing is added, until setTasks(null) clears
    // it again.
    public List<DmTask> getTasks() {
        if ( tasks == null ) {
            tasks = new ArrayList<DmTask>();
        }
        return tasks;
    }

    public Long getTourPos() {
        return tourPos;
    }

    public void setBrLocation( DmPositionWgs84 brLocation ) {
        this.brLocation = brLocation;
    }

    // Keeps the caller's list object itself, so later changes the caller makes to it appear in
    // this point.
    public void setCommands( List<Dm2WayCommands> commands ) {
        this.commands = commands;
    }

    public void setContact( List<DmContact> contact ) {
        this.contact = contact;
    }

    public void setDevice( DmMeter device ) {
        this.device = device;
    }

    public void setLocation( DmLocation location ) {
        this.location = location;
    }

    public void setTasks( List<DmTask> tasks ) {
        this.tasks = tasks;
    }

    public void setTourPos( Long tourPos ) {
        this.tourPos = tourPos;
    }

}
