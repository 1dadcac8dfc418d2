/*
 * Defines signing of XML messages and checking of their signatures by streaming parse. A check
 * returns either a full SignatureResult or the older pair of signing id and key.
 */
package com.bridetra.metering.izar.com.lib.security;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDeviceKeyFinder;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.Provider;
import java.security.PublicKey;

import org.apache.commons.lang3.tuple.Pair;

public interface IXadesManager {
	/**
	 * Signs message under uuid with the key pair, using the named digest and signature algorithms
	 * and the given provider. Output problems surface as IOException.
	 */
	public String signXmlMessage(String message, String uuid, KeyPair keys, String digestAlgo, String signatureAlgo,
			Provider provider) throws IOException;

	public SignatureResult verifySignatureUsingStAX(Pair<String, PublicKey> preregisteredKey,
			final InputStream signature, IDeviceKeyFinder deviceKeyList);

	/**
	 * @return Pair<Id used for signature, Public Key used for sign>
	 * @deprecated use {@link #verifySignatureUsingStAX(Pair, InputStream,
	 *             IDeviceKeyFinder)} instead
	 */
	@Deprecated
	public Pair<String, PublicKey> verifyUsingStAX(Pair<String, PublicKey> komId, final InputStream signature,
			IDeviceKeyFinder deviceKeyList);
}
