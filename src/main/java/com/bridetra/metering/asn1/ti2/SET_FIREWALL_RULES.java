/*
 * Boxes an ordered list of FIREWALL_RULE_LIST_ITEM entries as the ASN.1 type SET_FIREWALL_RULES,
 * so the BinaryNotes coders treat the list as a single value.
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

@ASN1BoxedType( name = "SET_FIREWALL_RULES" )
@ASN1PreparedElement
@Getter @Setter
public class SET_FIREWALL_RULES implements IASN1PreparedElement {

	/**
	 * A SEQUENCE OF keeps the rules in list order; the field is null until a list is set or
	 * decoded.
	 */
	@ASN1SequenceOf(name = "SET-FIREWALL-RULES", isSetOf = false)
	private Collection<FIREWALL_RULE_LIST_ITEM> value = null;


	/**
	 * Class-wide metadata, created once through CoderFactory and returned by getPreparedData to
	 * every encode or decode call.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_FIREWALL_RULES.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}




	public Collection<FIREWALL_RULE_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<FIREWALL_RULE_LIST_ITEM> value) { this.value = value; }
}
