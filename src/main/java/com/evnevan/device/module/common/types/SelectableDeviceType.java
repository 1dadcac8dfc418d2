/*
 * Wraps device-type codes from DefinitionLookup as selection keys that carry a name, its hex byte
 * string and an int byte value. A static initialiser builds a sorted list and a byte-keyed map
 * covering every code except RESERVED. It does this by calling the name-based factory, so
 * DefinitionLookup.INSTANCE must answer when this class loads. The factories build new instances
 * from an int, a name or a HexString. Equality, hashing and ordering all involve the byte value.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class SelectableDeviceType extends AbstractSelectionKey implements Comparable<SelectableDeviceType> {

	private static final List<SelectableDeviceType> MEDIUM_LIST;
	private static final Map<Integer, SelectableDeviceType> MEDIUM_MAP;
	static {
		final Set<String> deviceTypeNames = DefinitionLookup.INSTANCE.getDeviceTypeCodes();
		MEDIUM_LIST = new ArrayList<>(deviceTypeNames.size());
		MEDIUM_MAP = new HashMap<>(deviceTypeNames.size());
		for (String dNames : deviceTypeNames) {
			if (!StringUtils.equals("RESERVED", dNames)) {
				final SelectableDeviceType create = create(dNames);
				MEDIUM_LIST.add(create);
				// If two names share a byte, the later one replaces the earlier in the map, while
				// the list keeps both.
				MEDIUM_MAP.put(Integer.valueOf(create.getByteValue()), create);
			}
		}
		// Sorts by ascending byte value through compareTo.
		Collections.sort(MEDIUM_LIST);
	}

	@Override
	public int compareTo(SelectableDeviceType o) {
		if (this == o) {
			return 0;
		}
		// A null argument compares as smaller than any instance.
		if (o == null) {
			return 1;
		} else {
			return Integer.compare(getByteValue(), o.getByteValue());
		}
	}

	public static final SelectableDeviceType create(final int byteValue) {
		// Only the hex text is masked to 0..255; the stored byteValue is the argument as given.
		// For example, create(256) looks up the hex for 0 but keeps 256.
		final String byteString = HexString.getString(byteValue & 0xFF);

		final String name = DefinitionLookup.INSTANCE.getNormStringForKey(byteString);
		return new SelectableDeviceType(byteString, byteValue, name);
	}

	public static final SelectableDeviceType create(final String name) {
		final String byteString = DefinitionLookup.INSTANCE.getHexString(name);
		// Only the first byte of the looked-up hex string is used, masked to 0..255.
		final int byteValue = 0xff & HexString.getByteArray(byteString)[0];
		return new SelectableDeviceType(byteString, byteValue, name);
	}

	public static final SelectableDeviceType create(final HexString bytes) {
		final int byteValue = 0xFF & bytes.getByteArray()[0];
		final String byteString = bytes.getString();

		final String name = DefinitionLookup.INSTANCE.getNormStringForKey(byteString);
		return new SelectableDeviceType(byteString, byteValue, name);
	}

	public static SelectableDeviceType getDeviceTypeFromInt(int intValue) {
		// Returns null for any value without an entry, including one that only RESERVED would have
		// had.
		return MEDIUM_MAP.get(Integer.valueOf(intValue));
	}

	public static List<SelectableDeviceType> getMediumList() {
		// Returns a copy, so callers cannot reorder or alter the shared sorted list.
		return new ArrayList<>(MEDIUM_LIST);
	}

	private final int byteValue;

	private SelectableDeviceType(final String byteString, final int byteValue, final String name) {
		super("SelectableDeviceType", name, byteString);

		this.byteValue = byteValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The base-class comparison runs first; then the runtime class and the byte value must
		// also match.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SelectableDeviceType other = (SelectableDeviceType) obj;
		if (byteValue != other.byteValue) {
			return false;
		}
		return true;
	}

	public final int getByteValue() {
		return byteValue;
	}

	@Override
	public int hashCode() {
		// Mixes the byte value into the base hash, in line with equals.
		return super.hashCode() * 31 + byteValue;
	}
}
