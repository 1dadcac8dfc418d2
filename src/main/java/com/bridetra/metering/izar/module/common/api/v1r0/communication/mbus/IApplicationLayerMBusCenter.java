/*
 * Extends the M-Bus layer with operations on a center device. It can identify the center, in full
 * or simple form, as an MBusCenterDevice, and log in with a device key and PIN. It reads and
 * writes the slave device list, with writes taking a task controller. It also sets maintenance
 * mode, M-Bus echo and baud rate.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.TelegramGeneratorException;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;

import java.io.IOException;
import java.util.List;

public interface IApplicationLayerMBusCenter extends IApplicationLayerMBus {

	public boolean getMaintenanceMode() throws IOException;

	public MBusCenterDevice identifyCenter() throws IOException;

	public MBusCenterDevice identifyCenterSimple() throws IOException;

	public void login(String deviceKey, String pin) throws IOException;

	public List<SlaveDevice> readDeviceList() throws IOException;

	public void setICBaudrate(int baudrate) throws TelegramGeneratorException, IOException;

	public void setMaintenanceMode(boolean maintenanceMode) throws IOException;

	public void setMbusEcho(boolean echo) throws IOException;

	public void writeDeviceList(List<SlaveDevice> deviceList, ITaskController taskController) throws IOException;

}
