/*
 * Maps one DmWMBusCTO element: transactionId and aID as XML attributes, and generic, rxInfo,
 * txMeta and sequences as namespaced child elements. Simple rejects a document that is missing any
 * of these parts except rxInfo, which stays null when absent.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCTO")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {
        "transactionId",
        "aID"
    },
    elements = {
        "generic",
        "rxInfo",
        "txMeta",
        "sequences",
    }
)
public class DmWMBusCTO {

    // The attribute is named aID, so its accessors are getAID and setAID. An aID value that does
    // not parse as an integer makes reading fail.
    @Attribute(name = "aID", required = true)
    private Integer aID;

    @Element(name = "generic", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOBasics generic;

    @Element(name = "rxInfo", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmRxInfo rxInfo;

    @Element(name = "sequences", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusCommandSequences sequences;

    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    @Element(name = "txMeta", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTxMetaData txMeta;

    public Integer getAID() {
        return aID;
    }

    public DmCTOBasics getGeneric() {
        return generic;
    }

    public DmRxInfo getRxInfo() {
        return rxInfo;
    }

    public DmWMBusCommandSequences getSequences() {
        return sequences;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public DmTxMetaData getTxMeta() {
        return txMeta;
    }

    public void setAID(Integer aID) {
        this.aID = aID;
    }

    public void setGeneric(DmCTOBasics generic) {
        this.generic = generic;
    }

    public void setRxInfo(DmRxInfo rxInfo) {
        this.rxInfo = rxInfo;
    }

    public void setSequences(DmWMBusCommandSequences sequences) {
        this.sequences = sequences;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTxMeta(DmTxMetaData txMeta) {
        this.txMeta = txMeta;
    }

}
