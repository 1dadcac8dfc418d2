package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A TypeToken for a  List of DmMeterData
 */
public final class MeterDataListToken extends TypeToken<List<DmMeterData>> {
}
