package com.bridetra.metering.izar.com.lib.ti2.asn1.io;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.exception.Asn1TranscriptionException;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.bn.IDecoder;
import org.bn.IEncoder;
import org.bn.coders.ber.BERDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code Ti2Asn1Decoder} provides BER-decoding functionality of ASN.1-PDUs. It uses the {@code BERDecoder} implementation.
 * Beside that, it's designed as singleton pattern and runs the incoming PDU through the debug encoder.
 *
 * @see BERDecoder
 */
public final class Ti2Asn1Decoder
{
    /**
     * Slf4j logger instance.
     */
    private static final Logger LOG = LoggerFactory.getLogger(Ti2Asn1Decoder.class);

    /**
     * Singleton instance.
     */
    public static final Ti2Asn1Decoder INSTANCE = new Ti2Asn1Decoder();

    /**
     * Underlying ASN.1 BER decoder.
     */
    private final IDecoder decoderBer = new BERDecoder();

    /**
     * Underlying ASN.1 debug encoder.
     */
    private final IEncoder<PDU> debug = new DebugEncoder<>();

    /**
     * Private constructor for singleton pattern.
     */
    private Ti2Asn1Decoder()
    {
    }

    /**
     * Encodes the given incoming PDU with the debug encoder if debug logging is enabled.
     *
     * @param pdu the incoming PDU to dump.
     */
    private void dumpIncoming(final PDU pdu)
    {
        // The dump runs only at debug level and is skipped for a null PDU, so no debug encoding
        // happens otherwise.
        if (LOG.isDebugEnabled() && pdu != null)
        {
            try (final ByteArrayOutputStream os = new ByteArrayOutputStream())
            {
                // Dump incoming PDU
                debug.encode(pdu, os);
            }
            catch (final Exception e)
            {
                // Dump failures are logged and swallowed; they never keep the decoded PDU from
                // being returned.
                LOG.info("cannot dump incoming message...");
                LOG.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * Decodes the given binary array as ASN.1 BER into a PDU.
     *
     * @param bytes the binary array to decode.
     *
     * @return the decoded PDU.
     *
     * @throws Asn1TranscriptionException if binary array cannot be decoded at all,
     * or if the decoding abort depending some decoder internal reasons.
     */
    public final PDU decode(final byte[] bytes) throws Asn1TranscriptionException
    {
        // A null array also fails inside this try and reaches the caller as an
        // Asn1TranscriptionException.
        try (final ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes))
        {
            return receive(inputStream);
        }
        catch (final Exception e)
        {
            // An Asn1TranscriptionException thrown by receive is caught here too and becomes the
            // cause of a new one.
            throw new Asn1TranscriptionException(e);
        }
    }

    /**
     * Decodes the given input stream as ASN.1 BER into a PDU.
     *
     * @param is the input stream to decode.
     *
     * @return the decoded PDU, or {@code null} if the license does not allow it.
     *
     * @throws Asn1TranscriptionException if binary array cannot be decoded at all,
     * or if the decoding abort depending some decoder internal reasons.
     */
    public final PDU receive(final InputStream is) throws Asn1TranscriptionException
    {
        // license check for ASN.1
        final LicenseService licenseService = LicenseService.getInstance();
        // The license is checked on every call; without validation or the feature, the stream is
        // not read and null is returned, so callers must handle null.
        if (licenseService.validate() && licenseService.hasFeature(Feature.TERTIARY_CFG_RDC))
        {
            try
            {
                final PDU pdu = decoderBer.decode(is, PDU.class);

                // Dumped only after decoding succeeded, so a message that fails to decode is never
                // dumped.
                dumpIncoming(pdu);

                return pdu;
            }
            catch (final Exception e)
            {
                throw new Asn1TranscriptionException(e);
            }
        }

        return null;

    }
}
