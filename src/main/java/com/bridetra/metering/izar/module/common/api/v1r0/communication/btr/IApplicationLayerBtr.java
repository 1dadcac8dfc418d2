package com.bridetra.metering.izar.module.common.api.v1r0.communication.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;

import java.io.IOException;
import java.util.List;

/**
 * organize BTR Communication
 */
public interface IApplicationLayerBtr extends IApplicationLayer {

	/**
	 * Types of BTR devices supported, with different capabilities.
	 */
	enum EnumReceiverType {
		/**
		 * Unknown device
		 */
		UNKNOWN(false, ""),
		/**
		 * Bluetooth receiver without bidirectional communication
		 */
		DM_BTR(false, "Bluetooth Receiver"),
		/**
		 * TW MDC device, bidirectional capable
		 */
		TW_MDC(true, "TW MDC Motion"),
		/**
		 * IZAR RDC device, bidirectional capable
		 */
		DM_RDCMOTION(true, "IZAR RDC Motion");

		/**
		 * Fixed per constant: only TW_MDC and DM_RDCMOTION pass true.
		 */
		private final boolean biDiCapable;

		/**
		 * a string for presentation to the user (user readable name of the device type)
		 */
		private final String deviceName;

		/**
		 *
		 * @param biDiCapable
		 *            capable of bidirectional communication
		 * @param deviceName
		 *            {@link EnumReceiverType#deviceName}
		 */
		private EnumReceiverType(boolean biDiCapable, String deviceName) {
			// Both values are fixed when the constants are created and never change afterwards.
			this.biDiCapable = biDiCapable;
			this.deviceName = deviceName;
		}

		/**
		 * getter for the {@link EnumReceiverType#deviceName}
		 * 
		 * @return the deviceName
		 */
		public final String getDeviceName() {
			// Meant for display; nothing here maps a device name back to a constant.
			return this.deviceName;
		}

		/**
		 * {@link EnumReceiverType#biDiCapable}
		 * 
		 * @return <code>true</code>, if it is capable of BiDi Communication <code>false</code>
		 *         otherwise
		 */
		public final boolean isBiDiCapable() {
			return this.biDiCapable;
		}
	}

	/**
	 * callback for a received frame
	 */
	interface IFrameReceived {
		/**
		 * Deliver the received frame
		 * 
		 * @param rawMessage
		 *            the received frame
		 */
		void onFrame(final RawMessage rawMessage);
	}

	void reset();

	/**
	 * returns the device type of this {@link IApplicationLayerBtr}
	 * 
	 * @return the device type of this {@link IApplicationLayerBtr} {@link EnumReceiverType}
	 */
	EnumReceiverType getDeviceType();

	/**
	 * Declared separately from the stopOpen inherited from IApplicationLayer.
	 */
	void stopOpenBtr();

	void switchOff();

	RawMessage getSingleTelegram() throws IOException;

	List<RawMessage> getTelegrams() throws IOException;

}
