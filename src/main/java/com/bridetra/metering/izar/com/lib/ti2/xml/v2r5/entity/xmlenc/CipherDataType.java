/*
 * Maps the XML Encryption CipherData element for the Simple XML serializer. The encrypted bytes
 * are carried either inline as base64 text or by a reference to where they are stored.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="CipherDataType"&gt;
 *     &lt;sequence&gt;
 *         &lt;choice&gt;
 *             &lt;element name="CipherValue" type="base64Binary"/&gt;
 *             &lt;element name="CipherReference" type="xenc:CipherReferenceType"/&gt;
 *         &lt;/choice&gt;
 *     &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "CipherDataType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { "CipherValue","CipherReference" }, attributes={} )
public class CipherDataType {
    
    // Optional on read and write. A null field is left out of the output, and the Order annotation
    // writes it after CipherValue.
    @Element(name = "CipherReference", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private CipherReferenceType cipherReference;
    
    // Kept as the base64 text exactly as it appears in the XML; nothing here decodes it.
    @Element(name = "CipherValue", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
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
