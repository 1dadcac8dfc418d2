/*
 * Three-valued status Y, N and U, with exact name lookup and a comparator for sorting.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import java.util.Comparator;

public enum EnumConfigureAbleStatus {
	Y, N, U;

	public static EnumConfigureAbleStatus getFromCode(String code) {
		// Unmatched or null codes fall back to U. The match is case-sensitive, so "y" also gives
		// U.
		EnumConfigureAbleStatus status = U;

		for (EnumConfigureAbleStatus s : EnumConfigureAbleStatus.values()) {
			if (s.name().equals(code)) {
				return s;
			}
		}
		return status;
	}

	private EnumConfigureAbleStatus() {
	}

	/**
	 * orders Y before U before N
	 */
	public static final class ComparatorEnumConfigureAbleStatus implements Comparator<EnumConfigureAbleStatus> {

		@Override
		public final int compare(EnumConfigureAbleStatus state1, EnumConfigureAbleStatus state2) {
			if (state1 == state2) {
				return 0;
			} else if (state1 == EnumConfigureAbleStatus.Y || (state1 == EnumConfigureAbleStatus.U && state2 == EnumConfigureAbleStatus.N)) {
				return -1;
			} else {
				return 1;
			}
		}
	}
}
