/*
 * Holds an optional list of log levels, written as repeated role elements directly under this
 * element with no wrapping element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmLogLevels")
@Order(elements={"role"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmLogLevels { 

	@ElementList(name="role",entry="role",inline=true,required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmLogLevel> role;

	// Never returns null. A missing list is replaced by an empty one that is stored, so entries
	// added to the returned list are kept.
	public List<DmLogLevel> getRole() { 
		if (role==null) { 
			role=new ArrayList<DmLogLevel>();
		}
		return role;
	}

	public void setRole(List<DmLogLevel> role) { 
		this.role = role;
	}
}
