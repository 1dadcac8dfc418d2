package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmNtpKeyType>. */
public final class NtpKeyTypeListType extends TypeToken<List<DmNtpKeyType>> {
}
