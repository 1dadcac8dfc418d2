/*
 * Combines two flag sources for one reading: the ReadingFlags that createForReading picks from the
 * reading's frame, and a NumericField. Each getter asks the frame-based flags first, then the
 * NumericField, and finally returns a fixed value, so it never returns null.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Flags given by the reading's defaults take precedence over the given fields.
 */
public final class CompositeReadingFlags extends ReadingFlags {
    private NumericField override;
    private ReadingFlags defaults=null;

    public <T extends AbstractFrameDescMBus> CompositeReadingFlags(NumericField fields, AbstractReadingData<T,ISemanticValue> reading){
        this.override=fields;
        // The frame-based flags are chosen once here. For a frame with no special handling, all of
        // their getters return null, so the NumericField alone decides.
        this.defaults=ReadingFlags.createForReading(reading);
    }

    @Override
    public final Boolean getAccessFlag() {
        if(this.defaults.getAccessFlag()!=null){
            return this.defaults.getAccessFlag();
        }
        if(this.override.getAccessFlag()!=null){
            return this.override.getAccessFlag();
        }
        // Access falls back to FALSE when neither source knows.
        return Boolean.FALSE;
    }

    @Override
    public final Boolean getHealthFlag() {
        if(this.defaults.getHealthFlag()!=null){
            return this.defaults.getHealthFlag();
        }
        if(this.override.getHealthFlag()!=null){
            return this.override.getHealthFlag();
        }
        // Unlike the other two flags, health falls back to TRUE.
        return Boolean.TRUE;
    }

    @Override
    public final Boolean getWarningFlag() {
        if(this.defaults.getWarningFlag()!=null){
            return this.defaults.getWarningFlag();
        }
        if(this.override.getWarningFlag()!=null){
            return this.override.getWarningFlag();
        }
        // Warning falls back to FALSE.
        return Boolean.FALSE;
    }


}
