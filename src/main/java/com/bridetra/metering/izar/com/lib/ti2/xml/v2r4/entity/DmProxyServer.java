/*
 * Describes one proxy server (id, host, port, type and an optional authentication) for Simple XML
 * and for a JSON form keyed by numeric ids. writeTo emits the five fields in @Order sequence, each
 * under its id, through an adapter obtained from TypeAdapterLookup.adapterFor. readFrom loops over
 * the object, dispatches on the id, decodes with gson.getAdapter for the field's class, and skips
 * ids it does not know. The ids in the two methods must match for a round trip. DmProxyType comes
 * from the v2r3 entity package; the other nested types come from this package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProxyServer")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "id", "host", "port", "type", "authentication" })
public class DmProxyServer {
	// authentication is the one optional XML element. The other four are required in XML, but
	// readFrom accepts JSON with any of them missing and leaves those fields unchanged.
	@Element(name = "authentication", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthentication authentication;

	@Element(name = "host", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmHost host;

	@Element(name = "id", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.lang.Integer id;

	@Element(name = "port", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.lang.Integer port;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmProxyType type;

	// For each field, the class and the current value go to adapterFor together, and the returned
	// adapter writes the value whether it is null or not.
	public final void writeTo(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, app.codec.FieldIdWriter fieldIdWriter) throws java.io.IOException {
		writer.beginObject();
		// The identity checks never fail, so null fields are written as well
		if ((java.lang.Object) DmProxyServer.this != this.id) {
			fieldIdWriter.writeFieldId(writer, 163);
			com.google.gson.TypeAdapter<java.lang.Integer> idAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, java.lang.Integer.class, this.id);
			idAdapter.write(writer, this.id);
		}
		if ((java.lang.Object) DmProxyServer.this != this.host) {
			fieldIdWriter.writeFieldId(writer, 230);
			com.google.gson.TypeAdapter<DmHost> hostAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, DmHost.class, this.host);
			hostAdapter.write(writer, this.host);
		}
		if ((java.lang.Object) DmProxyServer.this != this.port) {
			fieldIdWriter.writeFieldId(writer, 111);
			com.google.gson.TypeAdapter<java.lang.Integer> portAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, java.lang.Integer.class, this.port);
			portAdapter.write(writer, this.port);
		}
		if ((java.lang.Object) DmProxyServer.this != this.type) {
			fieldIdWriter.writeFieldId(writer, 429);
			com.google.gson.TypeAdapter<DmProxyType> typeAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, DmProxyType.class, this.type);
			typeAdapter.write(writer, this.type);
		}
		if ((java.lang.Object) DmProxyServer.this != this.authentication) {
			fieldIdWriter.writeFieldId(writer, 545);
			com.google.gson.TypeAdapter<DmAuthentication> authenticationAdapter = app.codec.TypeAdapterLookup.adapterFor(gson, DmAuthentication.class, this.authentication);
			authenticationAdapter.write(writer, this.authentication);
		}
		writer.endObject();
    }

	// Ids may come in any order; the switch is arranged by id value, not by the order writeTo
	// uses.
	public final void readFrom(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, app.codec.FieldIdReader fieldIdReader) throws java.io.IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(reader);
			// An explicit JSON null is consumed with nextNull and clears the field. An id that
			// never appears leaves the field as it was.
			final boolean isNotNull = reader.peek() != com.google.gson.stream.JsonToken.NULL;
			switch (fieldId) {
			case 111:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.lang.Integer> portAdapter = gson.getAdapter(java.lang.Integer.class);
					this.port = portAdapter.read(reader);
					break;
				}
				this.port = null;
				reader.nextNull();
				break;
			case 163:
				if (isNotNull) {
					com.google.gson.TypeAdapter<java.lang.Integer> idAdapter = gson.getAdapter(java.lang.Integer.class);
					this.id = idAdapter.read(reader);
					break;
				}
				this.id = null;
				reader.nextNull();
				break;
			case 230:
				if (isNotNull) {
					com.google.gson.TypeAdapter<DmHost> hostAdapter = gson.getAdapter(DmHost.class);
					this.host = hostAdapter.read(reader);
					break;
				}
				this.host = null;
				reader.nextNull();
				break;
			case 429:
				if (isNotNull) {
					com.google.gson.TypeAdapter<DmProxyType> typeAdapter = gson.getAdapter(DmProxyType.class);
					this.type = typeAdapter.read(reader);
					break;
				}
				this.type = null;
				reader.nextNull();
				break;
			case 545:
				if (isNotNull) {
					com.google.gson.TypeAdapter<DmAuthentication> authenticationAdapter = gson.getAdapter(DmAuthentication.class);
					this.authentication = authenticationAdapter.read(reader);
					break;
				}
				this.authentication = null;
				reader.nextNull();
				break;
			// Any other id has its whole value skipped.
			default:
				reader.skipValue();
			}
		}
		reader.endObject();
    }

	// These accessors create no default value, so unlike the list getters in the other entities
	// they can return null.
	public DmAuthentication getAuthentication() {
		return this.authentication;
	}

	public DmHost getHost() {
		return this.host;
	}

	public java.lang.Integer getId() {
		return this.id;
	}

	public java.lang.Integer getPort() {
		return this.port;
	}

	public DmProxyType getType() {
		return this.type;
	}

	public void setAuthentication(DmAuthentication authentication) {
		this.authentication = authentication;
	}

	public void setHost(DmHost host) {
		this.host = host;
	}

	public void setId(java.lang.Integer id) {
		this.id = id;
	}

	public void setPort(java.lang.Integer port) {
		this.port = port;
	}

	public void setType(DmProxyType type) {
		this.type = type;
	}
}
