/*
 * Mapped XML element wrapping any number of additional field entries. Each entry is written as a
 * repeated fields child with no extra wrapper.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAdditionalFields")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "fields" })
public class DmAdditionalFields {

	@ElementList(name = "fields", entry = "fields", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmAdditionalField> fields;

	public List<DmAdditionalField> getFields() {
		// Creates and keeps an empty list on first access, so callers can append without a null
		// check and the entries are serialized.
		if ((this.fields == null)) {
			this.fields = new ArrayList<DmAdditionalField>();
		}
		return this.fields;
	}

	// Null is allowed; the next getFields call then replaces it with a new empty list.
	public void setFields(final List<DmAdditionalField> fields) {
		this.fields = fields;
	}
}
