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
 * Java class for DmAuthenticationLogin complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmAuthenticationLogin">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmAuthenticationLogin")
@Order(elements = {"user", "password"})
@Namespace(reference = "http://www.vendor.example/")
public class DmAuthenticationLogin {

	/** Numeric ids under which the fields are written and read. */
	private static final int USER_ID = 562;
	// Ids must be distinct within this class. USER_ID matches the value used for user in the other
	// authentication classes.
	private static final int PASSWORD_ID = 312;
	
	@Element(name = "user", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private String user;

	// Both fields are optional. Either may be null and is then written as a JSON null under its
	// id.
	@Element(name = "password", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private String password;

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }
    
    // Writes user, then password, each under its own id.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// the checks below are always true: fields are written even when they are null
    	if ((Object) this != user) {
    		fieldIdWriter.writeId(out, USER_ID);
    		out.value(user);
		}

    	if ((Object) this != password) {
    		fieldIdWriter.writeId(out, PASSWORD_ID);
    		out.value(password);
		}

    	out.endObject();
    }
    
    // Unknown ids are skipped. A field missing from the input keeps its current value, and if an
    // id repeats, the last entry wins.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case USER_ID: {
				if (notNull) {
			    	// A boolean token is stored as "true" or "false", since nextString does not
			    	// take booleans.
			    	user = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					user = null;
					reader.nextNull();
				}
			} break; 

			case PASSWORD_ID: {
				if (notNull) {
			    	password = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					password = null;
					// Consumes the null so the next readId starts on a field id.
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
