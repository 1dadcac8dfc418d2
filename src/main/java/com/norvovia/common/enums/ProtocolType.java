/*
 * Protocol kinds, where toString gives the short code text instead of the constant name.
 */
package com.norvovia.common.enums;

public enum ProtocolType
{
	SENSUSRF("SRF"),
	WMBUS("WMBUS");

	private String code;

	private ProtocolType(final String code)
	{
		this.code = code;
	}

	@Override
	public final String toString()
	{
		return code;
	}
}
