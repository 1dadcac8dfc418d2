/*
 * Maps the encryption-method element for the Simple XML framework. It names the algorithm and can
 * carry an optional key size and optional OAEP parameters. Every value is kept as a string, so any
 * numeric or binary meaning is left to the code that reads these fields.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionMethodType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Algorithm" }, elements = { "KeySize", "OAEPparams" })
public class EncryptionMethodType {
	// Required, so input lacking the Algorithm attribute fails to parse rather than producing a
	// null.
	@Attribute(name="Algorithm", required = true)
	private String algorithm;

	// Held as text, so a size of 128 arrives as the string "128" and is not range-checked here.
	@Element(name="KeySize", required = false)
	@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
	private String keySize;

	@Element(name="OAEPparams", required = false)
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
