/*
 * Holds the repeatable timer elements of DmConfigTimers for the Simple XML framework, written
 * inline as one timer element per DmTimer with no wrapper.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "timer"
})
@Root(name = "DmConfigTimers")
public class DmConfigTimers {

    @ElementList(entry = "timer", name = "timer", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTimer> timer;

    public DmConfigTimers() {
        super();
    }

    // Lazily replaces a null list with an empty ArrayList and returns that same list, so additions
    // made through it are kept.
    public List<DmTimer> getTimer() {
        if (timer == null) {
            timer = new ArrayList<>();
        }
        return this.timer;
    }

    public void setTimer(List<DmTimer> value) {
        this.timer = value;
    }
}
