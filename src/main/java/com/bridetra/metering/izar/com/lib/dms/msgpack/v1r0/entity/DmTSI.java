/*
 * Maps a DmTSI XML element with the Simple XML framework. It holds an optional integer tsi, an
 * optional nested DmTsiFlex block and a required DmTsiId enum value, written as child elements in
 * the order tsiId, tsi, tsiFlex.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTSI")
@Order(attributes = {  }, elements = { "tsiId", "tsi", "tsiFlex" })
public class DmTSI {

    // elements
    @Element(name = "tsi", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer tsi;

    @Element(name = "tsiFlex", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTsiFlex tsiFlex;

    // Required, so Simple XML fails to read a DmTSI without a tsiId child; the enum is carried as
    // its constant name.
    @Element(name = "tsiId", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTsiId tsiId;

    public Integer getTsi() {
        return tsi;
    }

    public DmTsiFlex getTsiFlex() {
        return tsiFlex;
    }

    public DmTsiId getTsiId() {
        return tsiId;
    }

    public void setTsi(Integer tsi) {
        this.tsi = tsi;
    }

    public void setTsiFlex(DmTsiFlex tsiFlex) {
        this.tsiFlex = tsiFlex;
    }

    public void setTsiId(DmTsiId tsiId) {
        this.tsiId = tsiId;
    }
}
