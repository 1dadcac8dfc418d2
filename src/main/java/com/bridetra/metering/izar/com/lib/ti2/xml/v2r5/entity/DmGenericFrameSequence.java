/*
 * Wraps an ordered, possibly empty run of DmGenericFrame entries, each written inline as a frame
 * element directly under DmGenericFrameSequence.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGenericFrameSequence")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "frame" })
public class DmGenericFrameSequence {

    @ElementList(entry = "frame", inline = true, name = "frame", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGenericFrame> frame;

    // The first call creates and stores an empty list, so the result is never null. Edits to it
    // change what is serialized, and the list order is the element order.
    public List<DmGenericFrame> getFrame() {
        if (frame == null) {
            frame = new ArrayList<>();
        }
        return frame;
    }

    public void setFrame(final List<DmGenericFrame> frame) {
        this.frame = frame;
    }

}
