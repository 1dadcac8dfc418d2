package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a list of {@link DmDeviceType}. */
public final class DeviceTypeListTypeToken extends TypeToken<List<DmDeviceType>> {
}
