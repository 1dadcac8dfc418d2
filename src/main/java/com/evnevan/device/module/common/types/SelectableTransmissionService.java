/*
 * Builds a selection key from a fixed type label, the scheme's name and the number as decimal
 * text.
 */
package com.evnevan.device.module.common.types;

public final class SelectableTransmissionService extends AbstractSelectionKey {

	public SelectableTransmissionService(final EnumTransmissionScheme transmissionScheme, int n) {
		super("SelectableTransmissionService", transmissionScheme.getName(), Integer.toString(n));

	}

}
