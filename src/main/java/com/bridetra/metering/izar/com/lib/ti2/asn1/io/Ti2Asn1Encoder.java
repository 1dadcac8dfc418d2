package com.bridetra.metering.izar.com.lib.ti2.asn1.io;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.exception.Asn1TranscriptionException;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bn.IEncoder;
import org.bn.coders.ber.BEREncoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code Ti2Asn1Encoder} provides BER-encoding functionality for ASN.1-PDUs. It uses the {@code BEREncoder} implementation.
 * Beside that, it's designed as singleton pattern and runs the outgoing PDU through the debug encoder.
 *
 * @see BEREncoder
 */
public final class Ti2Asn1Encoder
{
    /**
     * Slf4j logger instance.
     */
    private static final Logger LOG = LoggerFactory.getLogger(Ti2Asn1Encoder.class);

    /**
     * Singleton instance.
     */
    public static final Ti2Asn1Encoder INSTANCE = new Ti2Asn1Encoder();

    /**
     * Underlying ASN.1 BER encoder.
     */
    private final IEncoder<PDU> encoderBer = new BEREncoder<>();

    /**
     * Underlying ASN.1 debug encoder.
     */
    private final IEncoder<PDU> debug = new DebugEncoder<>();


    /**
     * Private constructor for singleton pattern.
     */
    private Ti2Asn1Encoder()
    {
    }

    /**
     * Encodes the given outgoing PDU with the debug encoder if debug logging is enabled.
     *
     * @param pdu the outgoing PDU to dump.
     */
    private void dumpOutgoing(final PDU pdu)
    {
        // The dump runs only at debug level and is skipped for a null PDU.
        if (LOG.isDebugEnabled() && pdu != null)
        {
            try (final ByteArrayOutputStream os = new ByteArrayOutputStream())
            {
                // Dump outgoing PDU
                debug.encode(pdu, os);
            }
            catch (final Exception e)
            {
                // Dump failures are logged and swallowed so they cannot stop the BER encoding.
                LOG.info("cannot dump outgoing message...");
                LOG.debug(e.getMessage(), e);
            }
        }
    }

    /**
     * Encodes the given PDU into a byte array.
     *
     * @param pdu the PDU to encode.
     *
     * @return the byte array containing encoded PDU, or an empty array if the license does not allow it.
     *
     * @throws Asn1TranscriptionException if PDU cannot be serialized by the underlying
     * ASN.1-BER encoder.
     */
    public final byte[] encode(final PDU pdu) throws Asn1TranscriptionException
    {
        final LicenseService licenseService = LicenseService.getInstance();
        // license check for ASN.1
        if (licenseService.validate() && licenseService.hasFeature(Feature.TERTIARY_CFG_RDC))
        {
            // The dump runs before BER encoding, so a PDU is dumped even when the encoding below
            // then fails.
            dumpOutgoing(pdu);

            try (final ByteArrayOutputStream os = new ByteArrayOutputStream())
            {
                encoderBer.encode(pdu, os);

                // The array is taken inside the try; closing a ByteArrayOutputStream has no effect
                // on its contents.
                return os.toByteArray();
            }
            catch (final Exception e)
            {
                throw new Asn1TranscriptionException(e);
            }
        }

        // Without a valid license and the feature, callers get an empty array rather than an
        // exception.
        return new byte[0];
    }

    /**
     * Sends the PDU via the specified output stream.
     *
     * @param os the output stream to write the encoded PDU.
     * @param t the PDU to send.
     *
     * @throws Asn1TranscriptionException if PDU cannot be serialized by the underlying
     * ASN.1-BER encoder.
     * @throws IOException if the stream write operations throws an IO exception.
     */
    public final void send(final OutputStream os, final PDU t)
                    throws Asn1TranscriptionException, IOException
    {
        // When unlicensed, zero bytes are written, but the stream is still flushed.
        os.write(encode(t));
        os.flush();
    }

}
