package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticEvent;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Meter data already interpreted into semantic values and events (for example diagnostics of a
 * device), so it carries no raw frame.
 */
public class IzarSemanticMeterData extends IzarMeterData {

    private final List<IzarSemanticValue> values = new ArrayList<>();

    private final List<IzarSemanticEvent> events = new ArrayList<>();

    public IzarSemanticMeterData(IDataSchema<?> schema) {
        super(schema);
    }

    public void addValue(IzarSemanticValue value) {
        values.add(value);
    }

    public void addEvent(IzarSemanticEvent event) {
        events.add(event);
    }

    public List<IzarSemanticValue> getValues() {
        return values;
    }

    public List<IzarSemanticEvent> getEvents() {
        return events;
    }

    /** No raw data: the values are already interpreted. */
    @Override
    public Collection<byte[]> data() {
        return Collections.emptyList();
    }

    @Override
    public Type getType() {
        return Type.SEMANTIC;
    }
}
