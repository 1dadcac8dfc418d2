package com.bridetra.metering.izar.com.lib.ti2.asn1.exception;

/**
 * An exception raised at ASN.1 serializing or deserializing.
 * {@link com.bridetra.metering.izar.com.lib.ti2.asn1.io.Ti2Asn1Decoder} and
 * {@link com.bridetra.metering.izar.com.lib.ti2.asn1.io.Ti2Asn1Encoder} wrap raised exceptions as
 * {@code Asn1TranscriptionException}.
 */
public final class Asn1TranscriptionException extends Exception
{
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 8908099222205032677L;

    /**
     * Creates a new ASN.1 transcription exception with the specified throwable.
     *
     * @param throwable the occurred throwable causing this exception.
     */
    public Asn1TranscriptionException(final Exception throwable)
    {
        // The message becomes the cause's toString(), or null if the cause is null, and the
        // wrapped exception stays reachable through getCause().
        super(throwable);
    }
}
