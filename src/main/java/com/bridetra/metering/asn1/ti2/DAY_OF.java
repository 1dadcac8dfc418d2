/*
 * Models an ASN.1 CHOICE between a day of the week and a day of the month. The public select
 * methods store one alternative and clear the other through private setters, so as long as only
 * they are used, at most one alternative is non-null. The isXSelected methods tell which
 * alternative is set by checking it against null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Choice(name = "DAY_OF" )
@ASN1PreparedElement
public class DAY_OF implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DAY_OF.class);
	
	
	@ASN1Element(name = "day-of-week", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private DAY_OF_WEEK day_of_week = null;
	
	@ASN1Element(name = "day-of-month", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private DAY_OF_MONTH day_of_month = null;
	
	/**
	 * Private so that outside code cannot set one alternative without clearing the other.
	 */
	private void setDay_of_month(DAY_OF_MONTH day_of_month) {
		this.day_of_month = day_of_month;
	}
	
	private void setDay_of_week(DAY_OF_WEEK day_of_week) {
		this.day_of_week = day_of_week;
	}
	
	public com.bridetra.metering.asn1.ti2.DAY_OF_MONTH getDay_of_month() {
		return this.day_of_month;
	}
	
	public com.bridetra.metering.asn1.ti2.DAY_OF_WEEK getDay_of_week() {
		return this.day_of_week;
	}
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	
	@Override
	public void initWithDefaults() {
	}
	
	
	/**
	 * Both selection checks return false on a new instance, since neither alternative is set until
	 * a select method runs.
	 */
	public boolean isDay_of_monthSelected() {
		return day_of_month != null;
	}
	
	
	public boolean isDay_of_weekSelected() {
		return day_of_week != null;
	}
	
	
	/**
	 * Example: selectDay_of_week(w) followed by selectDay_of_month(m) leaves only the month
	 * selected; passing null here clears both, leaving nothing selected.
	 */
	public void selectDay_of_month(DAY_OF_MONTH day_of_month) {
		this.day_of_month = day_of_month;
		setDay_of_week(null);
	}
	
	
	public void selectDay_of_week(DAY_OF_WEEK day_of_week) {
		this.day_of_week = day_of_week;
		setDay_of_month(null);
	}
}
