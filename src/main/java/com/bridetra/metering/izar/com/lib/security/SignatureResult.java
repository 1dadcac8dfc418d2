/*
 * Holds the immutable outcome of a signature check: the signer, the key type, the expected key and
 * the id-and-key pair actually used to sign.
 */
package com.bridetra.metering.izar.com.lib.security;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;

import java.security.PublicKey;

import lombok.Getter;

import org.apache.commons.lang3.tuple.Pair;

public final class SignatureResult {
	/**
	 * This single shared instance has every field null and stands for a failed check. isValid is
	 * false for it.
	 */
	public static final SignatureResult EMPTY = new SignatureResult();

	private final SignerInfo signer;
	/**
	 * Only signedKey gets a Lombok getter; the other three fields are read only by isValid.
	 */
	@Getter
	private final Pair<String, PublicKey> signedKey;
	private final Pair<String, PublicKey> expectedKey;
	private final EnumKeyType keyType;

	private SignatureResult() {
		this(null, null, null, null);
	}

	public final boolean isValid() {
		return signedKey != null && expectedKey != null && signer != null && keyType != null;
	}

	public SignatureResult(SignerInfo signer, EnumKeyType keyType,
			Pair<String, PublicKey> expectedKey, Pair<String, PublicKey> signedKey) {
		super();
		this.signer = signer;
		this.signedKey = signedKey;
		this.expectedKey = expectedKey;
		this.keyType = keyType;
	}

	public static final class SignerInfo {
		public SignerInfo(String string, String string2) {
		}
	}

}
