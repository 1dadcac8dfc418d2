package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGNSSStatusMode;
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
 * Entity class for {@code DmGNSSStatus} complex type.
 * 
 */
@Root(name = "DmGNSSStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "mode", "latitude", "longitude", "altitude", "epy", "epx", "epv", "satellites", "options" })
public class DmGNSSStatus {

	// Required applies only to the XML mapping. readFields may set mode to null, and writeFields
	// then leaves it out like any other field.
	@Element(name = "mode", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGNSSStatusMode mode;

	@Element(name = "latitude", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double latitude;

	@Element(name = "longitude", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double longitude;

	@Element(name = "altitude", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double altitude;

	@Element(name = "epy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double epy;

	@Element(name = "epx", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double epx;

	@Element(name = "epv", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Double epv;

	@Element(name = "satellites", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer satellites;

	@Element(name = "options", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmOptions options;

	/**
	 * Gets the value of the altitude property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAltitude() {
		return altitude;
	}

	/**
	 * Gets the value of the epv property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getEpv() {
		return epv;
	}

	/**
	 * Gets the value of the epx property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getEpx() {
		return epx;
	}

	/**
	 * Gets the value of the epy property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getEpy() {
		return epy;
	}

	/**
	 * Gets the value of the latitude property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Gets the value of the longitude property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getLongitude() {
		return longitude;
	}

	/**
	 * Gets the value of the mode property.
	 * 
	 * @return possible object is {@link DmGNSSStatusMode }
	 * 
	 */
	public DmGNSSStatusMode getMode() {
		return mode;
	}

	/**
	 * Gets the value of the options property.
	 * 
	 * @return possible object is {@link DmOptions }
	 * 
	 */
	public DmOptions getOptions() {
		return options;
	}

	/**
	 * Gets the value of the satellites property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSatellites() {
		return satellites;
	}

	/**
	 * Sets the value of the altitude property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAltitude(Double value) {
		this.altitude = value;
	}

	/**
	 * Sets the value of the epv property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setEpv(Double value) {
		this.epv = value;
	}

	/**
	 * Sets the value of the epx property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setEpx(Double value) {
		this.epx = value;
	}

	/**
	 * Sets the value of the epy property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setEpy(Double value) {
		this.epy = value;
	}

	/**
	 * Sets the value of the latitude property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setLatitude(Double value) {
		this.latitude = value;
	}

	/**
	 * Sets the value of the longitude property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setLongitude(Double value) {
		this.longitude = value;
	}

	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *            allowed object is {@link DmGNSSStatusMode }
	 * 
	 */
	public void setMode(DmGNSSStatusMode value) {
		this.mode = value;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *            allowed object is {@link DmOptions }
	 * 
	 */
	public void setOptions(DmOptions value) {
		this.options = value;
	}

	/**
	 * Sets the value of the satellites property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setSatellites(Integer value) {
		this.satellites = value;
	}

	/**
	 * Reads the fields from a JSON object whose names are mapped to numeric field ids.
	 */
	public final void readFields(Gson gson, JsonReader in, FieldIdReader field) throws IOException {
		// Fields are matched by numeric id and may arrive in any order. A field missing from the
		// input keeps its current value, and an explicit null clears it. If an id repeats, the
		// last value read wins.
		in.beginObject();
		while (in.hasNext()) {
			int fieldId = field.readFieldId(in);
			// Peeked after the id is consumed, so it reflects the value token that belongs to this
			// id.
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 176: {
				if (isNotNull) {
					this.epy = gson.getAdapter(Double.class).read(in);
				} else {
					this.epy = null;
					// The null token must be consumed here. Otherwise the next readFieldId would
					// find a value where it expects a name.
					in.nextNull();
				}
				break;
			}
			case 225: {
				if (isNotNull) {
					this.mode = gson.getAdapter(DmGNSSStatusMode.class).read(in);
				} else {
					this.mode = null;
					in.nextNull();
				}
				break;
			}
			case 243: {
				if (isNotNull) {
					this.longitude = gson.getAdapter(Double.class).read(in);
				} else {
					this.longitude = null;
					in.nextNull();
				}
				break;
			}
			case 339: {
				if (isNotNull) {
					this.latitude = gson.getAdapter(Double.class).read(in);
				} else {
					this.latitude = null;
					in.nextNull();
				}
				break;
			}
			case 174: {
				if (isNotNull) {
					this.epv = gson.getAdapter(Double.class).read(in);
				} else {
					this.epv = null;
					in.nextNull();
				}
				break;
			}
			case 437: {
				if (isNotNull) {
					this.options = gson.getAdapter(DmOptions.class).read(in);
				} else {
					this.options = null;
					in.nextNull();
				}
				break;
			}
			case 92: {
				if (isNotNull) {
					this.satellites = gson.getAdapter(Integer.class).read(in);
				} else {
					this.satellites = null;
					in.nextNull();
				}
				break;
			}
			case 175: {
				if (isNotNull) {
					this.epx = gson.getAdapter(Double.class).read(in);
				} else {
					this.epx = null;
					in.nextNull();
				}
				break;
			}
			case 530: {
				if (isNotNull) {
					this.altitude = gson.getAdapter(Double.class).read(in);
				} else {
					this.altitude = null;
					in.nextNull();
				}
				break;
			}
			default: {
				// Unknown ids are skipped as a whole, nested objects and arrays included, so extra
				// ids do not stop the read.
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
		// Null fields are omitted rather than written as JSON null, so reading this output into an
		// existing object never clears any of its fields. Fields are written in the @Order
		// sequence. Each id must equal the one readFields maps to the same field; for example,
		// latitude is 339 on both sides.
		out.beginObject();
		if (null != this.mode) {
			field.writeFieldId(out, 225);
			TypeAdapterLookup.adapterFor(gson, DmGNSSStatusMode.class, this.mode).write(out, this.mode);
		}
		if (null != this.latitude) {
			field.writeFieldId(out, 339);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.latitude).write(out, this.latitude);
		}
		if (null != this.longitude) {
			field.writeFieldId(out, 243);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.longitude).write(out, this.longitude);
		}
		if (null != this.altitude) {
			field.writeFieldId(out, 530);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.altitude).write(out, this.altitude);
		}
		if (null != this.epy) {
			field.writeFieldId(out, 176);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.epy).write(out, this.epy);
		}
		if (null != this.epx) {
			field.writeFieldId(out, 175);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.epx).write(out, this.epx);
		}
		if (null != this.epv) {
			field.writeFieldId(out, 174);
			TypeAdapterLookup.adapterFor(gson, Double.class, this.epv).write(out, this.epv);
		}
		if (null != this.satellites) {
			field.writeFieldId(out, 92);
			TypeAdapterLookup.adapterFor(gson, Integer.class, this.satellites).write(out, this.satellites);
		}
		if (null != this.options) {
			field.writeFieldId(out, 437);
			TypeAdapterLookup.adapterFor(gson, DmOptions.class, this.options).write(out, this.options);
		}
		out.endObject();
	}

}
