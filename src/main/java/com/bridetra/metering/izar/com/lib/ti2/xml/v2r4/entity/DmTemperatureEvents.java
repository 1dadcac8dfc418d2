package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Holds a list of temperature events. Each event is an inline "event" element in XML, and the
 * whole list is one JSON value under id 479, the same id DmTamperDetectionEvents uses for its
 * list.
 */
@Root(name = "DmTemperatureEvents")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"event"})
public class DmTemperatureEvents {

	@ElementList(entry = "event", inline = true, required = false, name = "event")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTemperatureEvent> event;

	/**
	 * Gets the value of the event property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getEvent().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DmTemperatureEvent }
	 * 
	 * 
	 */
	public List<DmTemperatureEvent> getEvent() {
		// Creates the list on first access so callers can add to it. After a null was set or read,
		// the next call returns a new empty list.
		if (event == null) {
			event = new ArrayList<DmTemperatureEvent>();
		}
		return this.event;
	}

	/**
	 * Sets the value of the event property
	 * 
	 * @param event
	 */
	public void setEvent(List<DmTemperatureEvent> event) {
		this.event = event;
	}

    // Writes the field directly, so an untouched list goes out as null rather than empty.
    public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();

        // Comparing with this never matches, so the field is written, null or not.
        if (this != this.event) {
            fieldIdWriter.writeId(writer, 479);
            TemperatureEventListType typeToken = new TemperatureEventListType();
            List<DmTemperatureEvent> val = this.event;
            TypeAdapterLookup.adapterFor(gson, typeToken, val).write(writer, val);
        }

        writer.endObject();
    }

    public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readId(reader);
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 479:
                    if (present) {
                        this.event = gson.<List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTemperatureEvent>>getAdapter(new TemperatureEventListType()).read(reader);
                    } else {
                        // A JSON null leaves event null until getEvent replaces it with an empty
                        // list.
                        this.event = null;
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
