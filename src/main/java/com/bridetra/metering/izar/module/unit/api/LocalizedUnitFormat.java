package com.bridetra.metering.izar.module.unit.api;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.format.SimpleUnitFormat;

/**
 * The unit formatter AdvUnits keeps per locale: labels given to it win, every other unit is
 * written as the shared {@link SimpleUnitFormat#getInstance()} writes it (with AdvUnits' labels).
 */
public class LocalizedUnitFormat extends SimpleUnitFormat.DefaultFormat {

    private final Locale locale;
    private final Map<Unit<?>, String> labels = new HashMap<>();

    public LocalizedUnitFormat(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean isLocaleSensitive() {
        return true;
    }

    @Override
    public void label(Unit<?> unit, String label) {
        super.label(unit, label);
        labels.put(unit, label);
    }

    @Override
    public Appendable format(Unit<?> unit, Appendable appendable) throws IOException {
        final String label = labels.get(unit);
        if (label != null) {
            return appendable.append(label);
        }
        return SimpleUnitFormat.getInstance().format(unit, appendable);
    }
}
