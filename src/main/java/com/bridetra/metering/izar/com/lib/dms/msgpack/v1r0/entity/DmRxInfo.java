/*
 * Maps received data with its metadata and a DmHPTSTime onto XML, like DmRxFrame but with no
 * attributes and with hpts required rather than optional.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written as rx, rxMeta, hpts; all three must be present on read and non-null on
 * write.
 */
@Root(name = "DmRxInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"rx", "rxMeta", "hpts"})
public class DmRxInfo {

    //Mandatory
    @Element(name = "hpts", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmHPTSTime hpts;

    @Element(name = "rx", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String rx;

    @Element(name = "rxMeta", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRxMetaData rxMeta;

    // Never null after a successful read, since hpts is required; on an object built in code it
    // stays null until set.
    public DmHPTSTime getHpts(){
        return hpts;
    }

    public String getRx(){
        return rx;
    }

    public DmRxMetaData getRxMeta(){
        return rxMeta;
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
}
