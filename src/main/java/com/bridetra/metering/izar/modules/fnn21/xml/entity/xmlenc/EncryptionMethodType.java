/*
 * Maps an EncryptionMethod element: the Algorithm attribute names the algorithm, and the optional
 * KeySize and OAEPparams children are kept as raw strings, so callers must do any number parsing
 * or decoding themselves.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="EncryptionMethodType")
@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")   
@Order(elements={"KeySize", "OAEPparams"}, 
	   attributes={"Algorithm"})
public class EncryptionMethodType {
	
	@Element(name="KeySize", required=false)
	@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	private String keySize;
	
	@Element(name="OAEPparams", required=false)
	@Namespace(reference="http://www.w3.org/2001/04/xmlenc#")
	private String oaePparams;
	
	// No required flag is set, so Simple's default applies and the attribute is mandatory on both
	// read and write.
	@Attribute(name="Algorithm")
	private String algorithm;
	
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
