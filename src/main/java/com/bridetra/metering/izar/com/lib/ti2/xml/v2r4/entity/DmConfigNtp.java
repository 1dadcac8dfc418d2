/*
 * Holds server and key objects plus two Boolean flags, one of which is optional in XML.
 * writeFields emits an id/value pair for each field inside one JSON object, in the @Order sequence
 * ntpServers, ntpKeys, gnssTimeSync, active, which is not the order in which the fields are
 * declared. readFields reads the pairs in any order and dispatches on the id. The two objects go
 * through adapters, and the two flags go straight through JsonWriter.value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmConfigNtp")
@Order(elements = {"ntpServers", "ntpKeys", "gnssTimeSync", "active" })
public class DmConfigNtp {
	// The order of declaration does not matter for either format: the XML follows @Order and the
	// JSON follows writeFields.
	@Element(name="active", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean active;
	// gnssTimeSync is the only optional element here, so XML that lacks it still loads and leaves
	// the field null.
	@Element(name="gnssTimeSync", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean gnssTimeSync;
	@Element(name="ntpServers", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNtpServers ntpServers;
	@Element(name="ntpKeys", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmNtpKeys ntpKeys;

	public final void writeFields(
	        final Gson gson,
	        final JsonWriter out,
	        final FieldIdWriter fieldIdWriter) throws IOException {

		out.beginObject();

		// ntpServers; the identity check never fails, so a null value is written as well
		if ((Object) this != this.ntpServers) {
            // ntpServers and ntpKeys get their adapters from TypeAdapterLookup, given the current
            // value, while reading uses gson.getAdapter on the declared class.
            fieldIdWriter.writeId(out, 0x31);                    //49
			TypeAdapter<DmNtpServers> adapter = TypeAdapterLookup.adapterFor(gson, DmNtpServers.class, this.ntpServers);
			adapter.write(out, this.ntpServers);
		}

		// ntpKeys
		if ((Object) this != this.ntpKeys) {
            fieldIdWriter.writeId(out, 0x1D6);                    //470
			TypeAdapter<DmNtpKeys> adapter = TypeAdapterLookup.adapterFor(gson, DmNtpKeys.class, this.ntpKeys);
			adapter.write(out, this.ntpKeys);
		}

		// gnssTimeSync
		if ((Object) this != this.gnssTimeSync) {
            fieldIdWriter.writeId(out, 0x1BE);                    //446
			// JsonWriter.value(Boolean) writes a null flag as a JSON null, which readFields reads
			// back as null.
			out.value(this.gnssTimeSync);
		}

		// active
		if ((Object) this != this.active) {
            fieldIdWriter.writeId(out, 0x12);                    //18
			out.value(this.active);
		}

		out.endObject();
	}

	public final void readFields(
	        final Gson gson,
	        final JsonReader in,
	        final FieldIdReader fieldIdReader) throws IOException {

		in.beginObject();

		while (in.hasNext()) {
	        int fieldId = fieldIdReader.readId(in);
	        // True when a value follows the id. A JSON null sets the field to null, and nextNull
	        // consumes the token so that the next readId sees the following pair.
	        boolean isNullsWillBeWritten = in.peek() != JsonToken.NULL;

			switch (fieldId) {
				case 0x31:		// ntpServers
					if (isNullsWillBeWritten)
						this.ntpServers = gson.getAdapter(DmNtpServers.class).read(in);
					else {
						this.ntpServers = null;
						in.nextNull();
					}
					break;
				case 0x1D6:		// ntpKeys
					if (isNullsWillBeWritten)
						this.ntpKeys = gson.getAdapter(DmNtpKeys.class).read(in);
					else {
						this.ntpKeys = null;
						in.nextNull();
					}
					break;
				case 0x1BE:		// gnssTimeSync
					if (isNullsWillBeWritten)
						this.gnssTimeSync = gson.getAdapter(Boolean.class).read(in);
					else {
						this.gnssTimeSync = null;
						in.nextNull();
					}
					break;
				// If the stream has no active pair, the field keeps its previous value, even
				// though the XML mapping requires the element.
				case 0x12:		// active
					if (isNullsWillBeWritten)
						this.active = gson.getAdapter(Boolean.class).read(in);
					else {
						this.active = null;
						in.nextNull();
					}
					break;
				default:		// Unknown
					// An unrecognised id has its whole value skipped, so the loop keeps its
					// position in the stream.
					in.skipValue();
					break;
			}
		}
		in.endObject();
	}

	/**
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * @return the gnssTimeSync
	 */
	public Boolean getGnssTimeSync() {
		return gnssTimeSync;
	}

	/**
	 * @return the ntpKeys
	 */
	public DmNtpKeys getNtpKeys() {
		return ntpKeys;
	}

	/**
	 * @return the ntpServers
	 */
	public DmNtpServers getNtpServers() {
		return ntpServers;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * @param gnssTimeSync the gnssTimeSync to set
	 */
	public void setGnssTimeSync(Boolean gnssTimeSync) {
		this.gnssTimeSync = gnssTimeSync;
	}

	/**
	 * @param ntpKeys the ntpKeys to set
	 */
	public void setNtpKeys(DmNtpKeys ntpKeys) {
		this.ntpKeys = ntpKeys;
	}

	/**
	 * @param ntpServers the ntpServers to set
	 */
	public void setNtpServers(DmNtpServers ntpServers) {
		this.ntpServers = ntpServers;
	}

}
