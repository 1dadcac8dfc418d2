/*
 * Maps one XML element with generic and frames children plus mode, result and transactionId
 * attributes, which Simple XML reads and writes through the annotations. @Order fixes the children
 * as generic then frames. Getters return the stored references and setters replace them, with no
 * validation here. A caller building one for output must fill the required members itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWMBusCTR")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"generic", "frames" }, attributes = {"mode", "result", "transactionId" })
public class DmWMBusCTR
{
	@Element(name = "generic", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmCTRBasics generic;
	// Required, yet DmWMBusFrameSequence accepts zero frame entries, so an empty frames element
	// still satisfies it.
	@Element(name = "frames", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private DmWMBusFrameSequence frames;
	@Attribute(name = "mode", required = true) private DmRadioModeSelection mode;
	// Optional. When the attribute is missing, this stays null and getResult returns null.
	// Otherwise its text must match a DmWMBusCTRResult constant name exactly, or reading fails.
	@Attribute(name = "result", required = false) private DmWMBusCTRResult result;
	// Required string attribute. DmWMBusCTO carries an attribute of the same name.
	@Attribute(name = "transactionId", required = true) private String transactionId;

	/**
	 * @return the frames
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrameSequence getFrames()
	{
		return this.frames;
	}

	/**
	 * @return the generic
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics getGeneric()
	{
		return this.generic;
	}

	/**
	 * @return the mode
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioModeSelection getMode()
	{
		return this.mode;
	}

	/**
	 * @return the result
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTRResult getResult()
	{
		return this.result;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId()
	{
		return this.transactionId;
	}

	/**
	 * @param frames the frames to set
	 */
	public void setFrames(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrameSequence frames)
	{
		this.frames = frames;
	}

	/**
	 * @param generic the generic to set
	 */
	public void setGeneric(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics generic)
	{
		this.generic = generic;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioModeSelection mode)
	{
		this.mode = mode;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTRResult result)
	{
		this.result = result;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
}
