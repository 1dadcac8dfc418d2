/*
 * Builds and reads the request that writes the main cellular modem interface settings, using the
 * same four strings as the response telegram. Setters fill the APN, user name, password and SIM
 * PIN. performMappingToAsn1 then nests them into a SET value under the cellular modem interface,
 * network and message choices of the PDU. Decoding does the reverse and keeps the current value of
 * any optional part that is absent. The device confirms the write with an AckTelegram rather than
 * returning the settings, and getType reports 1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.CELL_ACCESS_POINT;
import com.bridetra.metering.asn1.ti2.CELL_MODEM_INTERFACE;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType;
import com.bridetra.metering.asn1.ti2.SET_CELL_MODEM_INTERFACE_MAIN;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

import org.apache.commons.lang3.StringUtils;

public final class CellModemInterfaceMainSetTelegram extends
		AbstractTertiaryRequestTelegram<SET_CELL_MODEM_INTERFACE_MAIN> {

	/**
	 * Each of these four fields defaults to "", so an encode done before any setter is called
	 * still sends an empty SIM PIN and no access point.
	 */
	@Setter
	@Getter
	private String apn = "";

	@Setter
	@Getter
	private String username = "";

	@Setter
	@Getter
	private String password = "";

	@Setter
	@Getter
	private String simPin = "";

	@Override
	public final SET_CELL_MODEM_INTERFACE_MAIN performExtractFromAsn1(final PDU pdu) {
		return pdu.getMessage().getNetwork().getCellular_modem_interface().getSet_cellular_modem_interface_main();
	}

	@Override
	public final void performMappingFromAsn1(final SET_CELL_MODEM_INTERFACE_MAIN asn1Value) {
		final CELL_MODEM_INTERFACE cellular_modem_interface = asn1Value.getValue();
		// Stored as returned, without UTF8 decoding.
		simPin = cellular_modem_interface.getSim_pin();

		final CELL_ACCESS_POINT access_point = cellular_modem_interface.getAccess_point();
		// When the access point is missing, apn, username and password are not reset, so a reused
		// instance keeps values from an earlier decode.
		if (access_point != null) {
			apn = UTF8StringUtils.decode(access_point.getName());

			// authentication and password are optional
			final AUTHENTICATION authentication = access_point.getAuthentication();
			if (authentication != null) {
				if (authentication.getPassword() != null) {
					// The password is decoded only when the optional password element exists
					// inside authentication.
					password = UTF8StringUtils.decode(authentication.getPassword().getValue());
				}
				// The user name is read whenever authentication exists, and it is taken as present
				// there.
				username = UTF8StringUtils.decode(authentication.getUser());
			}
		}
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A set request is answered only with a confirmation, so the expected response carries no
		// settings.
		return new AckTelegram();
	}

	@Override
	public final Class<SET_CELL_MODEM_INTERFACE_MAIN> getMessageType() {
		return SET_CELL_MODEM_INTERFACE_MAIN.class;
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final void performMappingToAsn1(final PDU targetAsn1Value) {
		final CELL_MODEM_INTERFACE celAsn1 = new CELL_MODEM_INTERFACE();
		celAsn1.setSim_pin(simPin);

		// Optional parts are nested and each one depends on its parent. With apn "net", username
		// "" and password "p", only the access point name is sent and the password is dropped.
		if (StringUtils.isNotEmpty(apn)) {
			final CELL_ACCESS_POINT celAccPointAsn1 = new CELL_ACCESS_POINT();
			celAccPointAsn1.setName(new UTF8_STRING(apn));
			celAsn1.setAccess_point(celAccPointAsn1);

			if (StringUtils.isNotEmpty(username)) {
				final AUTHENTICATION authAsn1 = new AUTHENTICATION();
				// The authentication is attached before it is filled in. This works because the
				// access point holds a reference to the same object that is then set.
				celAccPointAsn1.setAuthentication(authAsn1);
				authAsn1.setUser(UTF8StringUtils.encode(username));

				if (StringUtils.isNotEmpty(password)) {
					// This local shadows the field, so the password text comes from this.password.
					final PASSWORD password = new PASSWORD();
					password.setValue(UTF8StringUtils.encode(this.password));
					authAsn1.setPassword(password);
				}
			}
		}
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final Cellular_modem_interfaceChoiceType cellularModemInterface = new PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType();
		final SET_CELL_MODEM_INTERFACE_MAIN setCellularModemInterfaceMain = new SET_CELL_MODEM_INTERFACE_MAIN();
		setCellularModemInterfaceMain.setValue(celAsn1);

		// The SET value is selected at the innermost choice, and the chain is wrapped outward up
		// to the PDU message.
		cellularModemInterface.selectSet_cellular_modem_interface_main(setCellularModemInterfaceMain);
		networkChoice.selectCellular_modem_interface(cellularModemInterface);
		message.selectNetwork(networkChoice);
		targetAsn1Value.setMessage(message);
	}

}
