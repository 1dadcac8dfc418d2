/*
 * Reports which fields of a schedule are supported, as five required boolean flags in an ASN.1
 * SEQUENCE. The flags are context-tagged 0 to 4. Each flag is a Boolean wrapper that stays null
 * until set, and there are no presence methods, because none of them is optional.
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
		name = "EXECUTE_AT_DESC",
		isSet = false 
)
public class EXECUTE_AT_DESC implements IASN1PreparedElement
{
	/**
	 * Required at tag 0. The Boolean annotation gives the element a primitive boolean encoding.
	 */
	@ASN1Element(
			name = "supports-min-of-hour",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_min_of_hour = null;
	@ASN1Element(
			name = "supports-hour-of-day",
			isOptional =  false ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_hour_of_day = null;
	/**
	 * Day of week and day of month have separate flags, at tags 2 and 3.
	 */
	@ASN1Element(
			name = "supports-day-of-week",
			isOptional =  false ,
			hasTag =  true,
			tag = 2,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_day_of_week = null;
	@ASN1Element(
			name = "supports-day-of-month",
			isOptional =  false ,
			hasTag =  true,
			tag = 3,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_day_of_month = null;
	/**
	 * The last flag, at tag 4; the tags are numbered in the order the fields are declared.
	 */
	@ASN1Element(
			name = "supports-month-of-year",
			isOptional =  false ,
			hasTag =  true,
			tag = 4,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean supports_month_of_year = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXECUTE_AT_DESC.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public Boolean getSupports_day_of_month() {
		return supports_day_of_month;
	}

	public Boolean getSupports_day_of_week() {
		return supports_day_of_week;
	}

	public Boolean getSupports_hour_of_day() {
		return supports_hour_of_day;
	}

	public Boolean getSupports_min_of_hour() {
		return supports_min_of_hour;
	}

	public Boolean getSupports_month_of_year() {
		return supports_month_of_year;
	}

	/**
	 * Does not set the flags to false, so all five stay null until their setters are called.
	 */
	public void initWithDefaults() {
	}

	public void setSupports_day_of_month(Boolean supports_day_of_month) {
		this.supports_day_of_month = supports_day_of_month;
	}

	public void setSupports_day_of_week(Boolean supports_day_of_week) {
		this.supports_day_of_week = supports_day_of_week;
	}

	public void setSupports_hour_of_day(Boolean supports_hour_of_day) {
		this.supports_hour_of_day = supports_hour_of_day;
	}

	public void setSupports_min_of_hour(Boolean supports_min_of_hour) {
		this.supports_min_of_hour = supports_min_of_hour;
	}

	public void setSupports_month_of_year(Boolean supports_month_of_year) {
		this.supports_month_of_year = supports_month_of_year;
	}

}
