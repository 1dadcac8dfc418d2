/*
 * Converts between numbers, booleans and strings; only positive numbers count as true.
 */
package com.norvezo.reader.db.utils;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

public abstract class ConversionUtils {

	public final static boolean toBoolean(int i){
		return i > 0;
	}

	public final static boolean toBoolean(long l){
		return l > 0;
	}

	public static final boolean toBoolean(@Nullable String s, boolean def) {
		boolean fallback;
		fallback = def;
		Boolean parsed;
		// Only the exact lowercase "true" or "false" parse; "TRUE", " true" or null yield def.
		return (parsed = s != null ? StringsKt.toBooleanStrictOrNull(s) : null) != null ? parsed.booleanValue() : fallback;
	}

	public final static int orDefault(@Nullable Integer i, int def){
		return (i != null) ? i : def;
	}

	public final static int toInt(boolean b){
		return b ? 1 : 0;
	}


	@Nullable
	public final static Long toLong(@Nullable String s) {
		// Returns null for non-numeric text or values outside the long range.
		return s != null ? StringsKt.toLongOrNull(s) : null;
	}

}
