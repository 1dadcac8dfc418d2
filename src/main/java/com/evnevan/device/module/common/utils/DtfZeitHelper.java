/*
 * Reads and writes a four-byte type F date and time kept in one RAM variable of the generic RAM
 * data. Reads apply a fixed mask to the stored bytes, OR in a fixed pattern and then decode the
 * result as a date or as a time. The write encodes into a zeroed buffer and stores the result with
 * only the mask applied.
 */
package com.evnevan.device.module.common.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

/**
 * DTFZEIT: 4 Byte TYPEF<br>
 * <br>
 * Maske HEX: FFFF1F3F<br>
 * <br>
 * Beim Lesen wird zusätzlich HEX 00002000 aufgeodert.<br>
 * 
 */
public final class DtfZeitHelper<E extends IEnumParameters> {

    public final DatePoint getCorrectedDate(IGenericRamData<E> ramData, E parameter) {
        final HexString value = ramData.getRamVariableValue(parameter);
        // The mask comes first and the OR second, so the OR bits are set in every decoded value,
        // whatever the stored bytes held.
        return HexString.getORValue(HexString.getMasked(value, new HexString("FFFF1F3F")), new HexString("00002000")).getTypeF(false).getDate();
    }
    
    public final TimePoint getCorrectedTime(IGenericRamData<E> ramData, E parameter) {
        final HexString value = ramData.getRamVariableValue(parameter);
        return HexString.getORValue(HexString.getMasked(value, new HexString("FFFF1F3F")), new HexString("00002000")).getTypeF(false).getTime();
    }
    
    public final void setCorrectedDTFZEIT(IGenericRamData<E> ramData, E parameter, DateTimePoint dateTime) {
        final HexString value = new HexString(new byte[4]);
        value.setTypeF(dateTime, false);
        // Only the mask is applied before storing, so the pattern that reads OR in is not written
        // back.
        ramData.setRamVariableValue(parameter, HexString.getMasked(value, new HexString("FFFF1F3F")));
    }
}
