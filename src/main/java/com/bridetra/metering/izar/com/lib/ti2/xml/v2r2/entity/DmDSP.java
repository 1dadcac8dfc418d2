/*
 * Binds DmDSP to XML with a required version attribute and four optional children:
 * softwareVersion, softwareBuildNumber, a repeatable tourStatus and a position. Any child may be
 * missing, so all single-valued getters can return null, while getTourStatus returns an empty list
 * instead. The position type comes from the v2r4 entity package; every other type used here comes
 * from this v2r2 package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = {
    "softwareVersion",
    "softwareBuildNumber",
    "tourStatus",
    "position"
})
@Root(name = "DmDSP")
public class DmDSP {

    @Element(name = "position", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPositionWgs84 position;
    // Held as a plain String, so no numeric check is made on the build number.
    @Element(name = "softwareBuildNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareBuildNumber;
    @Element(name = "softwareVersion", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String softwareVersion;
    @ElementList(entry = "tourStatus", name = "tourStatus", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTourInfo> tourStatus;
    @Attribute(name = "version", required = true)
    private String version;

    public DmDSP() {
        super();
    }

    public DmPositionWgs84 getPosition() {
        return position;
    }

    public String getSoftwareBuildNumber() {
        return softwareBuildNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    // Creates and stores an empty list when none is set; with five tourStatus elements in the XML
    // it returns those five DmTourInfo objects.
    public List<DmTourInfo> getTourStatus() {
        if (tourStatus == null) {
            tourStatus = new ArrayList<>();
        }
        return this.tourStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setPosition(DmPositionWgs84 value) {
        this.position = value;
    }

    public void setSoftwareBuildNumber(String value) {
        this.softwareBuildNumber = value;
    }

    public void setSoftwareVersion(String value) {
        this.softwareVersion = value;
    }

    public void setTourStatus(List<DmTourInfo> value) {
        this.tourStatus = value;
    }

    public void setVersion(String value) {
        this.version = value;
    }
}
