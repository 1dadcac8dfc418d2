package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmExportType>. */
public final class DmExportTypeList extends TypeToken<List<DmExportType>> {
}
