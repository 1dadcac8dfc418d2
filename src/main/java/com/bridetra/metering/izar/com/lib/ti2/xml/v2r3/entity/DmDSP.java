/*
 * Maps the DmDSP XML element: a required version attribute plus optional softwareVersion,
 * softwareBuildNumber, inline tourStatus entries and a position. These are written in that order,
 * whatever the field order in the class. The position type is imported from a sibling package.
 * Every child is optional, so an element carrying only version reads successfully and leaves the
 * other fields null.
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

@Root(name = "DmDSP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"softwareVersion", "softwareBuildNumber", "tourStatus", "position"}, attributes = {"version"})
public class DmDSP {

    // Optional DmPositionWgs84 child; when it is null, no position element is written.
    @Element(required = false, name = "position")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPositionWgs84 position = null;

    // The build number and the software version are both held as raw strings, with no format
    // check.
    @Element(required = false, name = "softwareBuildNumber")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareBuildNumber = null;

    @Element(required = false, name = "softwareVersion")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareVersion = null;

    // Inline list: each DmTourInfo appears as a tourStatus element directly under DmDSP.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "tourStatus", entry = "tourStatus")
    private List<DmTourInfo> tourStatus = null;

    @Attribute(name = "version", required = true)
    private String version;

    public DmPositionWgs84 getPosition() {
        return position;
    }

    public String getSoftwareBuildNumber() {
        return softwareBuildNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    // Creates an empty list on the first call if none was read or set, so the returned list is
    // never null.
    public List<DmTourInfo> getTourStatus() {
        if (tourStatus == null) {
            tourStatus = new ArrayList<DmTourInfo>();
        }
        return tourStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setPosition(DmPositionWgs84 position) {
        this.position = position;
    }

    public void setSoftwareBuildNumber(String softwareBuildNumber) {
        this.softwareBuildNumber = softwareBuildNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTourStatus(List<DmTourInfo> tourStatus) {
        this.tourStatus = tourStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
