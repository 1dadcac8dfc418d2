package com.norvovia.sirt.frame;

/**
 * Marks telegrams kept, by device id, in the paired map of the telegram storage.
 */
public interface PairedTelegram {
	int getId();
}
