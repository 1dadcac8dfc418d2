/*
 * Maps a DmTsiFlex element of four required integer children, written in the order tsi_F, tdn_F,
 * thb, res. It appears as the optional tsiFlex child of DmTSI.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTsiFlex")
@Order(attributes = {  }, elements = { "tsi_F", "tdn_F", "thb", "res" })
public class DmTsiFlex {

    // elements
    @Element(name = "res", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer res;

    // The XML name tdn_F differs from the field name tdnF; the annotation fixes the wire name, so
    // renaming the field leaves the XML unchanged.
    @Element(name = "tdn_F", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer tdnF;

    @Element(name = "thb", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer thb;

    // All four values are required, so reading fails if any child is missing, and each must be
    // non-null before writing.
    @Element(name = "tsi_F", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer tsiF;

    public Integer getRes() {
        return res;
    }

    public Integer getTdnF() {
        return tdnF;
    }

    public Integer getThb() {
        return thb;
    }

    public Integer getTsiF() {
        return tsiF;
    }

    public void setRes(Integer res) {
        this.res = res;
    }

    public void setTdnF(Integer tdnF) {
        this.tdnF = tdnF;
    }

    public void setThb(Integer thb) {
        this.thb = thb;
    }

    public void setTsiF(Integer tsiF) {
        this.tsiF = tsiF;
    }
}
