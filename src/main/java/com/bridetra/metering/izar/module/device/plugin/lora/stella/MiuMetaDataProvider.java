/*
 * Answers LoRa metadata questions (sensor type name, unit for a measured dimension, unit for alarm
 * data). It asks a primary provider first and falls back to built-in defaults whenever the primary
 * answers null. The primary is the first ILoraMetaDataProvider among the constructor's callables,
 * or another default instance when none is given. The defaults map index to volume in US gallons,
 * medium temperatures to Fahrenheit and flow rates to US gallons per minute, each with an M-Bus
 * semantic description. Every other question yields null.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ILoraMetaDataProvider;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import tec.uom.se.unit.Units;

public class MiuMetaDataProvider implements ILoraMetaDataProvider
{

    /**
     * Its private constructor means only the enclosing class can create defaults. Sensor type
     * names and alarm units are never supplied here.
     */
    public static final class DefaultMiuMetaDataProvider implements ILoraMetaDataProvider
    {

        private DefaultMiuMetaDataProvider()
        {
        }

        @Override
        public final String getSensorTypeName(final Identifiable identifiable)
        {
            return null;
        }

        @Override
        public final UnitInfo getUnit(final Identifiable identifiable, final Dimension dimension)
        {
            // A null dimension makes this switch throw a NullPointerException.
            switch (dimension)
            {
                case INDEX:
                    return new UnitInfo(-1, AdvUnits.US_GALLON, new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME));
                case MAX_MEDIUM_TEMPERATURE:
                    return new UnitInfo(0, AdvUnits.FAHRENHEIT, 
                            new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE, SemanticValueMBus.EnumFunctionField.MAX));
                // The average has no function field of its own, so it is expressed as an instant
                // flow temperature marked with the AVR extension.
                case AVG_MEDIUM_TEMPERATURE:
                    return new UnitInfo(0, AdvUnits.FAHRENHEIT,
                            new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE, 
                                                  SemanticValueMBus.EnumFunctionField.INSTANT,
                                                  0, 0, SemanticValueMBus.EnumDescriptionExt.AVR));
                case MIN_MEDIUM_TEMPERATURE:
                    return new UnitInfo(0, AdvUnits.FAHRENHEIT, 
                            new SemanticValueMBus(SemanticValueMBus.EnumDescription.FLOW_TEMPERATURE, SemanticValueMBus.EnumFunctionField.MIN));
                // The daily maximum shares the general maximum's unit and semantic description.
                case MAX_FLOW_RATE:
                case MAX_FLOW_RATE_PER_DAY:
                    return new UnitInfo(-2, AdvUnits.US_GALLON.divide(Units.MINUTE),
                            new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME_FLOW, SemanticValueMBus.EnumFunctionField.MAX));
                case MIN_FLOW_RATE:
                case MIN_FLOW_RATE_PER_DAY:
                    return new UnitInfo(-2, AdvUnits.US_GALLON.divide(Units.MINUTE),
                            new SemanticValueMBus(SemanticValueMBus.EnumDescription.VOLUME_FLOW, SemanticValueMBus.EnumFunctionField.MIN));
                // For other dimensions both layers can end up null, and the caller then receives
                // null.
                default:
                    return null;
            }
        }

        @Override
        public final UnitInfo getUnitAlarmData(final long alarmCode, final Identifiable identifiable)
        {
            return null;
        }
    }


    /**
     * Always the built-in defaults, used as the fallback layer.
     */
    private final ILoraMetaDataProvider defaultProvider = new DefaultMiuMetaDataProvider();
    /**
     * Set exactly once in the constructor and never null afterwards.
     */
    private ILoraMetaDataProvider callableProvider;

    public MiuMetaDataProvider(IInterpretCallable... interpretCallables)
    {
        // try to initialise callable provider
        for (IInterpretCallable interpretCallable : interpretCallables)
        {
            // Only the first matching callable is kept, and later providers are ignored. A null
            // varargs array would throw when iterated.
            if (interpretCallable instanceof ILoraMetaDataProvider)
            {
                callableProvider = (ILoraMetaDataProvider) interpretCallable;
                break; // the first provider found is taken
            }
        }
        // if no callable provider was given, we take the default
        if (callableProvider == null)
        {
            // Without a caller provider both layers are defaults, so the fallback simply repeats
            // the same lookup.
            callableProvider = new DefaultMiuMetaDataProvider();
        }
    }

    @Override
    public String getSensorTypeName(Identifiable identifiable)
    {
        // The default layer returns null for sensor types, so the result is non-null only when the
        // caller's provider supplies a name.
        String type = callableProvider.getSensorTypeName(identifiable);
        if (type == null)
        {
            type = defaultProvider.getSensorTypeName(identifiable);
        }
        return type;
    }

    @Override
    public UnitInfo getUnit(Identifiable identifiable, Dimension dimension)
    {
        // For example, if the caller's provider returns null for INDEX, the default supplies US
        // gallons with the VOLUME description.
        UnitInfo info = callableProvider.getUnit(identifiable, dimension);
        if (info == null)
        {
            info = defaultProvider.getUnit(identifiable, dimension);
        }
        return info;
    }

    @Override
    public UnitInfo getUnitAlarmData(long alarmFlags, Identifiable identifiable)
    {
        // The default returns null for alarm data, so any unit here must come from the caller's
        // provider.
        UnitInfo info = callableProvider.getUnitAlarmData(alarmFlags, identifiable);
        if (info == null)
        {
            info = defaultProvider.getUnitAlarmData(alarmFlags, identifiable);
        }
        return info;
    }

}
