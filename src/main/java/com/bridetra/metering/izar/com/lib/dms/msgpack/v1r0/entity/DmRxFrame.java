/*
 * Maps a received frame onto XML: ts and aID as required attributes, the rx content and its
 * DmRxMetaData as required elements, and an optional DmHPTSTime element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets output order to ts then aID for attributes and rx, rxMeta, hpts for elements; for a frame
 * without hpts, only rx and rxMeta are written.
 */
@Root(name = "DmRxFrame")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"ts", "aID"}, elements = {"rx", "rxMeta", "hpts"})
public class DmRxFrame {

    //Mandatory
    @Attribute(name = "aID", required = true)
    private Integer aID;

    // ts is a Long and aID an Integer; both are required, so reading fails if either attribute is
    // absent.
    @Attribute(name = "ts", required = true)
    private Long ts;

    //Optional
    @Element(name = "hpts", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHPTSTime hpts;

    //Mandatory
    @Element(name = "rx", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String rx;

    @Element(name = "rxMeta", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRxMetaData rxMeta;

    public Integer getAID(){
        return aID;
    }

    public DmHPTSTime getHpts(){
        return hpts;
    }

    public String getRx(){
        return rx;
    }

    public DmRxMetaData getRxMeta(){
        return rxMeta;
    }

    public Long getTs(){
        return ts;
    }

    public void setAID(Integer aID){
        this.aID = aID;
    }

    public void setHpts(DmHPTSTime hpts){
        this.hpts = hpts;
    }

    public void setRx(String rx){
        this.rx = rx;
    }

    public void setRxMeta(DmRxMetaData rxMeta){
        this.rxMeta = rxMeta;
    }

    public void setTs(Long ts){
        this.ts = ts;
    }
}
