package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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
 * Parameter <authentication> contains log-in information.
 * 
 * 
 * Java class for DmActionSetPassword complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmActionSetPassword">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authentication" type="DmAuthentication"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmActionSetPassword")
@Order(elements = {"authentication"})
@Namespace(reference = "http://www.vendor.example/")
public class DmActionSetPassword {

	/** Numeric id under which the field is written and read. */
	private static final int AUTHENTICATION_ID = 545;

	// Required only on the XML side. The JSON path does not enforce it, so a missing id leaves the
	// field as it was.
	@Element(name = "authentication", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private DmAuthentication authentication;

    /**
     * Gets the value of the authentication property.
     * 
     * @return possible object is {@link DmAuthentication }
     * 
     */
    public DmAuthentication getAuthentication() {
        return authentication;
    }

    /**
     * Sets the value of the authentication property.
     * 
     * @param value
     *     allowed object is {@link DmAuthentication }
     * 
     */
    public void setAuthentication(DmAuthentication value) {
        this.authentication = value;
    }
    
    // Writes one JSON object whose only entry is keyed by AUTHENTICATION_ID through fieldIdWriter.
    // readFields must use the same id, or the value is skipped on read.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// always true: the field is written even when it is null
    	if ((Object) this != authentication) {
    		fieldIdWriter.writeId(out, AUTHENTICATION_ID);
     		TypeAdapter<DmAuthentication> TypeAdapter = TypeAdapterLookup.adapterFor(gson, DmAuthentication.class, authentication);
    		TypeAdapter.write(out, authentication);
		}

    	out.endObject();
    }
    
    // Entries may come in any order. Ids not handled here are skipped, and fields absent from the
    // input keep their current value. If an id appears twice, the last entry wins.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case AUTHENTICATION_ID: {
				if (notNull) {
		    		// The adapter is chosen from the declared class alone.
		    		TypeAdapter<DmAuthentication> typeAdapter = gson.getAdapter(DmAuthentication.class);
					authentication = typeAdapter.read(reader);
				} else {
					authentication = null;
					// The null token has to be consumed here, otherwise the next readId call would
					// start on it.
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
