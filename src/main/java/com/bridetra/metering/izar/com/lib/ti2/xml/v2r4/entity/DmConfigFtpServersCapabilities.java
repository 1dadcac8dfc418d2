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
 * <p>Java class for DmConfigFtpServersCapabilities complex type.
 *
 */
@Root(name = "DmConfigFtpServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"capacity", "authenticationTypes", "modes", "proxyTypes", "verbose"})
public class DmConfigFtpServersCapabilities {

	@Element(name = "capacity")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "authenticationTypes")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthenticationTypes authenticationTypes;
	@Element(name = "modes", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFtpModes modes;
	@Element(name = "proxyTypes", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmProxyTypes proxyTypes;
	@Element(name = "verbose", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean verbose;

    // Writes all five fields in @Order sequence: capacity 467, authenticationTypes 489, modes 151,
    // proxyTypes 397, verbose 201. modes, proxyTypes and verbose are optional in XML, but here
    // they are emitted even when null.
    public final void writeJson(Gson gson, JsonWriter in, FieldIdWriter id) throws IOException {
        in.beginObject();
		// these checks are always true: every field is written even when it is null
		if ((Object) this != capacity) {
			id.writeFieldName(in, 467);
			TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, Integer.class, capacity);
			adapter.write(in, capacity);
		}
		if ((Object) this != authenticationTypes) {
			id.writeFieldName(in, 489);
			TypeAdapter<DmAuthenticationTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmAuthenticationTypes.class, authenticationTypes);
			adapter.write(in, authenticationTypes);
		}
		if ((Object) this != modes) {
			id.writeFieldName(in, 151);
			TypeAdapter<DmFtpModes> adapter = TypeAdapterLookup.adapterFor(gson, DmFtpModes.class, modes);
			adapter.write(in, modes);
		}
		if ((Object) this != proxyTypes) {
			id.writeFieldName(in, 397);
			TypeAdapter<DmProxyTypes> adapter = TypeAdapterLookup.adapterFor(gson, DmProxyTypes.class, proxyTypes);
			adapter.write(in, proxyTypes);
		}
		if ((Object) this != verbose) {
			id.writeFieldName(in, 201);
			// JsonWriter.value(Boolean) writes a JSON null when verbose is null, so no adapter
			// lookup is needed.
			in.value(verbose);
		}
        in.endObject();
    }

    // The cases are sorted by id, not by write order, and fields may arrive in any order. Every id
    // must match its writeJson counterpart: swapping two ids would quietly load a value into the
    // wrong field, or fail on a type mismatch.
    public final void readJson(Gson gson, JsonReader out, FieldIdReader code) throws IOException {
        out.beginObject();
        while (out.hasNext()) {
            int id = code.readFieldId(out);
            // Peeked before the switch so a JSON null clears the field and is consumed with
            // nextNull. Otherwise the reader would stop on the null token.
            boolean flag = out.peek() != JsonToken.NULL;
            switch (id) {
				case 151: {
					if (flag) {
						modes = gson.getAdapter( DmFtpModes.class ).read( out );
					} else {
						modes = null;
						out.nextNull();
					}
				}
				// Nothing follows the switch in the loop, so break and continue behave the same;
				// each moves on to the next field.
				break;
				case 201: {
					if (flag) {
						verbose = gson.getAdapter( Boolean.class ).read( out );
					} else {
						verbose = null;
						out.nextNull();
					}
				}
				break;
				case 397: {
					if (flag) {
						proxyTypes = gson.getAdapter( DmProxyTypes.class ).read( out );
					} else {
						proxyTypes = null;
						out.nextNull();
					}
				}
				break;
				case 467: {
					if (flag) {
						capacity = gson.getAdapter( Integer.class ).read( out );
					} else {
						capacity = null;
						out.nextNull();
					}
				}
				break;
				case 489: {
					if (flag) {
						// Replaces authenticationTypes with a newly read object. A missing key
						// leaves the current value as it was.
						authenticationTypes = gson.getAdapter( DmAuthenticationTypes.class ).read( out );
					} else {
						authenticationTypes = null;
						out.nextNull();
					}
				}
				continue;
                default: {
					// Skipping unknown ids lets input with extra fields still load. Those values
					// are dropped.
					out.skipValue();
                }
            }
        }
        out.endObject();
    }

	/**
	 * Gets the value of the authenticationTypes property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link DmAuthenticationTypes }
	 *
	 */
	public DmAuthenticationTypes getAuthenticationTypes() {
		return authenticationTypes;
	}

	/**
	 * Gets the value of the capacity property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link Integer }
	 *
	 */
	public Integer getCapacity() {
		return capacity;
	}

	/**
	 * Gets the value of the modes property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link DmFtpModes }
	 *
	 */
	public DmFtpModes getModes() {
		return modes;
	}

	/**
	 * Gets the value of the proxyTypes property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link DmProxyTypes }
	 *
	 */
	public DmProxyTypes getProxyTypes() {
		return proxyTypes;
	}

	/**
	 * Gets the value of the verbose property.
	 *
	 * @return
	 *	 possible object is
	 *	 {@link Boolean }
	 *
	 */
	public Boolean getVerbose() {
		return verbose;
	}

	/**
	 * Sets the value of the authenticationTypes property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link DmAuthenticationTypes }
	 *
	 */
	public void setAuthenticationTypes(DmAuthenticationTypes value) {
		this.authenticationTypes = value;
	}

	/**
	 * Sets the value of the capacity property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link Integer }
	 *
	 */
	public void setCapacity(Integer value) {
		this.capacity = value;
	}

	/**
	 * Sets the value of the modes property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link DmFtpModes }
	 *
	 */
	public void setModes(DmFtpModes value) {
		this.modes = value;
	}

	/**
	 * Sets the value of the proxyTypes property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link DmProxyTypes }
	 *
	 */
	public void setProxyTypes(DmProxyTypes value) {
		this.proxyTypes = value;
	}

	/**
	 * Sets the value of the verbose property.
	 *
	 * @param value
	 *	 allowed object is
	 *	 {@link Boolean }
	 *
	 */
	public void setVerbose(Boolean value) {
		this.verbose = value;
	}

}
