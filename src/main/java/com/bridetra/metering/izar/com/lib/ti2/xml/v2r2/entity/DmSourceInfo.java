package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSourceInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "source" })
public class DmSourceInfo {

    // Inline list: each entry appears as a sibling source element with no wrapping element. Zero
    // entries is allowed.
    @ElementList(name = "source", required = false, entry = "source", inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmSource> source;

    public DmSourceInfo() {
    }

    // Never returns null. The first access creates an empty list, and callers add entries through
    // the returned live list.
    public List<DmSource> getSource() {
        if (source == null) {
            source = new ArrayList<DmSource>();
        }
        return source;
    }

    public void setSource(final List<DmSource> source) {
        this.source = source;
    }
}
