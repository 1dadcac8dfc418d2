package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<ReferenceType>. */
public final class ReferenceTypeListTypeToken extends TypeToken<List<ReferenceType>> {
}
