/*
 * Adapts PluginService's static conversion helpers to a Function so stream map calls can turn
 * reader models and database entities into plugin API objects. The kind fixed at construction
 * picks the conversion, and the service is passed through as the instance that does the
 * converting.
 */
package com.norvezo.common.api;

import app.db.ReadExtraEntity;

import com.norvezo.common.model.HistoricalRead;
import com.norvezo.common.model.MeterBrand;
import com.norvezo.common.model.MeterSize;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.reader.db.LocationCodeEntity;

import java.util.function.Function;

public final class PluginConverter implements Function {
    /**
     * Kind 0 converts surveys, 1 historical reads, 2 meter brands, 3 meter sizes and 4 location
     * codes, and any other value converts read extras.
     */
    public final int kind;
    public final PluginService service;

    public PluginConverter(PluginService pluginService, int kind) {
        this.kind = kind;
        this.service = pluginService;
    }

    @Override // java.util.function.Function
    public final Object apply(Object item) {
        switch (this.kind) {
            case 0:
                // Each cast throws ClassCastException if the stream element does not match the
                // type that the kind expects.
                return PluginService.convertSurvey(this.service, (RDCSurvey) item);
            case 1:
                return PluginService.convertHistoricalRead(this.service, (HistoricalRead) item);
            case 2:
                return PluginService.convertMeterBrand(this.service, (MeterBrand) item);
            case 3:
                return PluginService.convertMeterSize(this.service, (MeterSize) item);
            case 4:
                return PluginService.convertLocationCode(this.service, (LocationCodeEntity) item);
            default:
                return PluginService.convertReadExtras(this.service, (ReadExtraEntity) item);
        }
    }
}
