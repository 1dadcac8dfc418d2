package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Interprets wired M-Bus frames. The three interpretFull overloads differ in where the data blocks
 * come from. They are either inside the message with decryptSPI for encrypted ones, passed
 * separately as decrypted blocks, or plain inside the message. A bare null second argument matches
 * all three overloads and does not compile. interpretHead parses only the head, from a RawMessage
 * or raw bytes.
 */
public interface IInterpretMBusWired {

    /**
     * Interpret full MBus frame (wired)
     * 
     * @param message raw message (HEAD + data blocks encrypted)
     * @param decryptSPI only needed if the message is encrypted
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI,
            IInterpretCallable... callables);

    /**
     * Interpret full MBus frame
     * 
     * @param message raw message (HEAD only)
     * @param dataBlocks decrypted data blocks
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(RawMessage message,
            List<byte[]> dataBlocks,
            IInterpretCallable... callables);

    /**
     * Interpret full MBus frame
     * 
     * @param message raw message (HEAD + data blocks decrypted or unencrypted)
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(RawMessage message,
            IInterpretCallable... callables);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretHead(RawMessage message);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretHead(byte[] message);

}
