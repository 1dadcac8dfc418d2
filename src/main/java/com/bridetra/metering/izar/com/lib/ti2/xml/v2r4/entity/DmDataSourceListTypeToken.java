package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List&lt;{@link DmDataSource}&gt; type token implementation.
 */
public final class DmDataSourceListTypeToken
    extends TypeToken<List<DmDataSource>> {}
