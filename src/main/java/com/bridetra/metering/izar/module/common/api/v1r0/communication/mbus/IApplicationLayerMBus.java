/*
 * Extends the application layer with M-Bus operations. These include selecting a device by
 * identifier, with or without a search reply, and deselecting it. The layer can also identify the
 * device and request data with REQ_UD2. It can write a telegram and collect every reply as raw
 * messages. It can report whether a primary device is selected, and close and onLeave are also
 * declared.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.MBusCommunicationException;

import java.io.IOException;
import java.util.List;

public interface IApplicationLayerMBus extends IApplicationLayer {

	public void close();

	public void deselectDevice();

	public RawMessage identifyDevice() throws IOException;

	public boolean isPrimaryDeviceSelected();

	public void onLeave();

	public RawMessage sendReqUd2() throws MBusCommunicationException, IOException;

	public RawMessage sendSelectDeviceSearch(Identifiable identifiable) throws IOException;

	public void sendSelect(Identifiable identifiable) throws IOException;

	public List<RawMessage> writeAndReadAll(byte[] telegram, Integer... yields) throws IOException;

}
