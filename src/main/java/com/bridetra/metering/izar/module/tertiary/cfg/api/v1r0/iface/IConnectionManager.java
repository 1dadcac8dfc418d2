package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface;

import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcConnectionDesc;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumDcConfigTransport;

import java.io.IOException;
import java.util.List;

/**
 * Transport for requests of type T and responses of type U.
 */
public interface IConnectionManager<T, U> {

    public abstract void open(int timeoutMs) throws IOException;

    public abstract void close() throws IOException;

    public abstract boolean hasStreamSupport();

    public abstract DcConnectionDesc getConnectionDesc();

    EnumDcConfigTransport getDcConfigTransport();

    /**
     * Returns the raw response bytes instead of a parsed U.
     */
    public abstract byte[] sendRequestForBytes(T request) throws IOException;

    /**
     * Sends one single PDU and waits for the response.
     */
    public abstract U send(T request) throws IOException;

    /**
     * Sends multiple PDUs and waits for one response.
     */
    public abstract U sendStream(List<T> list) throws IOException;

    /**
     * Sends one single PDU and waits for a number of response PDUs.
     */
    public abstract List<U> sendStreamReq(T request, IStreamPduParser<U> streamPduParser) throws IOException;

    /**
     * Sends one single PDU and waits for a number of response PDUs.
     */
    public abstract void sendStreamReqAsync(T request, IStreamPduParser<U> streamPduParser, IStreamRequestListener<U> streamRequestListener) throws IOException;

    /**
     * Waits and collects PDUs, as long as they arrive within a defined time
     * limit.
     */
    public abstract List<U> receiveStreamReq(IStreamPduParser<U> streamPduParser) throws IOException;

    /**
     * Waits for one PDU and returns.
     *
     * @return Filtered response (Ti2 bean)
     */
    public abstract U receive() throws IOException;

    /**
     * Requires an implementation class, which is capable of morphing a certain PDU type.
     * A {@link IStreamPdu} is used for control the stream rules.
     */
    public interface IStreamPduParser<V> {

        public IStreamPdu parse(V pdu);
    }

    /**
     * Index and count are boxed Integers, so they can be null.
     */
    public interface IStreamPdu {

        public Integer getPartIndex();

        public Integer getPartCount();

        public boolean isLastOfStream();
    }

    /**
     * Receives the parsed responses of sendStreamReqAsync one at a time.
     */
    public interface IStreamRequestListener<U> {

        /**
         * Triggered when a new response was received.
         *
         * @param tiResponse the parsed response
         * @param part       number of the response within the transferred responses
         * @param totalSize  total number of expected responses
         */
        public void onStreamNewPackage(U tiResponse, Integer part, Integer totalSize);

        /**
         * The partial response is passed along with the exception that ended the stream.
         */
        public void onStreamError(U tiResponse, IOException ioException);

        public void onStreamEnd();

        /**
         * These two are queried by the listener's caller, not triggered like the callbacks above.
         */
        public boolean isReadingCancelled();

        public boolean isIgnoreTimeouts();
    }
}
