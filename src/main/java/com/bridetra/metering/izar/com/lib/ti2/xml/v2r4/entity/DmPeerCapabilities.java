/*
 * Holds a peer's capability lists and one boolean flag, mapped to XML through Simple XML
 * annotations and to JSON through the writeTo and readFrom pair. writeTo emits every field under a
 * numeric id from the FieldIdWriter, in the same order as the @Order list. readFrom accepts those
 * ids in any order and assigns the matching field. The ids in both methods must stay in step: an
 * id changed on only one side is still written, but readFrom then skips it, so the field is lost
 * on the round trip. The list getters create an empty list on first access, so callers can add to
 * the result directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPeerCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "versions", "cipherModes", "cipherSuites", "fFlagGz", "hyTertiaryVersions", "registryInterfaceVersions", "supportedFeatures" })
public class DmPeerCapabilities {
	// inline = true writes each byte as its own repeated cipherModes element with no wrapping list
	// element. required = false lets the XML omit it entirely, which leaves the field null until
	// getCipherModes creates a list.
	@ElementList(name = "cipherModes", required = false, inline = true, entry = "cipherModes")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.Byte> cipherModes;

	@ElementList(name = "cipherSuites", required = false, inline = true, entry = "cipherSuites")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.Byte> cipherSuites;

	// fFlagGz is the only element this class requires in XML. The JSON path does not enforce that,
	// and the field stays null when its id never appears.
	@Element(name = "fFlagGz", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.lang.Boolean fFlagGz;

	@ElementList(name = "hyTertiaryVersions", required = false, inline = true, entry = "hyTertiaryVersions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.String> hyTertiaryVersions;

	@ElementList(name = "registryInterfaceVersions", required = false, inline = true, entry = "registryInterfaceVersions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.String> registryInterfaceVersions;

	@ElementList(name = "supportedFeatures", required = false, inline = true, entry = "supportedFeatures")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.String> supportedFeatures;

	@ElementList(name = "versions", required = false, inline = true, entry = "versions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.Byte> versions;

	// Writes one JSON object. Each field is preceded by its numeric id from fieldIdWriter. List
	// fields then hand their type token (ByteListType or StringListType6) and current value to
	// TypeAdapterLookup.adapterFor, and write with the adapter it returns.
	public final void writeTo(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, app.codec.FieldIdWriter fieldIdWriter) throws java.io.IOException {
		writer.beginObject();
		// The identity checks never fail, so null fields are written as well
		if (DmPeerCapabilities.this != this.versions) {
			fieldIdWriter.writeFieldId(writer, 451);
			// A fresh type token is built on each call and serves only to pick the adapter for
			// List<Byte>.
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType versionsAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType();
			app.codec.TypeAdapterLookup.adapterFor(gson, versionsAdapter, this.versions).write(writer, this.versions);
		}
		if (DmPeerCapabilities.this != this.cipherModes) {
			fieldIdWriter.writeFieldId(writer, 329);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType cipherModesAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType();
			app.codec.TypeAdapterLookup.adapterFor(gson, cipherModesAdapter, this.cipherModes).write(writer, this.cipherModes);
		}
		if (DmPeerCapabilities.this != this.cipherSuites) {
			fieldIdWriter.writeFieldId(writer, 66);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType cipherSuitesAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType();
			app.codec.TypeAdapterLookup.adapterFor(gson, cipherSuitesAdapter, this.cipherSuites).write(writer, this.cipherSuites);
		}
		if ((java.lang.Object) DmPeerCapabilities.this != this.fFlagGz) {
			fieldIdWriter.writeFieldId(writer, 122);
			// The flag goes straight to writer.value, so a null flag becomes JSON null without any
			// adapter lookup.
			writer.value(this.fFlagGz);
		}
		if (DmPeerCapabilities.this != this.hyTertiaryVersions) {
			// Id 0 is an ordinary field id here; readFrom matches it in case 0 like any other.
			fieldIdWriter.writeFieldId(writer, 0);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6 hyTertiaryVersionsAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6();
			app.codec.TypeAdapterLookup.adapterFor(gson, hyTertiaryVersionsAdapter, this.hyTertiaryVersions).write(writer, this.hyTertiaryVersions);
		}
		if (DmPeerCapabilities.this != this.registryInterfaceVersions) {
			fieldIdWriter.writeFieldId(writer, 258);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6 registryInterfaceVersionsAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6();
			app.codec.TypeAdapterLookup.adapterFor(gson, registryInterfaceVersionsAdapter, this.registryInterfaceVersions).write(writer, this.registryInterfaceVersions);
		}
		if (DmPeerCapabilities.this != this.supportedFeatures) {
			fieldIdWriter.writeFieldId(writer, 261);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6 supportedFeaturesAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6();
			app.codec.TypeAdapterLookup.adapterFor(gson, supportedFeaturesAdapter, this.supportedFeatures).write(writer, this.supportedFeatures);
		}
		writer.endObject();
    }

	// Reads one JSON object, taking a field id before each value and dispatching on it. A field
	// whose id is absent keeps its current value, so calling this on an already filled object
	// merges the input instead of resetting the object.
	public final void readFrom(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, app.codec.FieldIdReader fieldIdReader) throws java.io.IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(reader);
			// The peek decides between decoding a value and consuming an explicit null. Each null
			// branch must call nextNull so the reader moves past the token before the next id is
			// read.
			final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
			switch (fieldId) {
			case 329:
				if (isNotNull) {
					// The ByteListType token tells Gson to decode the array as List<Byte>, so each
					// number arrives as a Byte.
					com.google.gson.TypeAdapter<java.util.List<java.lang.Byte>> cipherModesAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType());
					this.cipherModes = cipherModesAdapter.read(reader);
					break;
				}
				this.cipherModes = null;
				reader.nextNull();
				break;
			case 66:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.Byte>> cipherSuitesAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType());
					this.cipherSuites = cipherSuitesAdapter.read(reader);
					break;
				}
				this.cipherSuites = null;
				reader.nextNull();
				break;
			case 122:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.lang.Boolean> fFlagGzAdapter = gson.getAdapter(java.lang.Boolean.class);
					this.fFlagGz = fFlagGzAdapter.read(reader);
					break;
				}
				this.fFlagGz = null;
				reader.nextNull();
				break;
			case 0:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.String>> hyTertiaryVersionsAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6());
					this.hyTertiaryVersions = hyTertiaryVersionsAdapter.read(reader);
					break;
				}
				this.hyTertiaryVersions = null;
				reader.nextNull();
				break;
			case 258:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.String>> registryInterfaceVersionsAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6());
					this.registryInterfaceVersions = registryInterfaceVersionsAdapter.read(reader);
					break;
				}
				this.registryInterfaceVersions = null;
				reader.nextNull();
				break;
			case 261:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.String>> supportedFeaturesAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6());
					this.supportedFeatures = supportedFeaturesAdapter.read(reader);
					break;
				}
				this.supportedFeatures = null;
				reader.nextNull();
				break;
			case 451:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.Byte>> versionsAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.ByteListType());
					this.versions = versionsAdapter.read(reader);
					break;
				}
				this.versions = null;
				reader.nextNull();
				break;
			// skipValue consumes the whole value of an unknown id, nested arrays and objects
			// included, so input that carries ids this class does not list is still read to the
			// end.
			default:
				reader.skipValue();
			}
		}
		reader.endObject();
    }

	// Replaces null with a new ArrayList and stores it, so the returned list is live and changes
	// made through it reach writeTo. A getter call therefore turns a null field into an empty
	// list, which writeTo then receives as an empty list instead of null.
	public java.util.List<java.lang.Byte> getCipherModes() {
		if (this.cipherModes == null) {
			this.cipherModes = new java.util.ArrayList<java.lang.Byte>();
		}
		return this.cipherModes;
	}

	public java.util.List<java.lang.Byte> getCipherSuites() {
		if (this.cipherSuites == null) {
			this.cipherSuites = new java.util.ArrayList<java.lang.Byte>();
		}
		return this.cipherSuites;
	}

	public java.lang.Boolean getFFlagGz() {
		return this.fFlagGz;
	}

	public java.util.List<java.lang.String> getHyTertiaryVersions() {
		if (this.hyTertiaryVersions == null) {
			this.hyTertiaryVersions = new java.util.ArrayList<java.lang.String>();
		}
		return this.hyTertiaryVersions;
	}

	public java.util.List<java.lang.String> getRegistryInterfaceVersions() {
		if (this.registryInterfaceVersions == null) {
			this.registryInterfaceVersions = new java.util.ArrayList<java.lang.String>();
		}
		return this.registryInterfaceVersions;
	}

	public java.util.List<java.lang.String> getSupportedFeatures() {
		if (this.supportedFeatures == null) {
			this.supportedFeatures = new java.util.ArrayList<java.lang.String>();
		}
		return this.supportedFeatures;
	}

	public java.util.List<java.lang.Byte> getVersions() {
		if (this.versions == null) {
			this.versions = new java.util.ArrayList<java.lang.Byte>();
		}
		return this.versions;
	}

	// Stores the given list itself, null included; a later getCipherModes call replaces a null
	// with a new empty list.
	public void setCipherModes(java.util.List<java.lang.Byte> cipherModes) {
		this.cipherModes = cipherModes;
	}

	public void setCipherSuites(java.util.List<java.lang.Byte> cipherSuites) {
		this.cipherSuites = cipherSuites;
	}

	public void setFFlagGz(java.lang.Boolean fFlagGz) {
		this.fFlagGz = fFlagGz;
	}

	public void setHyTertiaryVersions(java.util.List<java.lang.String> hyTertiaryVersions) {
		this.hyTertiaryVersions = hyTertiaryVersions;
	}

	public void setRegistryInterfaceVersions(java.util.List<java.lang.String> registryInterfaceVersions) {
		this.registryInterfaceVersions = registryInterfaceVersions;
	}

	public void setSupportedFeatures(java.util.List<java.lang.String> supportedFeatures) {
		this.supportedFeatures = supportedFeatures;
	}

	public void setVersions(java.util.List<java.lang.Byte> versions) {
		this.versions = versions;
	}
}
