/*
 * Request that sets the system password. The string is UTF-8 encoded into a PASSWORD and placed in
 * SET_SYS_PWD under the authentication choice when writing. Reading reverses that path into
 * systemPassword, and an AckTelegram is the expected reply.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_SYS_PWD;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

public final class SystemPasswordSetTelegram extends AbstractTertiaryRequestTelegram<SET_SYS_PWD> {

	@Getter
	@Setter
	private String systemPassword;

	@Override
	public void performMappingFromAsn1(final SET_SYS_PWD ti2Message) {
		this.systemPassword = UTF8StringUtils.decode(ti2Message.getValue().getValue());
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// An acknowledgement answers this request, as for the other password-setting telegrams.
		return new AckTelegram();
	}

	@Override
	public Class<SET_SYS_PWD> getMessageType() {
		return SET_SYS_PWD.class;
	}

	@Override
	public SET_SYS_PWD performExtractFromAsn1(final PDU message) {
		// Exceptions along this chain, for a PDU carrying another message, are caught in read()
		// and turn into a false result.
		return message.getMessage().getAuthentication().getSet_system_password();
	}

	@Override
	public void performMappingToAsn1(final PDU ti2Message) {
		final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.AuthenticationChoiceType authenticationChoiceType = new PDU.MessageChoiceType.AuthenticationChoiceType();

		final SET_SYS_PWD setSystemPassword = new SET_SYS_PWD();
		final PASSWORD password = new PASSWORD();
		// Encodes the value held at write time; setting systemPassword later does not affect a PDU
		// already built.
		password.setValue(UTF8StringUtils.encode(systemPassword));
		setSystemPassword.setValue(password);

		authenticationChoiceType.selectSet_system_password(setSystemPassword);
		messageChoiceType.selectAuthentication(authenticationChoiceType);

		ti2Message.setMessage(messageChoiceType);
	}

	@Override
	public int getType() {
		// Type 1, the same value used by the service and user password telegrams.
		return 1;
	}
}
