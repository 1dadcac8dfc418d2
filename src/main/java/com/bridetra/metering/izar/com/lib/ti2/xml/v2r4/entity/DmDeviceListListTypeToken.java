package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List&lt;{@link DmDeviceList}&gt; type token implementation.
 */
public final class DmDeviceListListTypeToken
    extends TypeToken<List<DmDeviceList>> {}
