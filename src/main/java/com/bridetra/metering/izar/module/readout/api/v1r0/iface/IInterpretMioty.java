package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Interprets Mioty frames, with the same overload set as the other interpreters. interpretFull
 * takes the data blocks inside the message, decrypting through decryptSPI when needed, or as a
 * separate decrypted list, or plain inside the message. A bare null second argument is ambiguous
 * between these overloads and does not compile. Omitted callables arrive as an empty array.
 */
public interface IInterpretMioty {

    /**
     * Interpret full Mioty frame
     * 
     * @param message raw message (HEAD + data blocks encrypted)
     * @param decryptSPI only needed if the message is encrypted
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI,
            IInterpretCallable... callables);

    /**
     * Interpret full Mioty frame
     * 
     * @param message raw message (HEAD only)
     * @param dataBlocks decrypted data blocks
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(RawMessage message,
            List<byte[]> dataBlocks,
            IInterpretCallable... callables);

    /**
     * Interpret full Mioty frame
     * 
     * @param message raw message (HEAD + data blocks decrypted or unencrypted)
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(RawMessage message,
            IInterpretCallable... callables);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretHead(RawMessage message);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretHead(byte[] message);
}
