/*
 * Picks a XAdES backend once, at class load, depending on whether Apache Santuario can be loaded,
 * and forwards signing and StAX verification to it. The static checkSignerKey classifies the
 * signing key by algorithm and size and derives a device id from the uuid. It then accepts the key
 * only if it matches the preregistered key, or, when none is given, a key from the device key
 * finder.
 */
package com.bridetra.metering.izar.com.lib.security;

import com.bridetra.metering.izar.com.lib.security.xades.XadesManagerSantuario;
import com.bridetra.metering.izar.com.lib.security.xades.XadesManagerString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDeviceKeyFinder;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyUsage;

import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.Provider;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.xml.security.Init;

public final class XadesManager implements IXadesManager {
	final private static Logger log = LoggerFactory.getLogger(XadesManager.class);

	/**
	 * Created during class initialisation, so the library probe runs a single time and all callers
	 * share one delegate.
	 */
	public static final XadesManager INSTANCE = new XadesManager();

	/**
	 * Assigned once in the constructor, to either the string-based or the Santuario-based
	 * implementation.
	 */
	private final IXadesManager delegate;

	private XadesManager() {
		try {
			// lets the handler below declare ClassNotFoundException
			if (false) {
				throw (ClassNotFoundException) null;
			}
			// touches the santuario class to probe whether the library is present
			String namespace = Init.CONF_NS;
			// Resolving Init.class needs the class to be loadable. When the library is absent,
			// this throws NoClassDefFoundError, which the handler below catches.
			log.info("Apache santuario found {}", Init.class);
		} catch (ClassNotFoundException | NoClassDefFoundError e) {
			log.info("Apache santuario not found !");
			// Without Santuario, signing and verification fall back to the string-based
			// implementation.
			delegate = XadesManagerString.INSTANCE;
			return;
		}
		delegate = XadesManagerSantuario.INSTANCE;
	}

	/**
	 * On a match, returns a result holding signerInfo, keyType, preregisteredPuk as the expected
	 * key, and the uuid with deviceSignatureKey as the signed key; otherwise returns EMPTY.
	 * signatureUuid must be non-null.
	 */
	public static SignatureResult checkSignerKey(Pair<String, PublicKey> preregisteredPuk, IDeviceKeyFinder keyFinder,
			final String signatureUuid, final PublicKey deviceSignatureKey, SignatureResult.SignerInfo signerInfo) {
		final EnumKeyType keyType;
		final String id;

		// A uuid of three hash-separated uppercase parts, such as ABC1#X_1#Y, keeps only ABC1 as
		// the id. Any other uuid, lowercase included, is used whole.
		if (signatureUuid.matches("[A-Z0-9]*#[A-Z0-9_]*#[A-Z0-9_]*")) {
			id = StringUtils.split(signatureUuid, '#')[0];
		} else {
			id = signatureUuid;
		}

		if (deviceSignatureKey != null) {
			if (deviceSignatureKey instanceof RSAPublicKey) {
				// The size comes from the modulus bit length. A 3072-bit modulus, for example,
				// matches no case and leads to EMPTY.
				switch (((RSAPublicKey) deviceSignatureKey).getModulus().bitLength()) {
				case 2048:
					keyType = EnumKeyType.RSA_2048;
					break;
				case 4096:
					keyType = EnumKeyType.RSA_4096;
					break;
				default:
					keyType = null;
					log.debug("Unknown RSA Key Type.");

				}
			} else if (deviceSignatureKey instanceof ECPublicKey) {
				// EC keys are sized by the bit length of the curve order, so a 256-bit order maps
				// to ECDSA_256.
				switch (((ECPublicKey) deviceSignatureKey).getParams().getOrder().bitLength()) {
				case 256:
					keyType = EnumKeyType.ECDSA_256;
					break;
				case 384:
					keyType = EnumKeyType.ECDSA_384;
					break;
				case 512:
					keyType = EnumKeyType.ECDSA_512;
					break;

				default:
					keyType = null;
					log.debug("Unknown EC Key Type.");

				}
			} else {
				keyType = null;
				log.debug("Unsupported key type.");
			}
		} else {
			keyType = null;
		}

		if (keyType == null) {
			return SignatureResult.EMPTY;
		}

		boolean validateOk = false;

		log.debug("searching for remote device id {}, key {}", id, deviceSignatureKey);

		// A complete preregistered pair decides alone: both the id and the encoded key bytes must
		// match. The key finder is never asked, even on a mismatch.
		if (preregisteredPuk != null && preregisteredPuk.getLeft() != null && preregisteredPuk.getRight() != null) {
			log.debug("awaiting id {}, key {}", preregisteredPuk.getLeft(), preregisteredPuk.getRight());
			if (preregisteredPuk.getLeft().equals(id)
					&& Arrays.equals(preregisteredPuk.getRight().getEncoded(), deviceSignatureKey.getEncoded())) {
				return new SignatureResult(signerInfo, keyType, preregisteredPuk,
						Pair.of(signatureUuid, deviceSignatureKey));
			}
			return SignatureResult.EMPTY;
		}

		// With no preregistered key and no finder, there is nothing to compare against.
		if (keyFinder == null) {
			log.warn("there was no keyfinder in the context, can not validate signature");
			return SignatureResult.EMPTY;
		}
		log.debug("checking remote key against all keys of {}", id);

		// For RSA_2048, the SIGN key is compared first and the CIPHER_SIGN key only if that fails
		// or is absent. Both keys are fetched up front.
		if (keyType == EnumKeyType.RSA_2048) {
			// we accept if a matching SIGN key or a matching CIPHER_SIGN key is found
			final Key pukSignKey = keyFinder.getPukKeyOfDevice(keyType, EnumKeyUsage.SIGN, id);
			final Key pukSignKeyCipher = keyFinder.getPukKeyOfDevice(keyType, EnumKeyUsage.CIPHER_SIGN, id);
			if (pukSignKey == null) {
				if (pukSignKeyCipher != null) {
					validateOk = Arrays.equals(deviceSignatureKey.getEncoded(), pukSignKeyCipher.getEncoded());
				}
			} else {
				validateOk = Arrays.equals(deviceSignatureKey.getEncoded(), pukSignKey.getEncoded());
				if (!validateOk && pukSignKeyCipher != null) {
					validateOk = Arrays.equals(deviceSignatureKey.getEncoded(), pukSignKeyCipher.getEncoded());
				}
			}

		} else {
			// Other key types accept only a SIGN key.
			final Key pukSignKey = keyFinder.getPukKeyOfDevice(keyType, EnumKeyUsage.SIGN, id);
			if (pukSignKey == null) {
				log.debug("device does not have the {} key for SIGN", keyType);
			} else {
				validateOk = Arrays.equals(deviceSignatureKey.getEncoded(), pukSignKey.getEncoded());
				log.debug("device has the {} key for SIGN, matches {}", keyType, validateOk);

				// The hex dumps are built only when debug logging is on.
				if (!validateOk && log.isDebugEnabled()) {
					log.debug("signature was generated with {}, key on file was {}",
							HexString.getHumanReadableString(deviceSignatureKey.getEncoded()),
							HexString.getHumanReadableString(pukSignKey.getEncoded()));
				}
			}
		}

		if (validateOk) {
			return new SignatureResult(signerInfo, keyType, preregisteredPuk,
					Pair.of(signatureUuid, deviceSignatureKey));
		}
		return SignatureResult.EMPTY;
	}

	@Override
	public final String signXmlMessage(String message, String uuid, KeyPair keys, String digestAlgo,
			String signatureAlgo, Provider provider) throws IOException {
		// These overrides pass their arguments unchanged to the delegate chosen in the
		// constructor.
		return delegate.signXmlMessage(message, uuid, keys, digestAlgo, signatureAlgo, provider);
	}

	@Override
	public final SignatureResult verifySignatureUsingStAX(Pair<String, PublicKey> preregisteredKey,
			InputStream signature, IDeviceKeyFinder deviceKeyList) {
		return delegate.verifySignatureUsingStAX(preregisteredKey, signature, deviceKeyList);
	}

	@Override
	public final Pair<String, PublicKey> verifyUsingStAX(Pair<String, PublicKey> komId, InputStream signature,
			IDeviceKeyFinder deviceKeyList) {
		return delegate.verifyUsingStAX(komId, signature, deviceKeyList);
	}
}
