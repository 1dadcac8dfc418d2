/*
 * Declares the contract for interpreting readout frame data. It has methods to start and stop the
 * service, methods that reload device definitions and status mappings from supplied streams, and
 * getters that each return an interpreter for one transport or protocol family. Implementations
 * are found through ServiceLoader by the service holder classes in this package.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0;

import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretHyGroupIrda;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.InterpretMarker;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.marker.ReadoutMarker;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface of the InterpretSPI. Use text based readout configuration file to perform semantic interpret on the
 * frame-data.
 */
public interface IReadoutInterpretSPI {

    /**
     * terminate interpret service.
     * 
     * @throws IOException -
     */
    public void shutdown() throws IOException;

    /**
     * initialize interpret service.
     * 
     * @throws IOException -
     */
    public void init() throws IOException;

    /**
     * 
     * @param flUrl -
     * @throws IOException -
     */
    public void refreshDeviceDefinitions(InputStream flUrl) throws IOException;

    /**
     * @param flUrl -
     * @throws IOException -
     */
    public void refreshStatusMappings(InputStream flUrl) throws IOException;

    /**
     * Each abstract getter below returns the interpreter for one frame source, and every
     * implementation must provide it.
     */
    public IInterpretMBusWired getInterpretMBusWired();

    public IInterpretMBusRaw getInterpretMBusRaw();

    public IInterpretMioty getInterpretMioty();

    public InterpretMarker getInterpretManual();

    public IInterpretHyGroupIrda getInterpretHyGroupIrda();

    public IInterpretMBusRadio getInterpretMBusRadio();

    /**
     * This is the only getter with a default body. Implementations that don't override it return
     * null, so callers must check the result before using it.
     */
    public default IInterpretOmsLpwan getInterpretOmsLpwan()
    {
        return null;
    }

    public IInterpretLora getInterpretLora();

    public ReadoutMarker getSpdeAddrManager();

}
