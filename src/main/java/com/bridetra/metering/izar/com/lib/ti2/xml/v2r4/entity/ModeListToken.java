package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a list of {@link DmFtpMode}. */
public final class ModeListToken extends TypeToken<List<DmFtpMode>> {
}
