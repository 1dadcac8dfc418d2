package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a list of {@link DmEventList}. */
public final class EventListTypeToken extends TypeToken<List<DmEventList>> {
}
