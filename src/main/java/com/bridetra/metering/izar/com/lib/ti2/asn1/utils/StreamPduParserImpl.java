/*
 * Adapts a decoded tertiary PDU into a stream-part view for the connection manager. parse asks the
 * stored request for its expected response telegram, lets that telegram read the PDU, and on
 * success wraps it in a StreamPdu; otherwise it returns null. StreamPdu answers the part count and
 * part index from the response's stream info, and the last-of-stream flag from the response
 * itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface.IConnectionManager;

import org.bn.coders.IASN1PreparedElement;

public final class StreamPduParserImpl implements IConnectionManager.IStreamPduParser<PDU> {

    /*****************************************************
     * Members
     *****************************************************/
    private final AbstractTertiaryRequestTelegram<? extends IASN1PreparedElement> request;

    /*****************************************************
     * Static
     *****************************************************/
    public static final class StreamPdu implements IConnectionManager.IStreamPdu {

        /*****************************************************
         * Members
         *****************************************************/
        private final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> resp;

        /*****************************************************
         * Code
         *****************************************************/
        /**
         * Ctor
         */
        public StreamPdu(
            final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> resp) {
            this.resp = resp;
        }

        /*****************************************************
         * Implementation
         *****************************************************/
        private Integer convert(
            final UINT32 uint) {
            if (uint == null) {
                return null;
            }
            final Long val = uint.getValue();
            if (val == null) {
                return null;
            }
            return val.intValue();
        }

        /*****************************************************
         * Implementation
         *****************************************************/
        @Override
        public final Integer getPartCount() {
            // getStreamInfo() is dereferenced without a check, so this and getPartIndex need a
            // response that carries stream info.
            return this.convert(this.resp.getStreamInfo().getTotal_package_count());
        }

        @Override
        public final Integer getPartIndex() {
            return this.convert(this.resp.getStreamInfo().getPackage_count());
        }

        @Override
        public final boolean isLastOfStream() {
            return this.resp.isLastPackageInStream();
        }

    }

    /*****************************************************
     * Code
     *****************************************************/
    /**
     * Ctor
     */
    public StreamPduParserImpl(
        final AbstractTertiaryRequestTelegram<? extends IASN1PreparedElement> request) {
        super();
        this.request = request;
    }

    /*****************************************************
     * Implementation
     *****************************************************/
    @Override
    public final IConnectionManager.IStreamPdu parse(
        final PDU tert) {
        final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> resp = this.request
            .getExpectedResponseTelegram();
        // Only a successful read yields a StreamPdu; a PDU the expected telegram does not accept
        // gives null, which the caller has to handle.
        if (resp.read(tert)) {
            return new StreamPdu(resp);
        }
        return null;
    }

}
