package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Entity class for {@code DmIPv6Cfg} complex type.
 * 
 */
@Root(name = "DmIPv6Cfg")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dynamic", "static" })
public class DmIPv6Cfg {

	@Element(name = "dynamic", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIpv6CfgDynamic dynamic;

	// Named _static because static is a Java keyword. The XML element and the getter and setter
	// keep the name static.
	@Element(name = "static", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIpv6CfgStatic _static;

	/**
	 * Gets the value of the dynamic property.
	 * 
	 * @return possible object is {@link DmIpv6CfgDynamic }
	 * 
	 */
	public DmIpv6CfgDynamic getDynamic() {
		return dynamic;
	}

	/**
	 * Gets the value of the static property.
	 * 
	 * @return possible object is {@link DmIpv6CfgStatic }
	 * 
	 */
	public DmIpv6CfgStatic getStatic() {
		return _static;
	}

	/**
	 * Sets the value of the dynamic property.
	 * 
	 * @param value
	 *            allowed object is {@link DmIpv6CfgDynamic }
	 * 
	 */
	public void setDynamic(DmIpv6CfgDynamic value) {
		this.dynamic = value;
	}

	/**
	 * Sets the value of the static property.
	 * 
	 * @param value
	 *            allowed object is {@link DmIpv6CfgStatic }
	 * 
	 */
	public void setStatic(DmIpv6CfgStatic value) {
		this._static = value;
	}

	/**
	 * Reads the fields from a JSON object whose names are mapped to numeric field ids.
	 */
	public final void readFields(Gson gson, JsonReader in, FieldIdReader field) throws IOException {
		// Uses the same ids as DmIPv4Cfg, 378 for dynamic and 521 for static, so the caller must
		// pick the right class. Unknown ids are skipped, and an explicit null clears the field.
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = field.readFieldId(in);
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 378: {
				if (isNotNull) {
					this.dynamic = gson.getAdapter(DmIpv6CfgDynamic.class).read(in);
				} else {
					this.dynamic = null;
					in.nextNull();
				}
				break;
			}
			case 521: {
				if (isNotNull) {
					this._static = gson.getAdapter(DmIpv6CfgStatic.class).read(in);
				} else {
					this._static = null;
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
		// Dynamic and static are not exclusive here. Each non-null one is written, in @Order
		// sequence, and null ones are left out entirely.
		if (null != this.dynamic) {
			field.writeFieldId(out, 378);
			TypeAdapterLookup.adapterFor(gson, DmIpv6CfgDynamic.class, this.dynamic).write(out, this.dynamic);
		}
		if (null != this._static) {
			field.writeFieldId(out, 521);
			TypeAdapterLookup.adapterFor(gson, DmIpv6CfgStatic.class, this._static).write(out, this._static);
		}
		out.endObject();
	}

}
