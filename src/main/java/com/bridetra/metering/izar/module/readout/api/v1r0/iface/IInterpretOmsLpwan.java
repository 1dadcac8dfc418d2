package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Interprets OMS LPWAN frames. The decryptSPI overload accepts a message whose data blocks are
 * encrypted or already decrypted. The List overload expects a head-only message plus separate
 * blocks. A bare null second argument matches all three interpretFull overloads and does not
 * compile, so cast it. interpretHead reads only the head, from a RawMessage or raw bytes.
 */
public interface IInterpretOmsLpwan {

    /**
     * Interpret full LPWAN frame
     * 
     * @param message raw message (HEAD + data blocks encrypted/decrypted)
     * @param decryptSPI only needed if message is encrypted
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI,
            IInterpretCallable... callables);

    /**
     * Interpret full LPWAN frame
     * 
     * @param message raw message (HEAD only, NO data blocks)
     * @param dataBlocks (data blocks)
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(RawMessage message,
            List<byte[]> dataBlocks,
            IInterpretCallable... callables);

    /**
     * Interpret full LPWAN frame
     * 
     * @param message raw message (HEAD + data blocks encrypted/decrypted)
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(RawMessage message,
            IInterpretCallable... callables);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretHead(RawMessage message);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretHead(byte[] message);

}
