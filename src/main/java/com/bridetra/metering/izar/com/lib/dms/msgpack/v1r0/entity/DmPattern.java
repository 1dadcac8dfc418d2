/*
 * Describes a pattern by its required DmPatternId plus two optional check values, a DmEtsiCRCs
 * element and an Integer macCRC, written in that order after patternId.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPattern")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"patternId", "etsiCRC", "macCRC"})
public class DmPattern {

    // Optional: left null when the etsiCRC element is missing on read, and omitted from output
    // when null.
    @Element(name = "etsiCRC", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmEtsiCRCs etsiCRC;

    @Element(name = "macCRC", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer macCRC;

    // Required, so reading fails without a patternId element and writing fails while it is null.
    @Element(name = "patternId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPatternId patternId;

    public DmEtsiCRCs getEtsiCRC(){
        return etsiCRC;
    }

    public Integer getMacCRC(){
        return macCRC;
    }

    public DmPatternId getPatternId(){
        return patternId;
    }

    public void setEtsiCRC(DmEtsiCRCs etsiCRC){
        this.etsiCRC = etsiCRC;
    }

    public void setMacCRC(Integer macCRC){
        this.macCRC = macCRC;
    }

    public void setPatternId(DmPatternId patternId){
        this.patternId = patternId;
    }
}
