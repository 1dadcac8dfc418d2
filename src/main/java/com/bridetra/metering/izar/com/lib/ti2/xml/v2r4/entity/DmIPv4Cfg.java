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
 * Entity class for {@code DmIPv4Cfg} complex type.
 * 
 */
@Root(name = "DmIPv4Cfg")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dynamic", "static" })
public class DmIPv4Cfg {

	@Element(name = "dynamic", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIpv4CfgDynamic dynamic;

	// Named _static because static is a Java keyword. The XML element and the getter and setter
	// still use the name static.
	@Element(name = "static", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIpv4CfgStatic _static;

	/**
	 * Gets the value of the dynamic property.
	 * 
	 * @return possible object is {@link DmIpv4CfgDynamic }
	 * 
	 */
	public DmIpv4CfgDynamic getDynamic() {
		return dynamic;
	}

	/**
	 * Gets the value of the static property.
	 * 
	 * @return possible object is {@link DmIpv4CfgStatic }
	 * 
	 */
	public DmIpv4CfgStatic getStatic() {
		return _static;
	}

	/**
	 * Sets the value of the dynamic property.
	 * 
	 * @param value
	 *            allowed object is {@link DmIpv4CfgDynamic }
	 * 
	 */
	public void setDynamic(DmIpv4CfgDynamic value) {
		this.dynamic = value;
	}

	/**
	 * Sets the value of the static property.
	 * 
	 * @param value
	 *            allowed object is {@link DmIpv4CfgStatic }
	 * 
	 */
	public void setStatic(DmIpv4CfgStatic value) {
		this._static = value;
	}

	/**
	 * Reads the fields from a JSON object whose names are mapped to numeric field ids.
	 */
	public final void readFields(Gson gson, JsonReader in, FieldIdReader field) throws IOException {
		// Ids 378 and 521 are the same ones DmIPv6Cfg uses for its dynamic and static fields. Only
		// the type being read tells them apart. An absent id keeps the current value, and an
		// explicit null clears it.
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = field.readFieldId(in);
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 378: {
				if (isNotNull) {
					this.dynamic = gson.getAdapter(DmIpv4CfgDynamic.class).read(in);
				} else {
					this.dynamic = null;
					in.nextNull();
				}
				break;
			}
			case 521: {
				if (isNotNull) {
					this._static = gson.getAdapter(DmIpv4CfgStatic.class).read(in);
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
		// Nothing here makes dynamic and static exclusive. When both are set, both are written,
		// dynamic first as in @Order.
		if (null != this.dynamic) {
			field.writeFieldId(out, 378);
			TypeAdapterLookup.adapterFor(gson, DmIpv4CfgDynamic.class, this.dynamic).write(out, this.dynamic);
		}
		if (null != this._static) {
			field.writeFieldId(out, 521);
			TypeAdapterLookup.adapterFor(gson, DmIpv4CfgStatic.class, this._static).write(out, this._static);
		}
		out.endObject();
	}

}
