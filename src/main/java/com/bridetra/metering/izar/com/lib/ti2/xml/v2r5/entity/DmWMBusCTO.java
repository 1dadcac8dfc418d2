package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCTO")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"generic", "txMeta", "sequences" }, attributes = {"rtuSize", "transactionId", "aID", "responseDelayMode" })
public class DmWMBusCTO
{
	@Element(name = "generic", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmCTOBasics generic;
	@Element(name = "txMeta", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmTxMetaData txMeta;
	@Element(name = "sequences", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmWMBusCommandSequences sequences;
	// transactionId and aID are required attributes. A null value makes the write fail, and a
	// missing one makes the read fail.
	@Attribute(name = "transactionId", required = true) private String transactionId;
	// Optional attribute; a null value is not written.
	@Attribute(name = "rtuSize", required = false) private Integer rtuSize;
	@Attribute(name = "responseDelayMode", required = false) private DmResponseDelayMode responseDelayMode;
	// Simple XML binds the annotated field directly, so the accessor names getAID and setAID have
	// no effect on the XML.
	@Attribute(name = "aID", required = true) private Integer aID;

	/**
	 * @return the aID
	 */
	public Integer getAID()
	{
		return this.aID;
	}

	/**
	 * @return the generic
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOBasics getGeneric()
	{
		return this.generic;
	}

	/**
	 * @return the responseDelayMode
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseDelayMode getResponseDelayMode()
	{
		return this.responseDelayMode;
	}

	/**
	 * @return the rtuSize
	 */
	public Integer getRtuSize()
	{
		return this.rtuSize;
	}

	/**
	 * @return the sequences
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequences getSequences()
	{
		return this.sequences;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId()
	{
		return this.transactionId;
	}

	/**
	 * @return the txMeta
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaData getTxMeta()
	{
		return this.txMeta;
	}

	/**
	 * @param aID the aID to set
	 */
	public void setAID(Integer aID)
	{
		this.aID = aID;
	}

	/**
	 * @param generic the generic to set
	 */
	public void setGeneric(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOBasics generic)
	{
		this.generic = generic;
	}

	/**
	 * @param responseDelayMode the responseDelayMode to set
	 */
	public void setResponseDelayMode(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseDelayMode responseDelayMode)
	{
		this.responseDelayMode = responseDelayMode;
	}

	/**
	 * @param rtuSize the rtuSize to set
	 */
	public void setRtuSize(Integer rtuSize)
	{
		this.rtuSize = rtuSize;
	}

	/**
	 * @param sequences the sequences to set
	 */
	public void setSequences(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequences sequences)
	{
		this.sequences = sequences;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}

	/**
	 * @param txMeta the txMeta to set
	 */
	public void setTxMeta(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaData txMeta)
	{
		this.txMeta = txMeta;
	}
}
