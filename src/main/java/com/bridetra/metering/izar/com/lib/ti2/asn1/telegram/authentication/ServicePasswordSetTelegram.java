/*
 * Request that sets the service password. The password string travels UTF-8 encoded in a PASSWORD,
 * which is wrapped in SET_SVC_PWD under the authentication choice. Reading decodes the same path
 * back into servicePassword, and an AckTelegram is the expected reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_SVC_PWD;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

public final class ServicePasswordSetTelegram extends AbstractTertiaryRequestTelegram<SET_SVC_PWD> {

	@Getter
	@Setter
	private String servicePassword;

	@Override
	public void performMappingFromAsn1(final SET_SVC_PWD ti2Message) {
		this.servicePassword = UTF8StringUtils.decode(ti2Message.getValue().getValue());
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// The reply is a plain acknowledgement, not a user level as for login.
		return new AckTelegram();
	}

	@Override
	public Class<SET_SVC_PWD> getMessageType() {
		return SET_SVC_PWD.class;
	}

	@Override
	public SET_SVC_PWD performExtractFromAsn1(final PDU message) {
		// If the PDU holds another message, any exception on this chain is caught by read(), which
		// returns false.
		return message.getMessage().getAuthentication().getSet_service_password();
	}

	@Override
	public void performMappingToAsn1(final PDU ti2Message) {
		final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.AuthenticationChoiceType authenticationChoiceType = new PDU.MessageChoiceType.AuthenticationChoiceType();

		final SET_SVC_PWD setServicePassword = new SET_SVC_PWD();
		final PASSWORD password = new PASSWORD();
		// Encoded just before wrapping, so the current field value at write time is what gets
		// sent.
		password.setValue(UTF8StringUtils.encode(servicePassword));
		setServicePassword.setValue(password);

		authenticationChoiceType.selectSet_service_password(setServicePassword);
		messageChoiceType.selectAuthentication(authenticationChoiceType);

		ti2Message.setMessage(messageChoiceType);
	}

	@Override
	public int getType() {
		// Type 1 is shared with the system and user password telegrams.
		return 1;
	}

}
