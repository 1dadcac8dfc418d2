package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmLogLevel>. */
public final class DmLogLevelListType extends TypeToken<List<DmLogLevel>> {
}
