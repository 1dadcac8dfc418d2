package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAuthenticationType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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
 * 
 * Java class for DmAuthenticationTypes complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmAuthenticationTypes">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="DmAuthenticationType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmAuthenticationTypes")
@Order(elements = {"type"})
@Namespace(reference = "http://www.vendor.example/")
public class DmAuthenticationTypes {

	/** Numeric id under which the field is written and read. */
	private static final int TYPE_ID = 429;
	
	// Inline, so in XML each item appears directly as a repeated "type" element with no wrapper
	// element.
	@ElementList(entry = "type", inline = true, required = false, name = "type")
	@Namespace(reference = "http://www.vendor.example/")
    private List<DmAuthenticationType> type;

    /**
     * Gets the value of the type property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmAuthenticationType }
     * 
     * 
     */
    public List<DmAuthenticationType> getType() {
        // Created on first access so callers can add items without a null check. This also
        // replaces a null left by setType or by a JSON null on read.
        if (type == null) {
            type = new ArrayList<DmAuthenticationType>();
        }
        return this.type;
    }
    
    public void setType(List<DmAuthenticationType> type) {
    	this.type = type;
    }

    // Reads the field directly, not through getType, so a list that was never touched is passed to
    // the adapter as null.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// always true: the field is written even when it is null
    	if (this != type) {
    		fieldIdWriter.writeId(out, TYPE_ID);
    	    // The token carries the element type of the list, which List.class alone would lose.
    	    AuthenticationTypeListToken typeToken = new AuthenticationTypeListToken();
     		TypeAdapter<List<DmAuthenticationType>> typeAdapter = TypeAdapterLookup.adapterFor(gson, typeToken, type);
    		typeAdapter.write(out, type);
		}

    	out.endObject();
    }
    
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case TYPE_ID: {
				if (notNull) {
					AuthenticationTypeListToken typeToken = new AuthenticationTypeListToken();
		    	
					TypeAdapter<List<DmAuthenticationType>> typeAdapter = gson.getAdapter(typeToken);
					// Replaces the whole list. A list obtained from getType earlier is no longer
					// the one this object holds.
					type = typeAdapter.read(reader);
				} else {
					type = null;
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
