/*
 * Defines the REC_FILTER_TYP1_DESC SEQUENCE, whose one mandatory field holds the boxed
 * filter-object list; callers build the list, wrap it in REC_FILTER_OBJECTS_TYP1_DESC and set it
 * here before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * TI2
 */
@ASN1PreparedElement
@ASN1Sequence ( name = "REC_FILTER_TYP1_DESC", isSet = false )
public class REC_FILTER_TYP1_DESC implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_TYP1_DESC.class);


	// Carries context tag 0 and is neither optional nor defaulted, so it must be set; it stays
	// null after initWithDefaults, which assigns nothing.
	@ASN1Element( name = "rec-filter-objects-typ1-desc", hasTag = true, tag = 0, hasDefaultValue = false, isOptional =  false )
	private REC_FILTER_OBJECTS_TYP1_DESC  rec_filter_objects_typ1_desc = null;
	

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public REC_FILTER_OBJECTS_TYP1_DESC getRec_filter_objects_typ1_desc() {
		return rec_filter_objects_typ1_desc;
	}

	public void initWithDefaults() {
	}

	public void setRec_filter_objects_typ1_desc(REC_FILTER_OBJECTS_TYP1_DESC value) { this.rec_filter_objects_typ1_desc = value; }
}
