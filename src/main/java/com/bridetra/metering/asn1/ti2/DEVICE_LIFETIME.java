/*
 * Boxes a single MINUTE value as a named ASN.1 type, so the coders treat a lifetime as a distinct
 * type. The wrapped value is required and carries no tag of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(
		name = "DEVICE_LIFETIME"
)
@ASN1PreparedElement
public class DEVICE_LIFETIME implements IASN1PreparedElement
{
	/**
	 * Required and untagged, so the wrapped MINUTE is encoded directly in place of the box.
	 */
	@ASN1Element(
			name = "DEVICE-LIFETIME",
			isOptional =  false ,
			hasTag =  false ,
			hasDefaultValue =  false 
	)
	
	private MINUTE value = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DEVICE_LIFETIME.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public MINUTE getValue() {
		return value;
	}

	/**
	 * Leaves value null; a caller must set it before encoding, because the element is not
	 * optional.
	 */
	public void initWithDefaults() {
	}

	public void setValue(MINUTE value) {
		this.value = value;
	}

}
