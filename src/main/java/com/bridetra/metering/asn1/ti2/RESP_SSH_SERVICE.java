/*
 * Boxes one SSH_SERVICE value as a named ASN.1 element for the BinaryNotes coders, with coder
 * metadata prepared once per class and reused by every instance through getPreparedData.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "RESP_SSH_SERVICE")
@ASN1PreparedElement
public class RESP_SSH_SERVICE    implements IASN1PreparedElement {
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SSH_SERVICE.class);
	/**
	 * isOptional false marks the wrapped value as required; initWithDefaults does not assign it,
	 * so it stays null until setValue is called.
	 */
	@ASN1Element(name = "RESP-SSH-SERVICE", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
	private SSH_SERVICE value;
	
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public SSH_SERVICE getValue () {
		return this.value;
	}

	public void initWithDefaults() {
	}

	public void setValue(SSH_SERVICE value) { this.value = value; }
}
