package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Interprets HyGroupIrda messages. It offers only a full interpretation, with no head-only variant
 * and no callables.
 */
public interface IInterpretHyGroupIrda {

    /**
     * Interpret full Irda message
     * 
     * @param message raw message (HEAD + data blocks encrypted/decrypted)
     * @param decryptSPI only needed if message is encrypted
     * @return returns structured reading data HEAD + data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI);

}
