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
 * Java class for DmAuthentication complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmAuthentication">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="login" type="DmAuthenticationLogin" minOccurs="0"/>
 *         &lt;element name="loginEncrypted" type="DmAuthenticationLoginEncrypted" minOccurs="0"/>
 *         &lt;element name="registrationInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@Root(name = "DmAuthentication")
@Order(elements = {"login", "loginEncrypted", "registrationInfo"})
@Namespace(reference = "http://www.vendor.example/")
public class DmAuthentication {

	/** Numeric ids under which the fields are written and read. */
	private static final int LOGIN_ID = 192;
	// The three ids must differ from each other, because readFields dispatches on the id alone.
	// Write and read share these constants.
	private static final int LOGIN_ENCRYPTED_ID = 214;
	private static final int REGISTRATION_INFO_ID = 98;
	
	// login and loginEncrypted are both optional and independent. Nothing here requires exactly
	// one of them to be set.
	@Element(name = "login", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private DmAuthenticationLogin login;

	@Element(name = "loginEncrypted", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private DmAuthenticationLoginEncrypted loginEncrypted;

	@Element(name = "registrationInfo", required = false)
	@Namespace(reference = "http://www.vendor.example/")
    private String registrationInfo;

    /**
     * Gets the value of the login property.
     * 
     * @return
     *     possible object is
     *     {@link DmAuthenticationLogin }
     *     
     */
    public DmAuthenticationLogin getLogin() {
        return login;
    }

    /**
     * Sets the value of the login property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmAuthenticationLogin }
     *     
     */
    public void setLogin(DmAuthenticationLogin value) {
        this.login = value;
    }

    /**
     * Gets the value of the loginEncrypted property.
     * 
     * @return
     *     possible object is
     *     {@link DmAuthenticationLoginEncrypted }
     *     
     */
    public DmAuthenticationLoginEncrypted getLoginEncrypted() {
        return loginEncrypted;
    }

    /**
     * Sets the value of the loginEncrypted property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmAuthenticationLoginEncrypted }
     *     
     */
    public void setLoginEncrypted(DmAuthenticationLoginEncrypted value) {
        this.loginEncrypted = value;
    }

    /**
     * Gets the value of the registrationInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationInfo() {
        return registrationInfo;
    }

    /**
     * Sets the value of the registrationInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationInfo(String value) {
        this.registrationInfo = value;
    }
    
    // Entries are written in the order login, loginEncrypted, registrationInfo, each one even when
    // null. The two nested values go through TypeAdapterLookup.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

	    // the checks below are always true: fields are written even when they are null
	    if ((Object) this != login) {
    		fieldIdWriter.writeId(out, LOGIN_ID);
     		TypeAdapter<DmAuthenticationLogin> TypeAdapter = TypeAdapterLookup.adapterFor(gson, DmAuthenticationLogin.class, login);
    		TypeAdapter.write(out, login);
		}

    	if ((Object) this != loginEncrypted) {
    		fieldIdWriter.writeId(out, LOGIN_ENCRYPTED_ID);
     		TypeAdapter<DmAuthenticationLoginEncrypted> TypeAdapter = TypeAdapterLookup.adapterFor(gson, DmAuthenticationLoginEncrypted.class, loginEncrypted);
    		TypeAdapter.write(out, loginEncrypted);
		}

    	if ((Object) this != registrationInfo) {
    		fieldIdWriter.writeId(out, REGISTRATION_INFO_ID);
    		out.value(registrationInfo);
		}

    	out.endObject();
    }
    
    // Entries may arrive in any order. A field whose id is absent keeps its current value, and a
    // repeated id overwrites the earlier one.
    public final void readFields(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
	    reader.beginObject();

	    while (reader.hasNext()) {
			int fieldId = fieldIdReader.readId(reader);

			boolean notNull = JsonToken.NULL != reader.peek();

			switch (fieldId) {
			case LOGIN_ID: {
				if (notNull) {
		    		// The read adapter comes from the declared class only.
		    		TypeAdapter<DmAuthenticationLogin> typeAdapter = gson.getAdapter(DmAuthenticationLogin.class);
					login = typeAdapter.read(reader);
				} else {
					login = null;
					// Consumes the null so the next readId starts on a field id.
					reader.nextNull();
				}
			} break; 

			case LOGIN_ENCRYPTED_ID: {
				if (notNull) {
		    		TypeAdapter<DmAuthenticationLoginEncrypted> typeAdapter = gson.getAdapter(DmAuthenticationLoginEncrypted.class);
					loginEncrypted = typeAdapter.read(reader);
				} else {
					loginEncrypted = null;
					reader.nextNull();
				}
			} break; 

			case REGISTRATION_INFO_ID: {
				if (notNull) {
			    	// A boolean token is stored as "true" or "false", because nextString does not
			    	// accept booleans.
			    	registrationInfo = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					registrationInfo = null;
					reader.nextNull();
				}
			} break; 

			// Skips the whole value for an unknown id, including a nested object or array, so
			// reading continues at the next entry.
			default: {
				reader.skipValue();
			}
	    	}
	    }

	    reader.endObject();
    }

}
