/*
 * Carries the device lifetime reported back for a lifetime get request as a plain int. Decoding
 * extracts RESP_DEVICE_LIFETIME from the device list branch and unwraps it down to the number.
 * Encoding rebuilds the same nesting, int to UINT32 to MINUTE to DEVICE_LIFETIME to the response,
 * and places it under a fresh device management choice.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist;

import com.bridetra.metering.asn1.ti2.DEVICE_LIFETIME;
import com.bridetra.metering.asn1.ti2.MINUTE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DEVICE_LIFETIME;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class DeviceLifetimeResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_DEVICE_LIFETIME> {

	private int deviceLifetime;

	@Override
	public RESP_DEVICE_LIFETIME performExtractFromAsn1(final PDU pdu) {
		final PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = pdu.getMessage().getDevice_management();
		if (deviceManagementType != null) {
			// Returns null when the message has no device management branch; the device_list
			// branch itself is not checked.
			return deviceManagementType.getDevice_list().getResponse_device_lifetime();
		}
		return null;
	}

	@Override
	public void performMappingFromAsn1(final RESP_DEVICE_LIFETIME msg) {
		// Unwraps the response, DEVICE_LIFETIME, MINUTE and UINT32 in turn, then takes intValue of
		// the Long, e.g. an encoded 1440 gives deviceLifetime 1440.
		this.deviceLifetime = msg.getValue().getValue().getValue().getValue().intValue();
	}

	@Override
	public Class<RESP_DEVICE_LIFETIME> getMessageType() {
		return RESP_DEVICE_LIFETIME.class;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType deviceListType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType();
		final RESP_DEVICE_LIFETIME resp_device_lifetime = new RESP_DEVICE_LIFETIME();
		final DEVICE_LIFETIME device_lifetime = new DEVICE_LIFETIME();
		final MINUTE minute = new MINUTE();
		// Widens the int to a Long for UINT32, so deviceLifetime 1440 is written as UINT32 1440.
		minute.setValue(new UINT32(Long.valueOf(this.deviceLifetime)));
		device_lifetime.setValue(minute);
		resp_device_lifetime.setValue(device_lifetime);
		deviceListType.selectResponse_device_lifetime(resp_device_lifetime);
		deviceManagementType.selectDevice_list(deviceListType);
		messageChoice.selectDevice_management(deviceManagementType);
		pdu.setMessage(messageChoice);
	}
}
