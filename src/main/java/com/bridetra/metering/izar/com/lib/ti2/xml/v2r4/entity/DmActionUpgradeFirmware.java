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
 * Java class for DmActionUpgradeFirmware complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmActionUpgradeFirmware">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="imageUri" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmActionUpgradeFirmware")
@Order(elements = {"imageUri"})
@Namespace(reference = "http://www.vendor.example/")
public class DmActionUpgradeFirmware {

	/** Numeric id under which the field is written and read. */
	private static final int IMAGE_URI_ID = 400;
	
	// Stored as the raw string, with no URI parsing or check here. Required only in XML.
	@Element(name = "imageUri", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private String imageUri;

    /**
     * Gets the value of the imageUri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImageUri() {
        return imageUri;
    }

    /**
     * Sets the value of the imageUri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImageUri(String value) {
        this.imageUri = value;
    }
    
    // Writes one object with a single entry under IMAGE_URI_ID, even when imageUri is null.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// always true: the field is written even when it is null
    	if ((Object) this != imageUri) {
    		fieldIdWriter.writeId(out, IMAGE_URI_ID);
    		out.value(imageUri);
		}

    	out.endObject();
    }
    
    // Unknown ids are skipped, and a missing IMAGE_URI_ID leaves imageUri as it was. Repeated ids
    // overwrite, so the last one wins.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case IMAGE_URI_ID: {
				if (notNull) {
					// A boolean token is turned into "true" or "false", because nextString rejects
					// booleans.
					imageUri = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
			                : reader.nextString();
				} else {
					imageUri = null;
					// Consumes the null token so the reader stays in step with the entries.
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
