package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

/**
 * Raw DIB and VIB bytes of one data record.
 */
public interface IDibVib {

    /**
     * used to extract the dib
     * 
     * @return dib information of the given FrameDesc and its DataRecord
     */
    byte[] getDib();

    /**
     * used to extract the vib
     * 
     * @return vib information of the given FrameDesc and its DataRecord
     */
    byte[] getVib();

}
