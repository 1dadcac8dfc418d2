/*
 * Mutable holder describing a device: manufacturer name, medium category, meter name and a list of
 * main semantic values, each set and read through plain accessors with no checks.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;

public class DeviceDesc {
    private String manufacturerName;

    private EnumDeviceCategory deviceMedium;

    /**
     * Final, like setMeterName, so subclasses cannot change how the meter name is read or written.
     */
    public final String getMeterName() {
        return meterName;
    }

    private String meterName;

    private List<ISemanticValue> mainSemantic;

    public EnumDeviceCategory getDeviceMedium() {
        return deviceMedium;
    }

    /**
     * Returns the stored list itself, so caller changes show here; null until set.
     */
    public List<ISemanticValue> getMainSemantic() {
        return mainSemantic;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }


    public final void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public void setDeviceMedium(EnumDeviceCategory deviceMedium) {
        this.deviceMedium = deviceMedium;
    }

    public void setMainSemantic(List<ISemanticValue> mainSemantic) {
        this.mainSemantic = mainSemantic;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

}
