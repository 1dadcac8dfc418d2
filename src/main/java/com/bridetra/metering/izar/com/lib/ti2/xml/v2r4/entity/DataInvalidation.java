package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token for List<DmExportImportConnector>. */
public final class DataInvalidation extends TypeToken<List<DmExportImportConnector>> {
}
