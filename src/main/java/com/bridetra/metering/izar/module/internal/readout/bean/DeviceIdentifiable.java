/*
 * Keeps a device identity made of a uid, a group, an optional parent, and named ids in a map whose
 * keys and values are trimmed when stored. Copies are deep along the parent chain. A sub device is
 * a copy whose last three uid characters are replaced by an index, with group SUB_DEVICE and this
 * object as parent. equals, equalsOther and hashCode each take uid, parent, ids and group into
 * account, recursing through parents.
 */
package com.bridetra.metering.izar.module.internal.readout.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class DeviceIdentifiable implements Identifiable
{
	private final Map<String, String> idMap = new HashMap<String, String>();

	private EnumIdentifiableGroup group;

	private String uid;

	private Identifiable parent;

	public DeviceIdentifiable(EnumIdentifiableGroup identifiableGroup)
	{
		this.group = identifiableGroup;
	}

	/**
	 * Arguments are value first, then key. A value that is null or blank after trimming removes
	 * the trimmed key instead of storing it, so setId(" k ", " ") drops entry "k". getId looks
	 * keys up exactly as given, so a lookup with " k " finds nothing.
	 */
	private void putId(String value, String key)
	{
		String cleanValue = StringUtils.trimToNull(value);
		if (cleanValue == null)
		{
			idMap.remove(StringUtils.trimToEmpty(key));
		}
		else
		{
			idMap.put(StringUtils.trimToEmpty(key), cleanValue);
		}
	}

	/**
	 * Creates a new instance of DeviceIdentifiable with the given group and uid.
	 * 
	 * @param identifiableGroup
	 * @param uid
	 */
	public DeviceIdentifiable(EnumIdentifiableGroup identifiableGroup, String uid)
	{
		this.group = identifiableGroup;
		this.uid = uid;
	}

	/**
	 * Replaces the last three characters of the parent uid by the sub unit index, padded to three digits.
	 * 
	 * @param uidParent
	 * @param subUnitIndex
	 * @return the uid of the sub unit
	 */
	public static String formatSubUid(String uidParent, int subUnitIndex)
	{
		// Keeps all but the last three characters of the parent uid (none if it is null or shorter
		// than three) and appends the index modulo 1000, zero-padded. Parent PABC4K12A1B2C3000
		// with index 1007 gives PABC4K12A1B2C3007.
		StringBuilder tmp = new StringBuilder(uidParent == null ? "" : StringUtils.substring(uidParent, 0, -3));
		return tmp.append(StringUtils.leftPad(Integer.toString(subUnitIndex % 1000), 3, '0')).toString();
	}

	/**
	 * Copy constructor
	 * 
	 * @param source
	 */
	public DeviceIdentifiable(DeviceIdentifiable source)
	{
		super();
		this.group = source.group;
		this.uid = source.getUid();
		Identifiable oldParent = source.getParent();
		if (oldParent != null)
		{
			// Each parent in the chain must be a DeviceIdentifiable, otherwise the cast throws
			// ClassCastException. Copying recurses up the chain.
			Identifiable newParent = new DeviceIdentifiable((DeviceIdentifiable) oldParent);
			this.parent = newParent;
		}
		// Values come from an existing map and are already trimmed, so putId stores them
		// unchanged.
		for (String key : source.idMap.keySet())
		{
			String value = source.getId(key);
			this.putId(value, key);
		}

	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#createSubDeviceIdentifiable(int)
	 */
	@Override
	public Identifiable createSubDeviceIdentifiable(int subUnitIndex)
	{
		// duplicate copies this object's parent chain, but setParent below replaces it with this
		// object itself. The sub device therefore links to the original, not to a copy.
		DeviceIdentifiable subIdentifiable = (DeviceIdentifiable) duplicate();
		subIdentifiable.setUid(formatSubUid(uid, subUnitIndex));
		subIdentifiable.group = EnumIdentifiableGroup.SUB_DEVICE;
		subIdentifiable.setParent(this);
		return subIdentifiable;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#duplicate()
	 */
	@Override
	public Identifiable duplicate()
	{
		return new DeviceIdentifiable(this);
	}

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		DeviceIdentifiable other = (DeviceIdentifiable) obj;
		// A null uid equals only another null uid.
		if (!Objects.equals(uid, other.uid))
		{
			return false;
		}
		if (parent != null ? !parent.equals(other.parent) : other.parent != null)
		{
			return false;
		}
		if (!idMap.equals(other.idMap))
		{
			return false;
		}
		if (group != other.group)
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean equalsOther(Identifiable other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || getClass() != other.getClass())
		{
			return false;
		}
		DeviceIdentifiable otherDeviceIdentifiable = (DeviceIdentifiable) other;
		if (!Objects.equals(uid, otherDeviceIdentifiable.uid))
		{
			return false;
		}
		// Same checks as equals, but the parent chain is compared through equalsOther.
		if (parent != null ? !parent.equalsOther(otherDeviceIdentifiable.parent) : otherDeviceIdentifiable.parent != null)
		{
			return false;
		}
		if (!idMap.equals(otherDeviceIdentifiable.idMap))
		{
			return false;
		}
		if (group != otherDeviceIdentifiable.group)
		{
			return false;
		}
		return true;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getId(java.lang.String)
	 */
	@Override
	public String getId(String identifier)
	{
		return idMap.get(identifier);
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getIdentifiableGroup()
	 */
	@Override
	public EnumIdentifiableGroup getIdentifiableGroup()
	{
		return group;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getParent()
	 */
	@Override
	public final Identifiable getParent()
	{
		return parent;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getUid()
	 */
	@Override
	public final String getUid()
	{
		return uid;
	}

	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		int result = Objects.hashCode(uid);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + idMap.hashCode();
		// Unlike equals, this throws NullPointerException when group is null.
		result = 31 * result + group.hashCode();
		return result;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setId(java.lang.String, java.lang.String)
	 */
	@Override
	public void setId(String identifier, String id)
	{
		putId(id, identifier);
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setParent(com.bridetra.metering.izar.module.
	 * common.api.v1r0.common.Identifiable)
	 */
	@Override
	public final void setParent(Identifiable parent)
	{
		this.parent = parent;
	}

	/*
	 * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setUid(java.lang.String)
	 */
	@Override
	public void setUid(String uid)
	{
		this.uid = uid;
	}

	/*
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Output looks like U1(parent=U0), id.a=1. Parents print recursively, and ids follow
		// HashMap iteration order, which is unspecified.
		StringBuilder result = new StringBuilder();
		result.append(uid);
		if (parent != null)
		{
			result.append("(parent=");
			result.append(parent);
			result.append(')');
		}
		for (Map.Entry<String, String> oneId : idMap.entrySet())
		{
			result.append(", id." + StringUtils.trimToEmpty(oneId.getKey()) + "=" + StringUtils.trimToEmpty(oneId.getValue()));
		}
		return result.toString();
	}
}
