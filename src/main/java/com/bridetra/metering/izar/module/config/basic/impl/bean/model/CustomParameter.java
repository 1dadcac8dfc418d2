/*
 * Identifies a parameter that comes from a runtime parameter value rather than from the fixed
 * parameter set. The name is derived from the runtime value's name, and the group is always
 * CUSTOM. Equality and hash code depend only on group name and name, so two instances built from
 * runtime values with the same derived name are interchangeable as hash map keys, as in the
 * listener registry.
 */
package com.bridetra.metering.izar.module.config.basic.impl.bean.model;

import com.bridetra.metering.izar.device.module.framework.utils.DeviceModelNameParser;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

public final class CustomParameter implements IParameter {

	private final String name;
	
	private final String groupName;
	
	/**
	  * Constructor.
	  * 
	  * @param rtValue
	  */
	 public CustomParameter(IParameterValue rtValue) {
		 // The name is computed once, here, from the runtime value's name, so later renames of the
		 // runtime value are not reflected.
		 name = DeviceModelNameParser.getStaticName("", rtValue.getName(), "");
		 groupName = "CUSTOM";
	 }

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode() */
	@Override
	public final int hashCode() {
		 final int PRIME = 31;
		 
		 int result = 1;
		 // Uses the same fields as equals, combining groupName and then name with 31 as the
		 // multiplier. With both fields null the result would be 31*(31*1+0)+0 = 961.
		 result = PRIME * result + (this.groupName == null ? 0 :this.groupName.hashCode());
		 result = PRIME * result + (this.name == null ? 0 : this.name.hashCode());
		 
		 return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object) */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so only CustomParameter instances can be equal,
		// even if another IParameter has the same group and name.
		if (getClass() != obj.getClass()) {
			return false;
		}
		CustomParameter other = (CustomParameter) obj;
		if (this.groupName == null) {
			if (other.groupName != null) {
				return false;
			}
		} else if (!this.groupName.equals(other.groupName)) {
			return false;
		}
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter#getGroupName() */
	@Override
	public final String getGroupName() {
		return this.groupName;
	}

	/* (non-Javadoc)
	 * @see com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter#getName() */
	@Override
	public final String getName() {
		return this.name;
	}

}
