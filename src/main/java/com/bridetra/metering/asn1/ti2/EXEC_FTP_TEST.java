/*
 * Boxes a single INDEX as a named ASN.1 type, so the coders can tell this request apart from other
 * INDEX-based types. The value is required and carries no tag of its own.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(
		name = "EXEC_FTP_TEST"
)
@ASN1PreparedElement
public class EXEC_FTP_TEST implements IASN1PreparedElement
{
	/**
	 * Required and untagged, so the box encodes exactly like the INDEX it wraps. The type name
	 * alone tells it apart from EXEC_SFTP_TEST.
	 */
	@ASN1Element(
			name = "EXEC-FTP-TEST",
			isOptional =  false ,
			hasTag =  false ,
			hasDefaultValue =  false 
	)
	
	private INDEX value = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(EXEC_FTP_TEST.class);

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public void initWithDefaults() {
	}

	public void setValue(INDEX value) {
		this.value = value;
	}


	public INDEX getValue() { return this.value; }
}
