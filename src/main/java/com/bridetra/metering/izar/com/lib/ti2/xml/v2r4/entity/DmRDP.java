/*
 * Holds a version, an optional content type and an optional dataActuality as XML attributes, plus
 * a required inline list of device ids as child elements. writeTo puts deviceIds first in the JSON
 * object, then version, contentType and dataActuality, each under its numeric id; readFrom reads
 * them back in any order. The two string attributes are read the same boolean-tolerant way as pem
 * in DmPublicKeyOrCert.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version", "contentType", "dataActuality" }, elements = "deviceIds")
public class DmRDP {
	// version is the one required attribute. Like the other two attributes, it carries no
	// @Namespace of its own.
	@Attribute(name = "version", required = true)
	private String version;

	// deviceIds is required in XML. readFrom does not enforce this, and getDeviceIds turns a
	// missing list into an empty one.
	@ElementList(name = "deviceIds", required = true, inline = true, entry = "deviceIds")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<java.lang.String> deviceIds;

	@Attribute(name = "contentType", required = false)
	private com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType contentType;

	@Attribute(name = "dataActuality", required = false)
	private String dataActuality;


	// The XML side puts the attributes before the elements, but the JSON object starts with
	// deviceIds.
	public final void writeTo(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, app.codec.FieldIdWriter fieldIdWriter) throws java.io.IOException {
		writer.beginObject();
		// The identity checks never fail, so null fields are written as well
		if (DmRDP.this != this.deviceIds) {
			fieldIdWriter.writeFieldId(writer, 150);
			com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6 deviceIdsAdapter = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6();
			app.codec.TypeAdapterLookup.adapterFor(gson, deviceIdsAdapter, this.deviceIds).write(writer, this.deviceIds);
		}
		if ((java.lang.Object) DmRDP.this != this.version) {
			fieldIdWriter.writeFieldId(writer, 22);
			// A null version is written as JSON null by writer.value.
			writer.value(this.version);
		}
		if ((java.lang.Object) DmRDP.this != this.contentType) {
			fieldIdWriter.writeFieldId(writer, 511);
			com.google.gson.TypeAdapter<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType> contentTypeAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType.class, this.contentType);
			contentTypeAdapter.write(writer, this.contentType);
		}
		if ((java.lang.Object) DmRDP.this != this.dataActuality) {
			fieldIdWriter.writeFieldId(writer, 38);
			writer.value(this.dataActuality);
		}
		writer.endObject();
    }

	public final void readFrom(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, app.codec.FieldIdReader fieldIdReader) throws java.io.IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(reader);
			final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
			switch (fieldId) {
			case 22:
                if (isNotNull) {
                    // For example, id 22 followed by JSON false stores the string "false"; a JSON
                    // string is stored unchanged.
                    this.version = reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN ? reader.nextString()
                            : java.lang.Boolean.toString(reader.nextBoolean());
                    break;
                }
                this.version = null;
                reader.nextNull();
                break;
			case 150:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.util.List<java.lang.String>> deviceIdsAdapter = gson.getAdapter(new com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.StringListType6());
					this.deviceIds = deviceIdsAdapter.read(reader);
					break;
				}
				this.deviceIds = null;
				reader.nextNull();
				break;
			case 511:
				if (isNotNull) {
					com.google.gson.TypeAdapter<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType> contentTypeAdapter = gson.getAdapter(com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType.class);
					// The DmTelegramContentType adapter maps the JSON token to the enum value.
					this.contentType = contentTypeAdapter.read(reader);
					break;
				}
				this.contentType = null;
				reader.nextNull();
				break;
			case 38:
				if (isNotNull) {
					// Same rule as version: a boolean becomes its text, and any other non-null
					// token goes through nextString.
					this.dataActuality = reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN ? reader.nextString()
							: java.lang.Boolean.toString(reader.nextBoolean());
					break;
				}
				this.dataActuality = null;
				reader.nextNull();
				break;
			default:
				// Skips the value of any id not listed, whatever its shape.
				reader.skipValue();
			}
		}
		reader.endObject();
    }

	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType getContentType() {
		return this.contentType;
	}

	public String getDataActuality() {
		return this.dataActuality;
	}

	// Creates and stores an empty list on first access, so the returned list is live and changes
	// made through it are written by writeTo.
	public java.util.List<java.lang.String> getDeviceIds() {
		if (this.deviceIds == null) {
			this.deviceIds = new java.util.ArrayList<java.lang.String>();
		}
		return this.deviceIds;
	}

	public String getVersion() {
		return version;
	}

	public void setContentType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTelegramContentType contentType) {
		this.contentType = contentType;
	}

	public void setDataActuality(String dataActuality) {
		this.dataActuality = dataActuality;
	}

	// Stores the given list itself, null included; getDeviceIds later replaces a null with a new
	// empty list.
	public void setDeviceIds(java.util.List<java.lang.String> deviceIds) {
		this.deviceIds = deviceIds;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
