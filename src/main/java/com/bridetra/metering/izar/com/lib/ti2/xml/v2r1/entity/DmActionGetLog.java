/*
 * Mapped XML element with settings for retrieving logs: a compression flag, an encryption flag and
 * a cipher key. All three are optional, so an empty element is valid.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetLog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "useCompression", "useEncryption", "cipherKey" })
public class DmActionGetLog {

	@Element(name = "useCompression", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useCompression;

	// Boxed flags keep three states: true, false, or null, which leaves the element out.
	@Element(name = "useEncryption", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean useEncryption;

	// No link to useEncryption is enforced, so a cipher key can be set while encryption is false
	// or absent.
	@Element(name = "cipherKey", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String cipherKey;

	public String getCipherKey() {
		return this.cipherKey;
	}

	public Boolean getUseCompression() {
		return this.useCompression;
	}

	public Boolean getUseEncryption() {
		return this.useEncryption;
	}

	public void setCipherKey(final String cipherKey) {
		this.cipherKey = cipherKey;
	}

	public void setUseCompression(final Boolean useCompression) {
		this.useCompression = useCompression;
	}

	public void setUseEncryption(final Boolean useEncryption) {
		this.useEncryption = useEncryption;
	}
}
