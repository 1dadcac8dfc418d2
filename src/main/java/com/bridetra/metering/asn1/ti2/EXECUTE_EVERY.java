/*
 * Holds a repeat interval as an ASN.1 CHOICE among four units, context-tagged 0 to 3. Exactly one
 * field is meant to be non-null. Each select method stores its value and clears the other three
 * through the private setters. Each …Selected method tests one field for null to report which
 * alternative is chosen.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Choice(
		name = "EXECUTE_EVERY"
)
@ASN1PreparedElement
public class EXECUTE_EVERY implements IASN1PreparedElement
{
	/**
	 * As a CHOICE alternative, each element is marked not optional; only the one that is selected
	 * is encoded.
	 */
	@ASN1Element(
			name = "min",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	
	private MIN_OF_HOUR min = null;
	@ASN1Element(
			name = "hour",
			isOptional =  false ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	
	private HOUR_OF_DAY hour = null;
	@ASN1Element(
			name = "day",
			isOptional =  false ,
			hasTag =  true,
			tag = 2,
			hasDefaultValue =  false 
	)
	
	private DAY_OF_MONTH day = null;
	@ASN1Element(
			name = "month",
			isOptional =  false ,
			hasTag =  true,
			tag = 3,
			hasDefaultValue =  false 
	)
	
	private MONTH_OF_YEAR month = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXECUTE_EVERY.class);
	/**
	 * Private setters, used only by the select methods to clear the alternatives that were not
	 * chosen.
	 */
	private  void setDay(DAY_OF_MONTH value)
	{
		day = value;
	}

	private  void setHour(HOUR_OF_DAY value)
	{
		hour = value;
	}

	private  void setMin(MIN_OF_HOUR value)
	{
		min = value;
	}

	private  void setMonth(MONTH_OF_YEAR value)
	{
		month = value;
	}

	public DAY_OF_MONTH getDay() {
		return day;
	}

	public HOUR_OF_DAY getHour() {
		return hour;
	}

	public MIN_OF_HOUR getMin() {
		return min;
	}

	public MONTH_OF_YEAR getMonth() {
		return month;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	/**
	 * Selection is only a null test, so calling selectDay(null) leaves no alternative selected.
	 */
	public boolean isDaySelected() {
		return day != null;
	}

	public boolean isHourSelected() {
		return hour != null;
	}

	public boolean isMinSelected() {
		return min != null;
	}

	public boolean isMonthSelected() {
		return month != null;
	}

	public void selectDay(DAY_OF_MONTH day) {
		this.day = day;
		setMin( null);
		setHour( null);
		setMonth( null);
	}

	/**
	 * For example, after selectMin(m) and then selectHour(h), hour holds h and min is null again.
	 */
	public void selectHour(HOUR_OF_DAY hour) {
		this.hour = hour;
		setMin( null);
		setDay( null);
		setMonth( null);
	}

	public void selectMin(MIN_OF_HOUR min) {
		this.min = min;
		setHour( null);
		setDay( null);
		setMonth( null);
	}

	public void selectMonth(MONTH_OF_YEAR month) {
		this.month = month;
		setMin( null);
		setHour( null);
		setDay( null);
	}

}
