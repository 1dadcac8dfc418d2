/*
 * Represents one filter list entry as an ASN.1 SEQUENCE of an INDEX and a CHOICE of filter type.
 * The nested choice has a single alternative, so selecting it only stores the value, and
 * isRec_filter_typ1Selected is a null test. To build an entry, a caller creates the choice,
 * selects the filter, and then attaches the choice with setRec_filter_typ before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "REC_FILTER_LIST_ITEM", isSet = false )
public class REC_FILTER_LIST_ITEM implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_LIST_ITEM.class);
	
    @ASN1PreparedElement
    @ASN1Choice ( name = "rec-filter-typ" )
    public static class Rec_filter_typChoiceType implements IASN1PreparedElement
    {
		// The nested class keeps its own prepared data under a separate name; it describes the
		// choice, not the enclosing sequence, so it must not be swapped for the outer
		// preparedData.
		private static IASN1PreparedElementData preparedData_Rec_filter_typChoiceType = CoderFactory.getInstance().newPreparedElementData(Rec_filter_typChoiceType.class);
    	
    	@ASN1Element ( name = "rec-filter-typ1", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
    	private REC_FILTER_TYP1 rec_filter_typ1 = null;
    	

    	public IASN1PreparedElementData getPreparedData() {
    	    return preparedData_Rec_filter_typChoiceType;
    	 }


    	public REC_FILTER_TYP1 getRec_filter_typ1() {
    	    return rec_filter_typ1;
    	 }


    	public void initWithDefaults() {
    		
    	}


    	public boolean isRec_filter_typ1Selected() {
    	    return null != rec_filter_typ1;
    	 }


    	// With only one alternative there is no other field to clear; passing null leaves no
    	// alternative selected, which makes the choice empty for the coder.
    	public void selectRec_filter_typ1(REC_FILTER_TYP1 value) {
            this.rec_filter_typ1 = value;
        }
    }
 
	@ASN1Element ( name = "index", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private INDEX index = null;
	
	// Tag 1 on the choice is explicit, because ASN.1 gives a CHOICE no tag of its own that could
	// be replaced implicitly.
	@ASN1Element ( name = "rec-filter-typ", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false, isImplicitTag =  false  )
	private Rec_filter_typChoiceType rec_filter_typ = null;
	

    public INDEX getIndex() {
		return this.index;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public Rec_filter_typChoiceType getRec_filter_typ() {
		return this.rec_filter_typ;
	}


	public void initWithDefaults() {
	}


	public void setIndex(INDEX index) {
		this.index = index;
	}


	public void setRec_filter_typ(Rec_filter_typChoiceType rec_filter_typ) {
		this.rec_filter_typ = rec_filter_typ;
	}
}
