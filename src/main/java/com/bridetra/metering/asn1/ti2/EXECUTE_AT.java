/*
 * Describes a point in time as four optional calendar fields in an ASN.1 SEQUENCE, context-tagged
 * 0 to 3. Any mix of them may be set. Each field counts as present only while it is non-null.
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
		name = "EXECUTE_AT",
		isSet = false 
)
public class EXECUTE_AT implements IASN1PreparedElement
{
	/**
	 * Optional at tag 0, like the other three fields; an EXECUTE_AT with no fields set is still a
	 * valid value.
	 */
	@ASN1Element(
			name = "min-of-hour",
			isOptional =  true ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	
	private MIN_OF_HOUR min_of_hour = null;
	@ASN1Element(
			name = "hour-of-day",
			isOptional =  true ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	
	private HOUR_OF_DAY hour_of_day = null;
	/**
	 * The only element here with an explicit tag. Tag 2 wraps the whole encoding of DAY_OF instead
	 * of replacing its own tag.
	 */
	@ASN1Element(
			name = "day-of",
			isOptional =  true ,
			hasTag =  true,
			isImplicitTag = false,
			tag = 2,
			hasDefaultValue =  false 
	)
	
	private DAY_OF day_of = null;
	@ASN1Element(
			name = "month-of-year",
			isOptional =  true ,
			hasTag =  true,
			tag = 3,
			hasDefaultValue =  false 
	)
	
	private MONTH_OF_YEAR month_of_year = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXECUTE_AT.class);

	public DAY_OF getDay_of() {
		return day_of;
	}

	public HOUR_OF_DAY getHour_of_day() {
		return hour_of_day;
	}

	public MIN_OF_HOUR getMin_of_hour() {
		return min_of_hour;
	}

	public MONTH_OF_YEAR getMonth_of_year() {
		return month_of_year;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Leaves every field null, so a fresh instance has all four elements absent.
	 */
	public void initWithDefaults() {
	}

	/**
	 * The four presence checks all test for null. For example, after setDay_of(null) this returns
	 * false.
	 */
	public boolean isDay_ofPresent() {
		return day_of != null;
	}

	public boolean isMonth_of_yearPresent() {
		return month_of_year != null;
	}

	public void setDay_of(DAY_OF day_of) {
		this.day_of = day_of;
	}

	public void setHour_of_day(HOUR_OF_DAY hour_of_day) {
		this.hour_of_day = hour_of_day;
	}

	public void setMin_of_hour(MIN_OF_HOUR min_of_hour) {
		this.min_of_hour = min_of_hour;
	}

	public void setMonth_of_year(MONTH_OF_YEAR month_of_year) {
		this.month_of_year = month_of_year;
	}


	public boolean isMin_of_hourPresent() { return this.min_of_hour != null; }

	public boolean isHour_of_dayPresent() { return this.hour_of_day != null; }
}
