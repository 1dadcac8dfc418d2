/*
 * Describes a filter list as an ASN.1 SEQUENCE made of a LIST_DESC, a mandatory flag for filter
 * type 1 and an optional REC_FILTER_TYP1_DESC. The flag and the list description start null and
 * must be set before encoding. The optional description is left out of the encoding while it is
 * null, and isRec_filter_typ1_descPresent reports that with a null test.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "REC_FILTER_LIST_DESC", isSet = false )
public class REC_FILTER_LIST_DESC implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_LIST_DESC.class);
	
 
	@ASN1Element ( name = "list-desc", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private LIST_DESC list_desc = null;
	
	// The flag must be set explicitly, even to false, because the element is not optional and the
	// wrapper starts null.
	@ASN1Boolean( name = "" )
	@ASN1Element ( name = "supports-rec-filter-typ1", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private Boolean supports_rec_filter_typ1 = null;
	
	// Nothing in this class ties the presence of this description to supports_rec_filter_typ1
	// being true, so callers must keep the flag and the description consistent themselves.
	@ASN1Element ( name = "rec-filter-typ1-desc", isOptional =  true , hasTag =  true, tag = 2,  hasDefaultValue =  false )
	private REC_FILTER_TYP1_DESC rec_filter_typ1_desc = null;
	

    public LIST_DESC getList_desc() {
		return this.list_desc;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public REC_FILTER_TYP1_DESC getRec_filter_typ1_desc() {
		return this.rec_filter_typ1_desc;
	}


	public Boolean getSupports_rec_filter_typ1() {
		return this.supports_rec_filter_typ1;
	}


	public void initWithDefaults() {
	}


	public void setList_desc(LIST_DESC list_desc) {
		this.list_desc = list_desc;
	}


	public void setSupports_rec_filter_typ1(Boolean supports_rec_filter_typ1) {
		this.supports_rec_filter_typ1 = supports_rec_filter_typ1;
	}


	

	public void setRec_filter_typ1_desc(REC_FILTER_TYP1_DESC value) { this.rec_filter_typ1_desc = value; }

	public boolean isRec_filter_typ1_descPresent() { return this.rec_filter_typ1_desc != null; }
}
