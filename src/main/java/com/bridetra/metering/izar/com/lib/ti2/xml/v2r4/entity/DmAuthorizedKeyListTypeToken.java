/*
 * Captures the generic type List<DmAuthorizedKey> so Gson can look it up.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DmAuthorizedKeyListTypeToken extends TypeToken<List<DmAuthorizedKey>> { }
