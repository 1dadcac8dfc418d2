package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a list of {@link TransformType}. */
public final class TransformListTypeToken extends TypeToken<List<TransformType>> {
}
