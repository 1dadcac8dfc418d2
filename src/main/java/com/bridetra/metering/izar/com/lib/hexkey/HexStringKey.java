package com.bridetra.metering.izar.com.lib.hexkey;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.Getter;

public final class HexStringKey implements Comparable {

	@Getter
	private final HexString hexValue;
	private final String label;

	public HexStringKey(final String storage, final String label, final HexString value) {
		this.label = label;
		this.hexValue = value;
	}

	/**
	 * <p>
	 * Compares this HexStringKey with the specified HexStringKey. Only the Hex is
	 * relevant for this.
	 * </p>
	 */
	@Override
	public final int compareTo(final Object o) {
		final HexStringKey left = this;
		final HexStringKey right = (HexStringKey) o;

		return left.hexValue.compareTo(right.hexValue);
	}

	/**
	 * <p>
	 * Compares this HexStringKey with the specified Object for equality.
	 * </p>
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		final Class<?> objClass = obj.getClass();
		if (HexStringKey.class != objClass) {
			return false;
		}

		final HexStringKey that = (HexStringKey) obj;
		return this.hexValue.equals(that.hexValue);
	}

	@Override
	public final int hashCode() {
		return hexValue.hashCode();
	}

	@Override
	public final String toString() {
		return hexValue.toString() + ":" + label;
	}
}
