package com.bridetra.metering.izar.module.tertiary.text.impl;

import com.bridetra.metering.izar.com.lib.codec.PemKeys;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import lombok.Getter;

import org.apache.commons.lang3.StringUtils;

public final class X509TrustManagerRdc  implements X509TrustManager {

	/**
	 * device uid
	 */
	private final String deviceUid;
	/**
	 * stored public key to check if it macht
	 */
	private final PublicKey  storedPublicKey;
	
	/**
	 * public key of the current valid certificate<br>
	 * 
	 * It is only set if the checkServerTrusted detect that no public key was set
	 */
	@Getter
	private String publicKeyPem = null;
	
	public X509TrustManagerRdc(final String deviceUid, final PublicKey  storedPublicKey) {
		super();
		this.deviceUid = deviceUid;
		this.storedPublicKey = storedPublicKey;
	}

	@Override
	public final void	checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		throw new CertificateException();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void	checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		if (chain.length < 2) {
			throw new CertificateException();
		}

		/* validate certificates! */
		final X509Certificate x509Both   = chain[0];
		final X509Certificate x509Issuer = chain[1];
		

		try {
			/* get device uid from certificate chain! */
			final String crtDeviceUid = StringUtils.substringBefore(StringUtils.substringAfter(x509Both.getIssuerDN().getName(), "CN="), ",").trim();

			/* get public key from certificate chain! */
			final String publicKeyOfChainPem = PemKeys.encodeCertificate(x509Issuer);
			final PublicKey publicKeyOfChain = PemKeys.INSTANCE.parsePublicKeySafely(publicKeyOfChainPem);

			/* compare stored pemPublicKey with current public key! (only if a key was stored) */
			if (this.storedPublicKey == null){
				this.publicKeyPem = PemKeys.encodePublicKey(publicKeyOfChain);
			} else {
				if (!publicKeyOfChain.equals(this.storedPublicKey)) {
					throw new CertificateException("The saved public key does not matcht to the current public key of the certificate.");
				}
			}

			/* now verify the crt */
			x509Both.verify(publicKeyOfChain);

			/* compare the expected device uid with the device uid of the certificate! */
			if (StringUtils.isNotEmpty(this.deviceUid) && !crtDeviceUid.equals(this.deviceUid)) {
				throw new CertificateException("Device uids does not match");
			}

			/* Checks that the certificate is currently valid. It is if the current date and time are within the validity period given in the certificate.*/
			x509Both.checkValidity();		
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchProviderException | SignatureException | IOException e) {
			throw new CertificateException(e);
		}

	}

	@Override
	public final X509Certificate[] 
			getAcceptedIssuers()
	{
		return null;
	}
}
