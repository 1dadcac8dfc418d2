/*
 * Wraps the transmit meta-data of a message as a DmTxMetaData element. Its required txMetaDataId
 * child tags the variant, and its optional mdC, mdMioty and mdBurst children hold per-variant
 * data. Simple XML maps the children onto the fields, and the accessors only store and return
 * them. Nothing here checks that the child that is set matches the id.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Wrapper class for Transmission (TX) metaData structure
 */
@Root(name="DmTxMetaData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"txMetaDataId", "mdC", "mdMioty", "mdBurst"})
public class DmTxMetaData {

    // Required: reading without it fails, and writing with it null fails.
    @Element(required = true, name="txMetaDataId")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxMetaDataId txMetaDataId;

    /**
     * TX meta-data for C
     */
    @Element(required = false, name="mdC")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxMetaDataC mdC;

    /**
     * TX meta-data for Mioty
     */
    @Element(required = false, name="mdMioty")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxMetaDataMioty mdMioty;

    /**
     * TX meta-data for Burst
     */
    @Element(required = false, name="mdBurst")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTxMetaDataBurst mdBurst;

    // Null when the mdMioty child was absent. The mdMioty and mdBurst types declare no fields, so
    // when present they are written as empty elements.
    public DmTxMetaDataMioty getMdMioty() {
        return mdMioty;
    }

    public DmTxMetaDataC getMdC() {
        return mdC;
    }

    public DmTxMetaDataId getTxMetaDataId() {
        return txMetaDataId;
    }

    public DmTxMetaDataBurst getMdBurst() {
        return mdBurst;
    }

    public void setMdBurst(DmTxMetaDataBurst mdBurst) {
        this.mdBurst = mdBurst;
    }

    public void setMdC(DmTxMetaDataC mdC) {
        this.mdC = mdC;
    }

    public void setMdMioty(DmTxMetaDataMioty mdMioty) {
        this.mdMioty = mdMioty;
    }

    public void setTxMetaDataId(DmTxMetaDataId txMetaDataId) {
        this.txMetaDataId = txMetaDataId;
    }
}
