/*
 * Maps a key-list request element with optional repeated metaData entries, a required encrypted
 * session key and encryption method, an optional tenant, and an optional name attribute. When
 * reading, the Simple XML Persister fills the annotated fields directly. When writing, it emits
 * the fields in the sequence that @Order gives. Only getMetaData has logic, which creates the list
 * on first access.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.EncryptedKeyType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.EncryptionMethodType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {
		"name"}, elements = {
		"metaData",
		"encryptionSessionKey",
		"encryptionMethod",
		"tenant"})
@Root(name = "DmGwCfgAction_Key_GetKeyList")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionKeyGetKeyList {

	// inline=true writes each DmTaggedValue as its own metaData element directly under the root,
	// with no wrapper element, so an empty or null list writes nothing.
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Both encryption fields are required=true, so reading a document without them fails, and
	// writing while either is null fails as well.
	@Element(name = "encryptionSessionKey", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private EncryptedKeyType encryptionSessionKey;

	@Element(name = "encryptionMethod", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private EncryptionMethodType encryptionMethod;

	@Element(name = "tenant", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String tenant;

	@Attribute(name = "name", required = false)
	private String name;

	public EncryptionMethodType getEncryptionMethod() {
		return encryptionMethod;
	}

	public EncryptedKeyType getEncryptionSessionKey() {
		return encryptionSessionKey;
	}

	// Stores a new empty list when the field is null, so entries added through the returned
	// reference are the ones serialized; setMetaData(null) brings back that empty-list case.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public String getTenant() {
		return tenant;
	}

	public void setEncryptionMethod(EncryptionMethodType encryptionMethod) {
		this.encryptionMethod = encryptionMethod;
	}

	public void setEncryptionSessionKey(EncryptedKeyType encryptionSessionKey) {
		this.encryptionSessionKey = encryptionSessionKey;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}
}
