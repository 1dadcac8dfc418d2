/*
 * Response carrying a user level. Reading maps the received TI2 value to a UserLevel through
 * searchById, and writing puts the current level into RESP_USER_LEVEL. It takes the rest of its
 * behaviour from the response base class: type 2, and no stream info, so it is never a stream
 * telegram and always counts as the last package.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_USER_LEVEL;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class UserLevelResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_USER_LEVEL> {
	@Getter
	@Setter
	private UserLevel userLevel = UserLevel.USERLEVEL_NONE;

	@Override
	public void performMappingFromAsn1(final RESP_USER_LEVEL ti2Message) {
		// Unwraps the element and then its inner value before the lookup.
		this.userLevel = UserLevel.searchById(ti2Message.getValue().getValue());
	}

	@Override
	public Class<RESP_USER_LEVEL> getMessageType() {
		return RESP_USER_LEVEL.class;
	}

	@Override
	public RESP_USER_LEVEL performExtractFromAsn1(final PDU message) {
		// LoginTelegram and LogoutTelegram both return this class from
		// getExpectedResponseTelegram.
		return message.getMessage().getAuthentication().getResponse_user_level();
	}

	@Override
	public void performMappingToAsn1(final PDU ti2Message) {
		final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.AuthenticationChoiceType authenticationChoiceType = new PDU.MessageChoiceType.AuthenticationChoiceType();
		final RESP_USER_LEVEL responseUserLevel = new RESP_USER_LEVEL();
		// Writes the level in its TI2 form, the form that searchById maps back when reading.
		responseUserLevel.setValue(userLevel.getTi2UserLevel());
		authenticationChoiceType.selectResponse_user_level(responseUserLevel);
		messageChoiceType.selectAuthentication(authenticationChoiceType);

		ti2Message.setMessage(messageChoiceType);
	}
}
