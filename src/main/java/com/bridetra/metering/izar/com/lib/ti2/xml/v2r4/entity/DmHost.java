package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Entity class for {@code DmHost} complex type.
 * 
 */
@Root(name = "DmHost")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ipv4", "ipv6", "hostName" })
public class DmHost {

	@Element(name = "ipv4", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String ipv4;

	@Element(name = "ipv6", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String ipv6;

	@Element(name = "hostName", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hostName;

	/**
	 * Gets the value of the hostName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Gets the value of the ipv4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpv4() {
		return ipv4;
	}

	/**
	 * Gets the value of the ipv6 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIpv6() {
		return ipv6;
	}

	/**
	 * Sets the value of the hostName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHostName(String value) {
		this.hostName = value;
	}

	/**
	 * Sets the value of the ipv4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpv4(String value) {
		this.ipv4 = value;
	}

	/**
	 * Sets the value of the ipv6 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIpv6(String value) {
		this.ipv6 = value;
	}

	/**
	 * Reads the fields from a JSON object whose names are mapped to numeric field ids.
	 */
	public final void readFields(Gson gson, JsonReader in, FieldIdReader field) throws IOException {
		// Absent ids keep the current value, an explicit null clears it, and unknown ids are
		// skipped.
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = field.readFieldId(in);
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 335: {
				if (isNotNull) {
					// nextString accepts string and number tokens but not booleans, so a boolean
					// is turned into its text. For example, true becomes "true" and 42 becomes
					// "42". An object or array here still fails.
					this.hostName = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
				} else {
					this.hostName = null;
					in.nextNull();
				}
				break;
			}
			case 276: {
				if (isNotNull) {
					this.ipv6 = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
				} else {
					this.ipv6 = null;
					in.nextNull();
				}
				break;
			}
			case 273: {
				if (isNotNull) {
					this.ipv4 = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
				} else {
					this.ipv4 = null;
					in.nextNull();
				}
				break;
			}
			default: {
				in.skipValue();
				break;
			}
			}
		}
		in.endObject();
	}

	/**
	 * Writes the fields as a JSON object whose names are mapped from numeric field ids.
	 */
	public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter field) throws IOException {
		out.beginObject();
		// Values are always written as JSON strings. A boolean that was read in therefore comes
		// back out as the string "true" or "false".
		if (null != this.ipv4) {
			field.writeFieldId(out, 273);
			out.value(this.ipv4);
		}
		if (null != this.ipv6) {
			field.writeFieldId(out, 276);
			out.value(this.ipv6);
		}
		if (null != this.hostName) {
			field.writeFieldId(out, 335);
			out.value(this.hostName);
		}
		out.endObject();
	}

}
