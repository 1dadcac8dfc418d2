/*
 * Maps the DmConfigRadioFiltersCapabilities XML element to a bean with two required children,
 * types and modes, which the Simple XML framework reads and writes through the annotated fields
 * rather than the accessors.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "types",
    "modes"
})
@Root(name = "DmConfigRadioFiltersCapabilities")
public class DmConfigRadioFiltersCapabilities {

    // Required, so reading fails when the modes element is absent.
    @Element(name = "modes", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRadioFilterModes modes;
    @Element(name = "types", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRadioFilterTypes types;

    public DmConfigRadioFiltersCapabilities() {
        super();
    }

    public DmRadioFilterModes getModes() {
        return modes;
    }

    public DmRadioFilterTypes getTypes() {
        return types;
    }

    public void setModes(DmRadioFilterModes value) {
        this.modes = value;
    }

    public void setTypes(DmRadioFilterTypes value) {
        this.types = value;
    }
}
