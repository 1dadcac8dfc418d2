/*
 * Logout request whose LOGOUT element has no content: writing only selects that choice under
 * authentication, and reading maps nothing. The expected reply is read as a
 * UserLevelResponseTelegram, as for login.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.LOGOUT;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class LogoutTelegram extends AbstractTertiaryRequestTelegram<LOGOUT> {

	@Override
	public void performMappingFromAsn1(final LOGOUT ti2Message) {
		// nothing to do
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// The reply is read as a user level, the same response type that LoginTelegram expects.
		return new UserLevelResponseTelegram();
	}

	@Override
	public Class<LOGOUT> getMessageType() {
		return LOGOUT.class;
	}

	@Override
	public LOGOUT performExtractFromAsn1(final PDU message) {
		// Any exception on this getter chain is caught and logged by read(), which then returns
		// false.
		return message.getMessage().getAuthentication().getLogout();
	}

	@Override
	public void performMappingToAsn1(final PDU ti2Message) {
		final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.AuthenticationChoiceType authenticationChoiceType = new PDU.MessageChoiceType.AuthenticationChoiceType();

		// The element carries no fields; selecting this choice alone marks the request.
		final LOGOUT login = new LOGOUT();

		authenticationChoiceType.selectLogout(login);
		messageChoiceType.selectAuthentication(authenticationChoiceType);

		ti2Message.setMessage(messageChoiceType);
	}

	@Override
	public int getType() {
		// Same type value as LoginTelegram.
		return 5;
	}

}
