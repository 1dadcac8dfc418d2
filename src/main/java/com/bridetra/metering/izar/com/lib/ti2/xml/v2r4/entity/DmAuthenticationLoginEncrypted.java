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
 * Java class for DmAuthenticationLoginEncrypted complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmAuthenticationLoginEncrypted">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="encryptedPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmAuthenticationLoginEncrypted")
@Order(elements = {"user", "encryptedPassword"})
@Namespace(reference = "http://www.vendor.example/")
public class DmAuthenticationLoginEncrypted {

	/** Numeric ids under which the fields are written and read. */
	private static final int USER_ID = 562;
	// Must differ from USER_ID, because readFields dispatches on the id alone.
	private static final int ENCRYPTED_PASSWORD_ID = 269;
	
	@Element(name = "user", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private String user;

	// Held and written as the string given. This class does no encryption or decoding.
	@Element(name = "encryptedPassword", required = true)
	@Namespace(reference = "http://www.vendor.example/")
    private String encryptedPassword;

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
     * Gets the value of the encryptedPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    /**
     * Sets the value of the encryptedPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncryptedPassword(String value) {
        this.encryptedPassword = value;
    }
    
    // Writes user, then encryptedPassword, each even when null, even though both are required in
    // XML.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

    	// the checks below are always true: fields are written even when they are null
    	if ((Object) this != user) {
    		fieldIdWriter.writeId(out, USER_ID);
    		out.value(user);
		}

    	if ((Object) this != encryptedPassword) {
    		fieldIdWriter.writeId(out, ENCRYPTED_PASSWORD_ID);
    		out.value(encryptedPassword);
		}

    	out.endObject();
    }
    
    // Unknown ids are skipped. A missing id leaves that field unchanged, and repeated ids
    // overwrite.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case USER_ID: {
				if (notNull) {
			    	// A boolean token becomes "true" or "false", because nextString rejects
			    	// booleans.
			    	user = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					user = null;
					reader.nextNull();
				}
			} break; 

			case ENCRYPTED_PASSWORD_ID: {
				if (notNull) {
			    	encryptedPassword = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					encryptedPassword = null;
					// Consumes the null token so the loop stays in step.
					reader.nextNull();
				}
			} break; 

			default: {
				// skipValue drops the whole value, even a nested one, for an id this class does
				// not know.
				reader.skipValue();
			}
	    	}
	    }

	    reader.endObject();
    }
}
