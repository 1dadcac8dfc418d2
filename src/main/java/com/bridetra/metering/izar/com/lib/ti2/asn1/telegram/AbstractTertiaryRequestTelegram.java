package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Abstract implementation of a TI2 request telegram.
 *
 * @param <T>
 *            The type this TI2 exchanges.
 */
public abstract class AbstractTertiaryRequestTelegram<T extends IASN1PreparedElement> extends AbstractTertiaryTelegram<T> {



    /**
     * get the TI2 response type which is expected for this request.
     *
     * @return the expected TI2 response.
     */
    public abstract AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram();

    /**
     * Requests are never stream telegrams. The stream accessors return fixed values: package
     * number -1, never the last package.
     */
    @Override
    public long getStreamPackageNumber() {
        return -1L;
    }

    @Override
    public boolean isLastPackageInStream() {
        return false;
    }

    @Override
    public boolean isStreamTelegram() {
        return false;
    }
}
