/*
 * Declares timer capabilities as an XML bean with a required capacity and types and an optional
 * description flag, each mapped by the Simple XML framework from its annotated field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "capacity",
    "types",
    "description"
})
@Root(name = "DmConfigTimersCapabilities")
public class DmConfigTimersCapabilities {

    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;
    // Optional, so this Boolean stays null when the element is absent, and callers should test for
    // null before unboxing.
    @Element(name = "description", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean description;
    @Element(name = "types", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTimerTypes types;

    public DmConfigTimersCapabilities() {
        super();
    }

    public Byte getCapacity() {
        return capacity;
    }

    public Boolean getDescription() {
        return description;
    }

    public DmTimerTypes getTypes() {
        return types;
    }

    public void setCapacity(Byte value) {
        this.capacity = value;
    }

    public void setDescription(Boolean value) {
        this.description = value;
    }

    public void setTypes(DmTimerTypes value) {
        this.types = value;
    }
}
