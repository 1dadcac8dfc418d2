package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTimerType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmTimerType>. */
public final class TimerTypeListType extends TypeToken<List<DmTimerType>> {
}
