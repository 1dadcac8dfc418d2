/*
 * Models SET_LOG_LEVEL as an ASN.1 SEQUENCE, not a boxed type, whose only component is a
 * context-tagged LOG_LEVEL, with metadata prepared once for the coders.
 */
package com.bridetra.metering.asn1.ti2;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "SET_LOG_LEVEL", isSet = false )
@ASN1PreparedElement
@Getter @Setter
public class SET_LOG_LEVEL implements IASN1PreparedElement {

	/**
	 * Carries context tag 0 and is mandatory, so the coders expect exactly this component in the
	 * sequence; it stays null until set.
	 */
	@ASN1Element( name = "log-level", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
	private LOG_LEVEL log_level = null;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_LOG_LEVEL.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}





	/**
	 * Written by hand, so Lombok's annotations generate no accessor for log_level.
	 */
	public LOG_LEVEL getLog_level() { return this.log_level; }

	public void setLog_level(LOG_LEVEL value) { this.log_level = value; }
}
