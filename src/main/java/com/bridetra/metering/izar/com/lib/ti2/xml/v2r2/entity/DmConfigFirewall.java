package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigFirewall")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "rule" })
public class DmConfigFirewall {

    // Inline list: each rule element sits directly under DmConfigFirewall with no wrapper element.
    // When no rule is present, the field stays null.
    @ElementList(entry = "rule", name = "rule", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmFirewallRule> rule;

    /**
     * Gets the value of the rule property.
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
     * getRule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmFirewallRule }
     * 
     * 
     */
    public List<DmFirewallRule> getRule() {
	// Creates an empty list on first use so callers can add without a null check. This also covers
	// a null passed to setRule.
	if (rule == null) {
	    rule = new ArrayList<DmFirewallRule>();
	}
	return this.rule;
    }

    // Stores the caller's list itself, so later changes to it show up here.
    public void setRule(final List<DmFirewallRule> value) {
	this.rule = value;
    }
}
