/*
 * Pairs a privilege key with a numeric right as two required attributes, written right first, with
 * no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"right", "privilegeKey"}, elements={})
@Root(name="DmPrivilege")
public class DmPrivilege {
	@Attribute(name="privilegeKey", required=true)
	private String privilegeKey;
	// Boxed Long, so an object built without setRight keeps null here.
	@Attribute(name="right", required=true)
	private Long right;
	public String getPrivilegeKey() {
		return privilegeKey;
	}
	public Long getRight() {
		return right;
	}
	public void setPrivilegeKey(String privilegeKey) {
		this.privilegeKey = privilegeKey;
	}
	public void setRight(Long right) {
		this.right = right;
	}
	
}
