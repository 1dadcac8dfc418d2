/*
 * Converts a wireless M-Bus command transaction record into the module's generic command
 * transaction result, copying the transaction id, completion time, outcome codes and response
 * type, then turning each recorded frame into a result frame with its direction, payload, signal
 * reading, repetition, schedule state and type.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.dmsresponse2;

import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResultFrame;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarTransactionResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarTransactionResultMBus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarCommandTransactionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarResponseType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MBusResultMapper {

    private static final Logger LOG = LoggerFactory.getLogger("a");

    private MBusResultMapper() {

    }
    
    public static IzarCommandTransactionResult convertMBusResult(DmWMBusCTR ctr) {
        IzarCommandTransactionResult r;

        LOG.debug("Found MBus CommandTransactionResult.");
        r = new IzarCommandTransactionResult(EnumIzarCommandTransactionType.M_BUS, ctr.getTransactionId());
        // The generic result is matched by enum constant name, so Enum.valueOf throws
        // IllegalArgumentException if IzarTransactionResult has no constant with that name.
        r.complete(ctr.getGeneric().getCompletionTime(), IzarTransactionResult.valueOf(ctr.getGeneric().getResult().name()));
        
        r.setProtocol("wMBus");
        // The protocol-specific outcome and the extra "genericResult" entry are added only when an
        // M-Bus result is present; otherwise only the generic result passed to complete is
        // recorded.
        if (ctr.getResult() != null) {
            r.setProtocolSpecificResult(IzarTransactionResultMBus.valueOf(ctr.getResult().name()));
        	r.addAdditionalData("genericResult", ctr.getGeneric().getResult().name());
        }
        r.setResponseType(ParsingUtils.convert(ctr.getGeneric().getResponseType(), EnumIzarResponseType.class));
        
        for (DmWMBusFrame frame : ctr.getFrames().getFrame()) {
            // Only DmDirection.UL becomes RX; every other value, null included, becomes TX.
            IzarCommandTransactionResultFrame.Direction dir = frame.getDirection() == DmDirection.UL ? IzarCommandTransactionResultFrame.Direction.RX : IzarCommandTransactionResultFrame.Direction.TX;
            IzarCommandTransactionResultFrame f = new IzarCommandTransactionResultFrame(frame.getTs(), dir);

            if (frame.getData() != null) {
                // Surrounding whitespace is trimmed before the payload is wrapped as a HexString.
                f.setData(new HexString(frame.getData().trim()));
            }
            
            // RSSI wins over SNR: with rssi -80 and snr 5 the frame gets "RSSI" and -80, SNR is
            // used only when RSSI is null, and with both null no reception type or value is set.
            if (frame.getRssi() == null) {
            	if (frame.getSnr() != null) {
            		f.setRecType("SNR");
            		f.setRecVal(frame.getSnr());
            	}
            }
            else {
        		f.setRecType("RSSI");
        		f.setRecVal(frame.getRssi());
            }
            f.setRepetition(ParsingUtils.convert(frame.getRepeated(), IzarCommandTransactionResultFrame.Repetition.class));
            f.setScheduleState(ParsingUtils.convert(frame.getSchedState(), IzarCommandTransactionResultFrame.ScheduleState.class));

            if (frame.getType() != null) {
                // The frame type is stored as its enum constant name.
                f.setType(frame.getType().name());
            }
            
            r.addFrame(f);
        }
        
        return r;
    }
}
