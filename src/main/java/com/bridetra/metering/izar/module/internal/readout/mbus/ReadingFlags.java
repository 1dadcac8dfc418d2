/*
 * Gives the access, warning and health flags of a reading. Null means the flag is not known.
 * createForReading chooses a subclass from the frame's manufacturer, version and medium, and
 * CompositeReadingFlags falls back to other sources when a getter returns null.
 */
package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ReadingFlags {

    public Boolean getAccessFlag() {
        return null;
    }
    public Boolean getWarningFlag(){
        return null;
    }
    public Boolean getHealthFlag(){
        return null;
    }
    /**
     * Manufacturer codes that get TextField2 unless the DME check below matches first.
     */
    private static final Set<String> knownManufacturers = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
        "HYD","DME","SAP","EWT","SPL"
    )));

    public static final <T extends AbstractFrameDescMBus> ReadingFlags createForReading(AbstractReadingData<T,ISemanticValue> reading){
        T frame = reading.getFrameDescription();
        // This check runs before the set lookup. A DME frame without version 0x80 and medium "08"
        // gets TextField2. A null manufacturer fails both checks.
        if(  StringUtils.equals(frame.getManufacturer(),"DME")
          && frame.getVersion()==0x80
          && StringUtils.equals(frame.getMediumByte(),"08")){
            return new StatusField(frame.getErrorFlagBytes());
        }
        if(knownManufacturers.contains(frame.getManufacturer())){
            // Every other listed manufacturer gets TextField2, whose flags give no information.
            return new TextField2();
        }
        // Unlisted manufacturers get these all-null flags.
        return new ReadingFlags();
    }


}
