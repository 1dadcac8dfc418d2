package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;

/**
 * Interface for all device operations
 *
 */
public interface IDeviceCommonOperation extends IDeviceOperation {

    /**
     * Setter is needed to inject the device model into any operation!
     *
     * @param model used to access functions, that can't be accessed directly. E.g.
     *              create a new meter.
     */
    public void setDeviceModel(IDeviceModel model);

    /**
     * The model can be accessed using the getter functions!
     *
     * @return the injected device model
     */
    public IDeviceModel getDeviceModel();
}
