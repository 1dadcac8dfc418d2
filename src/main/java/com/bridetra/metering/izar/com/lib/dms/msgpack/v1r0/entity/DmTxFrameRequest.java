/*
 * Maps a DmTxFrameRequest element: the attributes transactionId, optional priority and required
 * integer aID, then the required children tx, txInfo and hpts in that order. Only priority may be
 * left unset; every other field must be present to read and non-null to write.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTxFrameRequest")
@Order(attributes = { "transactionId", "priority", "aID" }, elements = { "tx", "txInfo", "hpts" })
public class DmTxFrameRequest {

    // attributes
    @Attribute(name = "aID", required = true)
    private Integer aID;

    @Attribute(name = "priority", required = false)
    private DmPriority priority;

    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // elements
    @Element(name = "hpts", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmHPTSTime hpts;

    // Tx is held as plain element text; this class does no encoding or checking of its content.
    @Element(name = "tx", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String tx;

    @Element(name = "txInfo", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTxInfo txInfo;

    // The getter and setter are named AID while the field and attribute are aID; the annotations
    // sit on the field, so Simple XML reads the field directly and the accessor names do not
    // affect the XML.
    public Integer getAID() {
        return aID;
    }

    public DmHPTSTime getHpts() {
        return hpts;
    }

    public DmPriority getPriority() {
        return priority;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTx() {
        return tx;
    }

    public DmTxInfo getTxInfo() {
        return txInfo;
    }

    public void setAID(Integer aID) {
        this.aID = aID;
    }

    public void setHpts(DmHPTSTime hpts) {
        this.hpts = hpts;
    }

    public void setPriority(DmPriority priority) {
        this.priority = priority;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public void setTxInfo(DmTxInfo txInfo) {
        this.txInfo = txInfo;
    }
}
