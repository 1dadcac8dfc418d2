package com.norvovia.common.enums;

/**
 * Source of a device readout.
 */
public enum ReadoutType 
{
    /**
     * Declaration order fixes ordinal() and compareTo for these sources.
     */
    NONE,
    IMPORT,
	MANUAL,
	BUP,
	SEMI,
	WMBUS,
	FDR,
    LOG
}
