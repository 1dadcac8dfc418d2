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
 * One temperature event. In XML, sensor, time and type are all required. The JSON path enforces
 * none of them: serialize writes nulls as they are and deserialize accepts a missing or null id.
 */
@Root(name = "DmTemperatureEvent")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"sensor", "time", "type"})
public class DmTemperatureEvent {

	@Element(name = "sensor", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String sensor;

	@Element(name = "time", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String time;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTemperatureEventType type;

	/**
	 * Gets the value of the sensor property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getSensor() {
		return sensor;
	}

	/**
	 * Gets the value of the time property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTime() {
		return time;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DmTemperatureEventType }
	 *     
	 */
	public DmTemperatureEventType getType() {
		return type;
	}

	/**
	 * Sets the value of the sensor property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setSensor(String value) {
		this.sensor = value;
	}

	/**
	 * Sets the value of the time property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTime(String value) {
		this.time = value;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DmTemperatureEventType }
	 *     
	 */
	public void setType(DmTemperatureEventType value) {
		this.type = value;
	}

    public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();

        // Comparing with this never matches, so every field is written, null or not.
        if ((Object) this != this.sensor) {
            fieldIdWriter.writeId(writer, 259);
            writer.value(this.sensor);
        }

        if ((Object) this != this.time) {
            // Id 421 is the same id SysTime uses for its time field.
            fieldIdWriter.writeId(writer, 421);
            writer.value(this.time);
        }

        if ((Object) this != this.type) {
            fieldIdWriter.writeId(writer, 429);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEventType> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEventType.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEventType val = this.type;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        writer.endObject();
    }

    // Ids may come in any order, and unknown ids are skipped. A field whose id never appears keeps
    // its earlier value, so on a new instance it stays null even though XML requires it. A
    // repeated id keeps the last value.
    public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readId(reader);
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 259:
                    if (present) {
                        // A boolean token becomes "true" or "false", and a number token becomes
                        // its text. An object or array here makes nextString throw.
                        this.sensor = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.sensor = null;
                        reader.nextNull();
                    }
                    break;
                case 421:
                    if (present) {
                        this.time = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                    } else {
                        this.time = null;
                        reader.nextNull();
                    }
                    break;
                case 429:
                    if (present) {
                        // type is read by whatever adapter gson returns for
                        // DmTemperatureEventType. That adapter must accept what serialize wrote
                        // under id 429.
                        this.type = gson.<DmTemperatureEventType>getAdapter(DmTemperatureEventType.class).read(reader);
                    } else {
                        this.type = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

}
