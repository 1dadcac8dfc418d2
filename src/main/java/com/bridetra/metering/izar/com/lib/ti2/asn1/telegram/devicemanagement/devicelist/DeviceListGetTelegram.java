/*
 * Requests the device list by placing an empty GET_DEVICES under the device list choice of a new
 * device management message, with type value 0x00. Because the list is streamed, the request marks
 * itself as a stream telegram and names DeviceListResponseTelegram as the reply. Each response
 * carries one device and its stream position. Decoding only extracts the element, as there is no
 * payload.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist;

import com.bridetra.metering.asn1.ti2.GET_DEVICES;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * To read the current device list (GET_DEVICES) the get message is added to a
 * device management message.
 */
public final class DeviceListGetTelegram extends AbstractTertiaryRequestTelegram<GET_DEVICES> {

	@Override
	public void performMappingFromAsn1(final GET_DEVICES msg) {
		// nothing to do
	}

	@Override
	public GET_DEVICES performExtractFromAsn1(final PDU pdu) {
		// No null checks are made along the chain, so the PDU must hold a device list management
		// message.
		return pdu.getMessage().getDevice_management().getDevice_list().getGet_devices();
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType deviceListType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType();
		// The inner choice is filled first, then device management, then the message is set on the
		// PDU; each level selects exactly one alternative.
		deviceListType.selectGet_devices(new GET_DEVICES());
		deviceManagementType.selectDevice_list(deviceListType);
		messageChoice.selectDevice_management(deviceManagementType);
		pdu.setMessage(messageChoice);
	}

	@Override
	public int getType() {
		return 0x00;
	}

	@Override
	public Class<GET_DEVICES> getMessageType() {
		return GET_DEVICES.class;
	}

	/**
	 * The device list is answered in several packages, one device each.
	 */
	@Override
	public boolean isStreamTelegram() {
		return true;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new DeviceListResponseTelegram();
	}

}
