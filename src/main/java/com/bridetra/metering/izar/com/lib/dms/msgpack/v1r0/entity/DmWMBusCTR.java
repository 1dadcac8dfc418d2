/*
 * Maps one DmWMBusCTR element, the type of DmUplink's ctrWMBus payload, with result and
 * transactionId as required attributes and generic and frames as required child elements. If any
 * part is missing, Simple rejects the element, and with it the enclosing uplink.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCTR")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {
        "result",
        "transactionId"
    },
    elements = {
        "generic",
        "frames"
    }
)
public class DmWMBusCTR {

    @Element(name = "frames", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusFrameSequence frames;
    
    @Element(name = "generic", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTRBasics generic;

    
    // result is read and written as the name of a DmWMBusCTRResult constant, so the attribute text
    // must match a constant exactly, for example NACK_RECEIVED. Any other text, including lower
    // case, fails to read.
    @Attribute(name = "result", required = true)
    private DmWMBusCTRResult result;

    @Attribute(name = "transactionId", required = true)
    private String transactionId;
    


    public DmWMBusFrameSequence getFrames() {
        return frames;
    }


    public DmCTRBasics getGeneric() {
        return generic;
    }


    public DmWMBusCTRResult getResult() {
        return result;
    }


    public String getTransactionId() {
        return transactionId;
    }

    public void setFrames(DmWMBusFrameSequence frames) {
        this.frames = frames;
    }


    public void setGeneric(DmCTRBasics generic) {
        this.generic = generic;
    }
    
    
    public void setResult(DmWMBusCTRResult result) {
        this.result = result;
    }


    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
