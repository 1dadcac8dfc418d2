/*
 * Maps DmNetworkInterface, an element holding an optional lan child and then an optional wwan
 * child, in the order @Order gives. The accessors only read and replace the two fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNetworkInterface")
@Order(elements = {"lan", "wwan"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNetworkInterface {

    public DmLANInterface getLan() {
        return lan;
    }

    public DmWWANInterface getWwan() {
        return wwan;
    }

    public void setLan(DmLANInterface lan) {
        this.lan = lan;
    }

    public void setWwan(DmWWANInterface wwan) {
        this.wwan = wwan;
    }

    // Both children are optional, so a document that has been read may yield an object where lan,
    // wwan or both are null.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "lan", required = false)
    private DmLANInterface lan;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "wwan", required = false)
    private DmWWANInterface wwan;

}
