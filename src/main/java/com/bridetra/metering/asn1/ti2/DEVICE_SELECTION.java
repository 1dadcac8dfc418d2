/*
 * Picks out a device by a required identifier, optionally narrowed by an alarm mask. Both elements
 * are context-tagged, at 0 and 1, inside an ASN.1 SEQUENCE.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(
		name = "DEVICE_SELECTION",
		isSet = false 
)
public class DEVICE_SELECTION implements IASN1PreparedElement
{
	/**
	 * Required at tag 0. This is the same DEVICE_ID box used in DEVICE_LIST_ITEM.
	 */
	@ASN1Element(
			name = "device-id",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	
	private DEVICE_ID device_id = null;
	/**
	 * Optional at tag 1; it is left out of the encoding while null.
	 */
	@ASN1Element(
			name = "alarm-mask",
			isOptional =  true ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	
	private ALARM_MASK alarm_mask = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DEVICE_SELECTION.class);

	public ALARM_MASK getAlarm_mask() {
		return alarm_mask;
	}

	public DEVICE_ID getDevice_id() {
		return device_id;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	public void setAlarm_mask(ALARM_MASK alarm_mask) {
		this.alarm_mask = alarm_mask;
	}

	public void setDevice_id(DEVICE_ID device_id) {
		this.device_id = device_id;
	}


	/**
	 * Passing null to setAlarm_mask makes this false and drops the mask.
	 */
	public boolean isAlarm_maskPresent() { return this.alarm_mask != null; }
}
