package com.bridetra.metering.izar.module.osintegration.android;

import android.app.Activity;
import android.util.Log;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IPhysicalConnectionFactoryService;
import com.bridetra.metering.izar.module.osintegration.pc.socket.SocketWriterReaderImpl;

/**
 * Default implementation.
 *
 */
public class ConnectionFactoryServiceImpl implements IPhysicalConnectionFactoryService {

	/**
	 * Held as Object. Bluetooth creation casts it to Activity, so any other non-null type throws
	 * ClassCastException there.
	 */
	private Object context;

	/**
	 * Creates a service client for bluetooth.
	 *
	 * @return bluetooth implementation of {@link IPhysicalWriterReader}
	 */
	private IPhysicalWriterReader createPhysicalBtService() {
		// Every call makes a new instance with the context current at that moment. A later
		// setContext does not reach instances already created.
		IPhysicalWriterReader ret = new BtWriterReaderDroidImpl();
		((BtWriterReaderDroidImpl) ret).setCurrentActivity((Activity) context);
		return ret;
	}

	/**
	 * @return null
	 */
	@Override
	public IPhysicalWriterReader createPhysicalAmberStickService() {
		return null;
	}

	/**
	 * @return bluetooth service.
	 */
	@Override
	public IPhysicalWriterReader createPhysicalHygroupIrdaService() {
		// The Hygroup IrDA, BTR and PRIOS services all return this same bluetooth implementation.
		return createPhysicalBtService();
	}

	/**
	 * @return the implementation for the configured physical layer, or null if none fits
	 */
	@Override
	public IPhysicalWriterReader createPhysicalService(ConfigurationCommunicationSettings configurationCommunicationSettings) {
		// Create implementation dependent on physical layer type.

		if (configurationCommunicationSettings.getPhysicalLayer() == EnumPhysicalLayer.BLUETOOTH) {
			return createPhysicalBtService();
		} else if (configurationCommunicationSettings.getPhysicalLayer() == EnumPhysicalLayer.NFC) {
			return new NfcWriterReaderDroidImpl();
		} else if (configurationCommunicationSettings.getPhysicalLayer() == EnumPhysicalLayer.ETHERNET) {
			return new SocketWriterReaderImpl();
		} else if (configurationCommunicationSettings.getPhysicalLayer() == EnumPhysicalLayer.NATIVE) {
			// NATIVE fails with an exception rather than returning null.
			throw new IllegalArgumentException("'NATIVE' communication is only possible on Windows platform");
		}
		// Any other layer yields null, so callers must check the result.
		Log.e("BT", "Did not create a physical layer");
		return null;
	}

	/**
	 * @return null
	 */
	@Override
	public IPhysicalWriterReader createPhysicalUsbHidService() {
		return null;
	}

	/**
	 * @return bluetooth service.
	 */
	@Override
	public IPhysicalWriterReader createPhysicalBtrService() {
		return createPhysicalBtService();
	}

	/**
	 * @return bluetooth service.
	 */
	@Override
	public IPhysicalWriterReader createPhysicalPriosService() {
		return createPhysicalBtService();
	}

	/**
	 * Sets the context; bluetooth services expect an {@link Activity}.
	 */
	@Override
	public void setContext(Object context) {
		this.context = context;
	}
}
