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
 * The parameter <time> contains a time stamp.
 * 
 * Java class for anonymous complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="time" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@Root(name = "DmActionSetSystemTime")
@Order(elements = {"time"})
@Namespace(reference = "http://www.vendor.example/")
public class DmActionSetSystemTime {

	/** Numeric id under which the field is written and read. */
	private static final int TIME_ID = 421;
	
	// Kept as text, with no parsing or format check. Required only in XML; the JSON read leaves it
	// unchanged when TIME_ID is missing.
	@Element(name = "time", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private String time;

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
    
    // Writes one object with a single entry under TIME_ID. A null time is passed to out.value and
    // goes out as a JSON null.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// always true: the field is written even when it is null
    	if ((Object) this != time) {
    		fieldIdWriter.writeId(out, TIME_ID);
    		out.value(time);
		}

    	out.endObject();
    }
    
    // Unknown ids are skipped. Fields absent from the input keep their current value.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case TIME_ID: {
				if (notNull) {
			    	// A JSON boolean is accepted and stored as "true" or "false", because
			    	// nextString does not take boolean tokens. Numbers come back as their literal
			    	// text.
			    	time = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					time = null;
					// Consumes the null so the loop moves on to the next entry.
					reader.nextNull();
				}
			} break; 

			default: {
				reader.skipValue();
			}
	    	}
	    }

	    reader.endObject();
    }
}
