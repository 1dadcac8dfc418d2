/*
 * Subclassing TypeToken keeps List<DmOption> visible as a generic type at runtime.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DmOptionListTypeToken extends TypeToken<List<DmOption>> {
}
