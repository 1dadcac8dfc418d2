package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * An extension for Gson to use ListType (list of DmData)
 */
public final class DmDataListTypeToken extends TypeToken<List<DmData>> {
}
