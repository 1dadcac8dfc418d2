package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;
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
 * Java class for DmAuthenticationInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DmAuthenticationInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="role" type="DmRole"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@Root(name = "DmAuthenticationInfo")
@Order(elements = {"user", "role", "comment"})
@Namespace(reference = "http://www.vendor.example/")
public class DmAuthenticationInfo {

	/** Numeric ids under which the fields are written and read. */
	private static final int USER_ID = 562;
	// Ids must be distinct within this class, since readFields switches on them. USER_ID has the
	// same value in the other classes that carry a user, which is fine because each class reads
	// only its own ids.
	private static final int ROLE_ID = 42;
	private static final int COMMENT_ID = 420;

	// user and role are required only in XML. readFields leaves them unchanged when their ids are
	// missing.
	@Element(name = "user", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String user;

	@Element(name = "role", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmRole role;

	@Element(name = "comment", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String comment;

    /**
	 * Gets the value of the user property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *      
	 */
	public String getUser() {
		return (user);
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
	 * Gets the value of the role property.
	 * 
	 * 
	 * @return
	 *     possible object is
	 *     {@link DmRole }
	 *     
	 */
	public DmRole getRole() {
		return (role);
	}

	/**
	 * Sets the value of the role property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DmRole }
	 *     
	 */
	public void setRole(DmRole value) {
		this.role = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getComment() {
		return (comment);
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setComment(String value) {
		this.comment = value;
	}
    
    // Writes user, role and comment in that order, each even when null. role goes through
    // TypeAdapterLookup.
    public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter fieldIdWriter) throws IOException {
	    out.beginObject();

	    // the checks below are always true: fields are written even when they are null
	    if ((Object) this != user) {
    		fieldIdWriter.writeId(out, USER_ID);
    		out.value(user);
		}

    	if ((Object) this != role) {
    		fieldIdWriter.writeId(out, ROLE_ID);
     		TypeAdapter<DmRole> TypeAdapter = TypeAdapterLookup.adapterFor(gson, DmRole.class, role);
    		TypeAdapter.write(out, role);
		}

    	if ((Object) this != comment) {
    		fieldIdWriter.writeId(out, COMMENT_ID);
    		out.value(comment);
		}

    	out.endObject();
    }
    
    // Order of entries does not matter on read. Unknown ids are skipped.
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

			case ROLE_ID: {
				if (notNull) {
		    		// The DmRole adapter is looked up by the declared class.
		    		TypeAdapter<DmRole> typeAdapter = gson.getAdapter(DmRole.class);
					role = typeAdapter.read(reader);
				} else {
					role = null;
					// The null token must be consumed before the loop continues.
					reader.nextNull();
				}
			} break; 

			case COMMENT_ID: {
				if (notNull) {
			    	comment = JsonToken.BOOLEAN == reader.peek() ? Boolean.toString(reader.nextBoolean())
		                : reader.nextString();
				} else {
					comment = null;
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
