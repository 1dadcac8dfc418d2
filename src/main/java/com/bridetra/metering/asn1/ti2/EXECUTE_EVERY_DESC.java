/*
 * Reports which repeat units are supported, as four required boolean flags in an ASN.1 SEQUENCE.
 * The flags are tagged 0 to 3, in the same order as the alternatives of EXECUTE_EVERY. Every flag
 * is a Boolean wrapper that stays null until its setter is called.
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
@ASN1Sequence(
		name = "EXECUTE_EVERY_DESC",
		isSet = false 
)
public class EXECUTE_EVERY_DESC implements IASN1PreparedElement
{
	/**
	 * Required at tag 0, encoded as a primitive boolean. The other three flags follow the same
	 * pattern.
	 */
	@ASN1Element(
			name = "supports-min",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_min = null;
	@ASN1Element(
			name = "supports-hour",
			isOptional =  false ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_hour = null;
	@ASN1Element(
			name = "supports-day",
			isOptional =  false ,
			hasTag =  true,
			tag = 2,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_day = null;
	/**
	 * The last flag, at tag 3, matching the tag of month in EXECUTE_EVERY.
	 */
	@ASN1Element(
			name = "supports-month",
			isOptional =  false ,
			hasTag =  true,
			tag = 3,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_month = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXECUTE_EVERY_DESC.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Boolean getSupports_day() {
		return supports_day;
	}

	public Boolean getSupports_hour() {
		return supports_hour;
	}

	public Boolean getSupports_min() {
		return supports_min;
	}

	public Boolean getSupports_month() {
		return supports_month;
	}

	/**
	 * Leaves all four flags null rather than false, so each one must be set before encoding.
	 */
	public void initWithDefaults() {
	}

	public void setSupports_day(Boolean supports_day) {
		this.supports_day = supports_day;
	}

	public void setSupports_hour(Boolean supports_hour) {
		this.supports_hour = supports_hour;
	}

	public void setSupports_min(Boolean supports_min) {
		this.supports_min = supports_min;
	}

	public void setSupports_month(Boolean supports_month) {
		this.supports_month = supports_month;
	}

}
