package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmRadioFilterMode>. */
public final class RadioFilterModeListType extends TypeToken<List<DmRadioFilterMode>> {
}
