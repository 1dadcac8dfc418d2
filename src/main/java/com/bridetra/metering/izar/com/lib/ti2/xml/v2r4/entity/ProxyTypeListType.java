package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmProxyType>. */
public final class ProxyTypeListType extends TypeToken<List<DmProxyType>> {
}
