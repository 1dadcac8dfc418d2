/*
 * Represents the ASN.1 NULL type named LOGOUT for the BinaryNotes coder; it carries no value, and
 * the coder reads its layout from one prepared-data object shared by the class.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Null( name = "LOGOUT" )
@ASN1PreparedElement
public class LOGOUT implements IASN1PreparedElement {
	
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LOGOUT.class);

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Left empty because a NULL has no contents to give a default.
	 */
	@Override
	public void initWithDefaults() {
	}

};
