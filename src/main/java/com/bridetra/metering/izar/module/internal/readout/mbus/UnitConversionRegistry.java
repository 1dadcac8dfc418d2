package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Registry which contains various converters for MBus data fields, selected
 * by unit name. A converter may change the unit as well as other properties
 * of the field.
 * 
 * 
 * @see MBusDataField
 */
public final class UnitConversionRegistry {

    public static final UnitConversionRegistry INSTANCE = new UnitConversionRegistry();

    /**
     * Keys must be stored trimmed and upper-case, because lookups are normalised that way.
     */
    private final Map<String, UnitConversion> converters;

    /**
     * Only this class can create instances of this class.
     */
    private UnitConversionRegistry() {
        converters = new HashMap<String, UnitConversion>();
        converters.put("IGAL", new UnitConversion() {
            @Override
            public final void apply( final MBusDataField field ) {
                // addUnit multiplies onto any unit the field already has, rather than replacing
                // it.
                field.addUnit(AdvUnits.IMP_GALLON);
                // Keeps the existing extensions and changes only the description. This works
                // because getDescriptionExts passes a copy into a method that clears the list
                // first.
                field.setDescriptionWithExts(EnumDescription.VOLUME, field.getDescriptionExts());
            }
        });
        converters.put("%RH", new UnitConversion() {
            @Override
            public final void apply( final MBusDataField field ) {
                field.addUnit(AdvUnits._RH);
                field.setDescriptionWithExts(EnumDescription.REL_HUMIDITY, field.getDescriptionExts());
            }
        });
        converters.put("PSIG", new UnitConversion() {
            @Override
            public final void apply( final MBusDataField field ) {
                field.addUnit(AdvUnits.PSIG);
                // Only the unit and data type change here. The description is left as it was.
                field.setDataType(EnumDataType.QUANTITY);
            }
        });
    }

    /**
     * Applies the converters registered for the provided name if there is any.
     * 
     * @param uName
     *            unit name
     * @param field
     *            MBus data field to be modified
     */
    public final void applyConversion( final String uName, final MBusDataField field ) {
        // A null or blank name becomes "", which has no entry, so the field is left unchanged.
        // Locale.US keeps the upper-casing independent of the default locale, so " igal " finds
        // "IGAL".
        final UnitConversion conversion = converters.get(StringUtils.trimToEmpty(uName).toUpperCase(Locale.US));
        if (conversion != null) {
            conversion.apply(field);
        }
    }

    public static interface UnitConversion {
        void apply( final MBusDataField field );
    }
}
