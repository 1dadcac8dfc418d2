/*
 * Maps the XML Encryption CipherData element for the Simple XML framework, holding the encrypted
 * content either inline as a CipherValue string or as a CipherReference that locates it. Both
 * children are optional, so a read leaves whichever is absent null, and a write leaves out null
 * fields and puts CipherValue before CipherReference as @Order sets.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="CipherDataType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")   
@Order(elements={"CipherValue", "CipherReference"}, attributes={})
public class CipherDataType {
	
	  @Element(name="CipherReference", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	  private CipherReferenceType cipherReference;
	  
	  @Element(name="CipherValue", required=false)
	  @Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	  private String cipherValue;
	
	public CipherReferenceType getCipherReference() {
		return cipherReference;
	}

	public String getCipherValue() {
		return cipherValue;
	}

	public void setCipherReference(CipherReferenceType cipherReference) {
		this.cipherReference = cipherReference;
	}

	public void setCipherValue(String cipherValue) {
		this.cipherValue = cipherValue;
	}
}
