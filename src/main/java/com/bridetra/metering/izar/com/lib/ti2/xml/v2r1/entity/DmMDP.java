/*
 * Wraps a batch of DmMeterData records as repeated md child elements of a DmMDP element. It also
 * carries a required version attribute and optional source and record range strings.
 * Deserialization fills the list and the attributes, and code that builds a batch can add records
 * straight to the list returned by getMd.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
        "recordEnd",
        "version",
        "source",
        "recordStart"
}, elements = {
    "md"
})
public class DmMDP {

    // inline = true means each record appears as its own md element directly under DmMDP, with no
    // wrapper element.
    @ElementList(entry = "md", inline = true, name = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;

    @Attribute(name = "recordEnd", required = false)
    private String recordEnd;

    @Attribute(name = "recordStart", required = false)
    private String recordStart;

    @Attribute(name = "source", required = false)
    private String source;

    @Attribute(name = "version", required = true)
    private String version;

    // On the first call, when no list was read or set, it creates and stores an empty list. The
    // result is therefore never null, and additions made to it are kept in this object.
    public List<DmMeterData> getMd() {
        if (md == null) {
            md = new ArrayList<DmMeterData>();
        }
        return md;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public String getRecordStart() {
        return recordStart;
    }

    public String getSource() {
        return source;
    }

    public String getVersion() {
        return version;
    }

    public void setMd(List<DmMeterData> dmMeterDatas) {
        this.md = dmMeterDatas;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
