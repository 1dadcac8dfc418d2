/*
 * Holds the transmit parameters of one message as a DmTxInfo XML element for Simple XML. Its
 * required txInfoId child tags the radio variant, and its optional mdC, mdEtsiV2 and mdLora
 * children carry settings. The class only stores and returns these fields. Nothing in it ties the
 * id to which child is set, so callers must keep the two consistent.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The children are written in the listed order: txInfoId first, then mdC, mdEtsiV2 and mdLora.
 */
@Root(name = "DmTxInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    elements = {"txInfoId", "mdC", "mdEtsiV2", "mdLora"}
)

public class DmTxInfo {
    // Required: reading a document without txInfoId fails, and so does writing with it null.
    @Element(name = "txInfoId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxInfoId txInfoId;

    @Element(name = "mdC", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxInfoC mdC;

    @Element(name = "mdEtsiV2", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxInfoETSIV2 mdEtsiV2;

    /**
     * TX meta-data for Lora
     */
    @Element(name = "mdLora", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxInfoLora mdLora;

    public DmTxInfoC getMdC() {
        return mdC;
    }

    public DmTxInfoETSIV2 getMdEtsiV2() {
        return mdEtsiV2;
    }

    public DmTxInfoLora getMdLora() {
        return mdLora;
    }

    public DmTxInfoId getTxInfoId() {
        return txInfoId;
    }

    public void setMdC(DmTxInfoC mdC) {
        this.mdC = mdC;
    }

    public void setMdEtsiV2(DmTxInfoETSIV2 mdEtsiV2) {
        this.mdEtsiV2 = mdEtsiV2;
    }

    public void setMdLora(DmTxInfoLora mdLora) {
        this.mdLora = mdLora;
    }

    public void setTxInfoId(DmTxInfoId txInfoId) {
        this.txInfoId = txInfoId;
    }
}
