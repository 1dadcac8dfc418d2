package com.bridetra.metering.izar.module.readout.api.v1r0.iface;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

/**
 * Interprets wireless M-Bus frames. Data blocks can sit inside the message and be decrypted
 * through decryptSPI when encrypted. They can also be passed separately, or be plain inside the
 * message. A bare null second argument to interpretFull matches all three overloads and does not
 * compile. Unlike the other interpreters, it has setWinCeCiFieldMode, a mode that is not a
 * parameter of the interpret calls.
 */
public interface IInterpretMBusRadio {

    /**
     * Interpret full MBus frame
     * 
     * @param message raw message (HEAD + data blocks encrypted)
     * @param decryptSPI only needed if message is encrypted
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(RawMessage message,
            IReadoutDecryptSPI decryptSPI,
            IInterpretCallable... callables);

    /**
     * Interpret full MBus frame
     * 
     * @param message raw message (HEAD only)
     * @param dataBlocks decrypted data blocks
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(RawMessage message,
            List<byte[]> dataBlocks,
            IInterpretCallable... callables);

    /**
     * Interpret full MBus frame
     * 
     * @param message raw message (HEAD + data blocks decrypted or unencrypted)
     * @return returns structured reading data HEAD + decrypted data blocks
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(RawMessage message,
            IInterpretCallable... callables);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretHead(RawMessage message);

    /**
     * Interpret HEAD only
     * 
     * @param message raw message
     * @return returns structured reading data HEAD only
     */
    AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretHead(byte[] message);

    /**
     * Enables or disables the WinCE CI field mode.
     */
    public void setWinCeCiFieldMode(boolean mode);
}
