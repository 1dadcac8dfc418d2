/*
 * Wraps one CELL_MODEM_INTERFACE as the named ASN.1 type RESP_CELL_MODEM_INTERFACE_MAIN, so
 * BinaryNotes can encode and decode it as a type of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_CELL_MODEM_INTERFACE_MAIN" )
@ASN1PreparedElement
public class RESP_CELL_MODEM_INTERFACE_MAIN implements IASN1PreparedElement {
	
	// hasTag is false, so no extra tag is added around the wrapped value.
	@ASN1Element ( name = "RESP-CELL-MODEM-INTERFACE-MAIN", isOptional =  false , hasTag =  false, hasDefaultValue =  false )
	private CELL_MODEM_INTERFACE value = null;
	
	
	// One shared, annotation-derived instance for the whole class, created when the class loads.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_CELL_MODEM_INTERFACE_MAIN.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public CELL_MODEM_INTERFACE getValue() {
		return this.value;
	}


	// Nothing to set: the single element has no default value.
	@Override
	public void initWithDefaults() {
		
	}


	public void setValue(CELL_MODEM_INTERFACE value) {
		this.value = value;
	}

}
