/*
 * Holds the main cellular modem interface settings in a response telegram: SIM PIN, APN, user name
 * and password, each starting as an empty string. performMappingFromAsn1 copies them out of a
 * decoded response, and it overwrites only the parts that are present in that response.
 * performMappingToAsn1 builds the response again and leaves out each optional part whose string is
 * empty. An empty APN drops the whole access point, and an empty user name drops the
 * authentication along with the password. Exposes its four fields through Lombok getters and
 * setters, so callers set them before encoding or read them after decoding.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.CELL_ACCESS_POINT;
import com.bridetra.metering.asn1.ti2.CELL_MODEM_INTERFACE;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_CELL_MODEM_INTERFACE_MAIN;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

public final class CellModemInterfaceMainResponseTelegram extends
		AbstractTertiaryResponseTelegram<RESP_CELL_MODEM_INTERFACE_MAIN> {

	@Getter
	@Setter
	private String simPin = "";

	@Getter
	@Setter
	private String apn = "";

	@Getter
	@Setter
	private String username = "";

	@Getter
	@Setter
	private String password = "";

	@Override
	public final RESP_CELL_MODEM_INTERFACE_MAIN performExtractFromAsn1(final PDU pdu) {
		return pdu.getMessage().getNetwork().getCellular_modem_interface().getResponse_cellular_modem_interface_main();
	}

	@Override
	public final void performMappingFromAsn1(final RESP_CELL_MODEM_INTERFACE_MAIN asn1Value) {
		final CELL_MODEM_INTERFACE cellular_modem_interface = asn1Value.getValue();
		// The SIM PIN is stored as returned and is not passed through UTF8StringUtils, unlike the
		// other three fields.
		simPin = cellular_modem_interface.getSim_pin();

		final CELL_ACCESS_POINT access_point = cellular_modem_interface.getAccess_point();
		// With no access point, apn, username and password keep whatever values they already had;
		// on a new instance these are empty strings.
		if (access_point != null) {
			apn = UTF8StringUtils.decode(access_point.getName());

			// authentication and password are optional
			final AUTHENTICATION authentication = access_point.getAuthentication();
			if (authentication != null) {
				if (authentication.getPassword() != null) {
					password = UTF8StringUtils.decode(authentication.getPassword().getValue());
				}
				// The user name is decoded whenever authentication exists, but the password is
				// decoded only if its own element is present.
				username = UTF8StringUtils.decode(authentication.getUser());
			}
		}
	}

	@Override
	public final Class<RESP_CELL_MODEM_INTERFACE_MAIN> getMessageType() {
		return RESP_CELL_MODEM_INTERFACE_MAIN.class;
	}

	@Override
	public final void performMappingToAsn1(final PDU targetAsn1Value) {
		final CELL_MODEM_INTERFACE celAsn1 = new CELL_MODEM_INTERFACE();
		celAsn1.setSim_pin(simPin);

		// isNotEmpty is false for both null and "". For example, apn "" with username "u" produces
		// no access point, so the user name is not sent.
		if (StringUtils.isNotEmpty(apn)) {
			final CELL_ACCESS_POINT celAccPointAsn1 = new CELL_ACCESS_POINT();
			// The APN is wrapped with the UTF8_STRING constructor, while the user name and
			// password go through UTF8StringUtils.encode.
			celAccPointAsn1.setName(new UTF8_STRING(apn));
			celAsn1.setAccess_point(celAccPointAsn1);

			if (StringUtils.isNotEmpty(username)) {
				final AUTHENTICATION authAsn1 = new AUTHENTICATION();
				celAccPointAsn1.setAuthentication(authAsn1);
				authAsn1.setUser(UTF8StringUtils.encode(username));
				if (StringUtils.isNotEmpty(password)) {
					// This local variable shadows the password field, which is why the field is
					// read through this.password.
					final PASSWORD password = new PASSWORD();
					password.setValue(UTF8StringUtils.encode(this.password));
					authAsn1.setPassword(password);
				}
			}
		}
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final Cellular_modem_interfaceChoiceType cellularModemInterface = new PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType();
		final RESP_CELL_MODEM_INTERFACE_MAIN responseCellularModemInterfaceMain = new RESP_CELL_MODEM_INTERFACE_MAIN();
		// The settings are wrapped in the response value before that value is placed into the
		// choice chain below.
		responseCellularModemInterfaceMain.setValue(celAsn1);

		cellularModemInterface.selectResponse_cellular_modem_interface_main(responseCellularModemInterfaceMain);
		networkChoice.selectCellular_modem_interface(cellularModemInterface);
		message.selectNetwork(networkChoice);
		targetAsn1Value.setMessage(message);
	}

}
