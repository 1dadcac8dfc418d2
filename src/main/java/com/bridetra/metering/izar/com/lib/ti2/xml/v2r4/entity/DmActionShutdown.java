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
 * Java class for DmActionShutdown complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmActionShutdown">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@Root(name = "DmActionShutdown")
@Order(elements = {"message"})
@Namespace(reference = "http://www.vendor.example/")
public class DmActionShutdown {

	/** Numeric id under which the field is written and read. */
	private static final int MESSAGE_ID = 140;

	// Optional in XML and may be null. writeFields still writes MESSAGE_ID for it, with a null
	// value.
	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.vendor.example/")	
    private String message;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }
    
    // Writes one object with a single entry under MESSAGE_ID. readFields must use the same id to
    // find it again.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// always true: the field is written even when it is null
    	if ((Object) this != message) {
    		fieldIdWriter.writeId(out, MESSAGE_ID);
    		out.value(message);
		}

    	out.endObject();
    }
    
    // Ids other than MESSAGE_ID are skipped. If the id is absent, message keeps its current value
    // rather than being reset.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case MESSAGE_ID: {
				if (notNull) {
					// A boolean token becomes "true" or "false", since nextString does not accept
					// it. A number is kept as its literal text.
					message = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
			                : reader.nextString();
				} else {
					message = null;
					// The null has to be read off, or the next readId would land on it.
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
