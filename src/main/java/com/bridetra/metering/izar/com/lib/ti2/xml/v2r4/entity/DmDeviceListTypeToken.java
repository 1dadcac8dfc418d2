package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * An extension for Gson to use ListType (list of DmDevice)
 */
public final class DmDeviceListTypeToken extends TypeToken<List<DmDevice>> {
}
