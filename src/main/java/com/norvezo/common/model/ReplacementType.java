/*
 * Kinds of add or replace work on meters and MIUs; only ReplaceMiu counts as MIU-only.
 */
package com.norvezo.common.model;

public enum ReplacementType {
	AddMeter,
	AddMiu,
	ReplaceMeter,
	ReplaceMiu;

	public boolean isReplaceMiuOnly() {
		return this == ReplaceMiu;
	}
}
