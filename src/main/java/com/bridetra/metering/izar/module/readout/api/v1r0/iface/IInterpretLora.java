package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Interprets LoRa frames for devices of any manufacturer. Manufacturer-specific behaviour comes
 * only from the callables passed in. The three interpretFull overloads differ only in where the
 * data blocks come from: encrypted inside the message, supplied separately already decrypted, or
 * already plain inside the message. Calling without callables passes an empty array. A bare null
 * second argument matches all three overloads and does not compile, so cast it to the intended
 * type. interpretHead takes a RawMessage or its raw bytes.
 */
public interface IInterpretLora {

    /**
     * Interpret full LoRa frame
     * 
     * @param message raw message (HEAD + data blocks encrypted)
     * @param decryptSPI used to decrypt the data portion
     * @param callables decision is made dynamically by the implementation, based on the provided instances of the
     *            {@link IInterpretCallable}s for each manufacturer (MFG) specifically, since this interface is generic
     *            for all LoRa devices of all MFG.
     * 
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI,
            IInterpretCallable... callables);

    /**
     * Interpret full LoRa frame
     * 
     * @param message raw message (HEAD only)
     * @param dataBlocks decrypted data blocks
     * @param callables decision is made dynamically by the implementation, based on the provided instances of the
     *            {@link IInterpretCallable}s for each manufacturer (MFG) specifically, since this interface is generic
     *            for all LoRa devices of all MFG.
     * 
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(RawMessage message,
            List<byte[]> dataBlocks,
            IInterpretCallable... callables);

    /**
     * Interpret full LoRa frame
     * 
     * @param message raw message (HEAD + data blocks decrypted or unencrypted)
     * @param callables decision is made dynamically by the implementation, based on the provided instances of the
     *            {@link IInterpretCallable}s for each manufacturer (MFG) specifically, since this interface is generic
     *            for all LoRa devices of all MFG.
     * 
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(RawMessage message,
            IInterpretCallable... callables);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretHead(RawMessage message);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretHead(byte[] message);

}
