/*
 * Models an ASN.1 CHOICE between an M-Bus medium code and a bare unknown marker. Each select
 * method stores its alternative and nulls the other, and the is...Selected tests only check which
 * field is non-null, so going through the select methods leaves at most one alternative chosen.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;
import org.bn.types.NullObject;

@ASN1Choice( name = "MEDIUM")
@ASN1PreparedElement
public class MEDIUM implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MEDIUM.class);
	/**
	 * A new instance has neither alternative set, so both is...Selected calls return false until a
	 * select method runs.
	 */
	public MEDIUM() {
	}

	@ASN1Element(name = "m-bus-medium", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false )
	private UINT8 m_bus_medium = null;
	
	@ASN1Element(name = "unknown", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
	@ASN1Null(name = "unknown" )
	private NullObject unknown = null;
	
	/**
	 * Supplies a fresh NullObject because the unknown alternative carries no data; only its
	 * non-null presence marks it as chosen.
	 */
	public void selectUnknown(  ) {
		this.selectUnknown( new NullObject() );
	}

	/**
	 * Clearing m_bus_medium keeps the choice exclusive: after selectM_bus_medium(x) then
	 * selectUnknown(), isM_bus_mediumSelected() is false and isUnknownSelected() is true.
	 */
	public void selectUnknown( NullObject unknown  ) {
		this.unknown = unknown;
		this.setM_bus_medium( null );
	}
	
	private void setM_bus_medium(UINT8 m_bus_medium) {
		this.m_bus_medium = m_bus_medium;
	}
	
	private void setUnknown(NullObject unknown) {
		this.unknown = unknown;
	}

	public UINT8 getM_bus_medium() {
		return m_bus_medium;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	public void initWithDefaults() {
	}

	public boolean isUnknownSelected() {

    	return unknown != null;
    }
	
	
	/**
	 * Passing null here clears both alternatives, leaving nothing selected.
	 */
	public void selectM_bus_medium(UINT8 m_bus_medium ) {
		this.m_bus_medium = m_bus_medium;
		setUnknown( null );
	}	
	

		public boolean isM_bus_mediumSelected() { return this.m_bus_medium != null; }

	public NullObject getUnknown() { return this.unknown; }
}
