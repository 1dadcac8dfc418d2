package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigRadioFilters")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "radioFilter" })
public class DmConfigRadioFilters {

    // Inline list: each radioFilter element sits directly under the parent with no wrapper. When
    // none are present, the field stays null after reading.
    @ElementList(entry = "radioFilter", name = "radioFilter", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmRadioFilter> radioFilter;

    /**
     * Gets the value of the radioFilter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRadioFilter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmRadioFilter }
     * 
     * 
     */
    public List<DmRadioFilter> getRadioFilter() {
	// Creates an empty list on first use so callers can add without a null check, even after
	// setRadioFilter(null).
	if (radioFilter == null) {
	    radioFilter = new ArrayList<DmRadioFilter>();
	}
	return this.radioFilter;
    }

    // Stores the caller's list itself, so later changes to it show up here.
    public void setRadioFilter(final List<DmRadioFilter> value) {
	this.radioFilter = value;
    }

}
