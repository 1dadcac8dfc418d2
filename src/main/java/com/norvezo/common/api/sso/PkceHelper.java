/*
 * Generates PKCE values: a verifier of 32 random bytes from SecureRandom, a challenge that is the
 * SHA-256 digest of the verifier's ASCII bytes, and a state string in the same form as a verifier,
 * all encoded as unpadded, unwrapped URL-safe Base64. The string constants are the request
 * parameter names and the method value sent alongside them. The class holds no state, so the
 * caller must keep the verifier and send that exact string later under CODE_VERIFIER.
 */
package com.norvezo.common.api.sso;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class PkceHelper {
    private static final int VERIFIER_BYTES = 32;   // ~43 chars once encoded
    /**
     * The URL-safe alphabet uses - and _ instead of + and /, and there is no = padding or line
     * break, so the values can go into a query string without escaping.
     */
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    public static final String CODE_CHALLENGE = "code_challenge";
    public static final String CODE_CHALLENGE_METHOD = "code_challenge_method";
    public static final String CODE_VERIFIER = "code_verifier";
    public static final String S256 = "S256";

    private PkceHelper() {}

    /*
        The code_challenge is the base64 URL-safe representation of the raw SHA-256 hash
     */
    public static String generateCodeChallenge(String codeVerifier) {

        if (codeVerifier == null) {
            throw new IllegalArgumentException("Verifier cannot be null");
        }

        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Verifiers from generateCodeVerifier are pure ASCII, so each character maps to
            // exactly one byte here.
            byte[] data = digest.digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));

            return Base64.encodeToString(data, BASE64_FLAGS);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a required algorithm on Java platforms; the checked exception is wrapped
            // so callers need not declare it.
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }

    public static String generateCodeVerifier() {
        final byte[] bytes = new byte[VERIFIER_BYTES];
        // 32 bytes encode to 43 characters, which is the shortest verifier PKCE allows, so this
        // size must not shrink.
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, BASE64_FLAGS);
    }

    /** Random state value */
    public static String generateState() {
        return generateCodeVerifier(); // Same format as the verifier
    }
}
