/*
 * Holds the outcome of a signature check: signer details, a key type and two named public keys,
 * with EMPTY as the all-null result. isComplete is true only when all four parts are set, and only
 * primaryKey gets a Lombok getter.
 */
package com.bridetra.metering.izar.com.lib.security;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.EnumKeyType;

import java.security.PublicKey;

import lombok.Getter;

import org.apache.commons.lang3.tuple.Pair;

public final class VerificationResult {
	public static final VerificationResult EMPTY = new VerificationResult();

	private final SignerInfo signer;
	@Getter
	private final Pair<String, PublicKey> primaryKey;
	private final Pair<String, PublicKey> secondaryKey;
	private final EnumKeyType keyType;

	private VerificationResult() {
		this(null, null, null, null);
	}

	/**
	 * Arguments come in the order signer, key type, secondary key, primary key, which differs from
	 * the field order.
	 */
	public VerificationResult(final SignerInfo signer, final EnumKeyType keyType,
			final Pair<String, PublicKey> secondaryKey, final Pair<String, PublicKey> primaryKey) {
		this.signer = signer;
		this.primaryKey = primaryKey;
		this.secondaryKey = secondaryKey;
		this.keyType = keyType;
	}

	public final boolean isComplete() {
		return primaryKey != null && secondaryKey != null && signer != null && keyType != null;
	}

	public static final class SignerInfo {

		public SignerInfo(final String digestAlgorithm, final String signatureAlgorithm) {
		}
	}

}
