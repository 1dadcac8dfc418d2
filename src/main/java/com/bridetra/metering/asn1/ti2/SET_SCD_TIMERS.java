/*
 * Boxes an ordered list of SCD_TIMER_LIST_ITEM entries as the ASN.1 type SET_SCD_TIMERS, so the
 * coders handle the timers as a single value.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_SCD_TIMERS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_SCD_TIMERS implements IASN1PreparedElement {

	/**
	 * A SEQUENCE OF keeps the timers in list order; the field remains null until a list is set or
	 * decoded.
	 */
	@ASN1SequenceOf(name = "SET-SCD-TIMERS", isSetOf = false)
	private Collection<SCD_TIMER_LIST_ITEM> value = null;


	/**
	 * Prepared once per class and handed to every encode or decode call by getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_SCD_TIMERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}




	public Collection<SCD_TIMER_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<SCD_TIMER_LIST_ITEM> value) { this.value = value; }
}
