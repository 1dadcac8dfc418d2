/*
 * Maps the XML Encryption EncryptionMethod element. It holds a required Algorithm URI plus an
 * optional key size and OAEP parameters, and the Order annotation writes each of these in that
 * order when it is set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * &lt;complexType name="EncryptionMethodType" mixed="true"&gt;
 *     &lt;sequence&gt;
 *         &lt;element name="KeySize" minOccurs="0" type="xenc:KeySizeType"/&gt;
 *         &lt;element name="OAEPparams" minOccurs="0" type="base64Binary"/&gt;
 *         &lt;!-- &lt;element name="MGF" minOccurs="0" type="xenc:EncryptionMethodType"/&gt; --&gt;
 *         &lt;any namespace="##other" minOccurs="0" maxOccurs="unbounded"/&gt;
 *     &lt;/sequence&gt;
 *     &lt;attribute name="Algorithm" type="anyURI" use="required"/&gt;
 * &lt;/complexType&gt;
 * </pre>
 **/
@Root(name = "EncryptionMethodType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(elements = { "KeySize", "OAEPparams" }, attributes = { "Algorithm" })
public class EncryptionMethodType {

	// Required on read; an EncryptionMethod element without Algorithm fails to deserialize.
	@Attribute(name = "Algorithm", required = true)
	private String algorithm;

	// Held as raw element text, not as a number, so callers must parse it themselves. A null value
	// means the element was absent.
	@Element(name = "KeySize", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private String keySize;

	// Base64 text kept undecoded, as with CipherValue.
	@Element(name = "OAEPparams", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private String oaePparams;

	public String getAlgorithm() {
		return algorithm;
	}

	public String getKeySize() {
		return keySize;
	}

	public String getOaePparams() {
		return oaePparams;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setKeySize(String keySize) {
		this.keySize = keySize;
	}

	public void setOaePparams(String oaePparams) {
		this.oaePparams = oaePparams;
	}

}
