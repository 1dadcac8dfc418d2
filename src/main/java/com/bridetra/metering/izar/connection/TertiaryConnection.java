package com.bridetra.metering.izar.connection;

import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcConnectionDesc;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common.EnumDcConfigTransport;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.iface.IConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;

/**
 * A HTTPS connection implementation that posts xml encoded payloads to a REST endpoint.
 *
 * @param <T> the payload type
 */
public final class TertiaryConnection<T> implements IConnectionManager<T, T> {

    private static final Logger logger = LoggerFactory.getLogger(TertiaryConnection.class);

    private final DcConnectionDesc connectionDesc;
    private final Class<T> payloadType;
    private int connectTimeout;
    private final SSLContext sslContext;

    /**
     * Sends the xml encoded payload to the server with the given user and password through HTTP Basic as a new HttpsUrlConnection and returns the xml decoded response.
     *
     * @param payload  The Payload to send
     * @param user     The Username for HTTP Basic
     * @param password The Password for HTTP Basic
     * @return The xml decoded return value of the server
     * @throws IOException on any error during transfer, xml encoding/decoding or when the server does not answer with HTTP 200
     */
    public final T sendWithCredentials(final T payload, final String user, final String password)
            throws IOException {

        URL restURL = new URL(connectionDesc.getRestUrl());

        URL url = new URL("https", connectionDesc.getIp(), connectionDesc.getTcpPort(), restURL.getPath()); // new URL(protocol, host, port, file)

        logger.info("try to open {} ({})", connectionDesc.getRestUrl(), url);

        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        try {
            // set https connection properties
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.setRequestProperty("Accept", "application/xml");
            conn.setConnectTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setReadTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setRequestProperty("Authorization", "Basic " + Base64.encode((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public final boolean verify(String hostname, SSLSession session) {
                    // do some sort of extra trust checking
                    return hostname.equals(session.getPeerHost());
                }
            });
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            try (OutputStream out = conn.getOutputStream()) {
                XmlBinding.write(payload, out, true);
                out.flush();
            }

            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                try (InputStream in = conn.getInputStream()) {
                    return XmlBinding.fromStream(payloadType, in);
                }
            }

            try (InputStream in = conn.getErrorStream()) {
                logger.info(IOUtils.toString(in, StandardCharsets.UTF_8));
            } catch (Exception e) {
                logger.warn("Could not read http error.");
            }

            throw new IOException("HTTP Error" + responseCode);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            conn.disconnect();
        }

    }

    public static SSLContext createSslContext(TrustManager[] trustManagers, boolean ignoreServerCertificates) throws GeneralSecurityException {
        SSLContext sc = SSLContext.getInstance("TLS");
        // server certificates ignored -> accept every server certificate
        if (ignoreServerCertificates){
            sc.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public final void checkClientTrusted(X509Certificate[] chain, String authType) {}
                @Override
                public final void checkServerTrusted(X509Certificate[] chain, String authType) {}
                @Override
                public final X509Certificate[] getAcceptedIssuers() {
                    return null;
                }}}, new SecureRandom());
        }else if (ArrayUtils.isEmpty(trustManagers)){
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            sc.init(null, tmf.getTrustManagers(), new SecureRandom());
        }else{
            sc.init(null, trustManagers, new SecureRandom());
        }
        return sc;
    }

    /**
     * Create new Tertiary Connection to the given Endpoint.
     *
     * @param connectionDesc The {@link DcConnectionDesc} describing the connection endpoint
     * @param payloadType    The {@link Class} object describing the generic payloadType (used for deserialization)
     * @param sslContext     The {@link SSLContext} providing the socket factory for the connections
     */
    public TertiaryConnection(DcConnectionDesc connectionDesc, Class<T> payloadType, SSLContext sslContext) {
        this.connectionDesc = connectionDesc;
        this.payloadType = payloadType;
        this.sslContext = sslContext;
    }

    @Override
    public final void close() {
        // nothing to do for http
    }

    @Override
    public final DcConnectionDesc getConnectionDesc() {
        return connectionDesc;
    }

    @Override
    public final EnumDcConfigTransport getDcConfigTransport() {
        return EnumDcConfigTransport.HTTP;
    }

    @Override
    public final boolean hasStreamSupport() {
        return false;
    }

    /**
     * Stores the connect and read timeout used for the following requests.
     *
     * @param timeoutInMs The connect and read timeout in ms, when <code>timeoutInMs</code> is not above 0, 30000 ms are used.
     */
    @Override
    public final void open(int timeoutInMs) {
        connectTimeout = timeoutInMs;
    }

    /**
     * Receive callback. Not supported for Http Connections.
     *
     * @throws IOException always, wrapping an {@link UnsupportedOperationException}
     */
    @Override
    public final T receive() throws IOException {
        throw new IOException(new UnsupportedOperationException());
    }

    /**
     * StreamReq reception callback. Not supported for Http Connections.
     *
     * @param parser Stream Parser which already decoded the bytes
     * @return never returns
     * @throws IOException always, wrapping an {@link UnsupportedOperationException}
     */
    @Override
    public final List<T> receiveStreamReq(IStreamPduParser<T> parser) throws IOException {
        throw new IOException(new UnsupportedOperationException());
    }

    /**
     * Sends the given Payload to a server running the given endpoint as a new HttpsUrlConnection and returns the xml decoded response.
     *
     * @param payload The Payload to send
     * @return The xml decoded return value of the server
     * @throws IOException An IOException is thrown on any Error during transfer or xml encoding/decoding and when the server does not answer with HTTP 200
     */
    @Override
    public final T send(final T payload) throws IOException {

        URL restURL = new URL(connectionDesc.getRestUrl());

        URL url = new URL("https", connectionDesc.getIp(), connectionDesc.getTcpPort(), restURL.getPath()); // new URL(protocol, host, port, file)

        logger.info("try to open {} ({})", connectionDesc.getRestUrl(), url);

        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        try {
            // set https connection properties
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.setRequestProperty("Accept", "application/xml");
            conn.setConnectTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setReadTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public final boolean verify(String hostname, SSLSession session) {
                    // do some sort of extra trust checking
                    return hostname.equals(session.getPeerHost());
                }
            });
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            try (OutputStream out = conn.getOutputStream()) {
                XmlBinding.write(payload, out, true);
                out.flush();
            }

            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getErrorStream()) {
                    if (in != null) {
                        logger.info(IOUtils.toString(in, StandardCharsets.UTF_8));
                    }
                }
                throw new IOException("Request Processing Failed : HTTP error code : " + responseCode);
            }

            try (InputStream in = conn.getInputStream()) {
                return XmlBinding.fromStream(payloadType, in);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }finally {
            conn.disconnect();
        }
    }


    /**
     * Sends the given Payload to a server running the given endpoint as a new HttpsUrlConnection and returns the raw response bytes.
     *
     * @param payload The Payload to send
     * @return The raw bytes of the server response
     * @throws IOException An IOException is thrown on any Error during transfer or xml encoding and when the server does not answer with HTTP 200
     */
    @Override
    public final byte[] sendRequestForBytes(final T payload) throws IOException {

        URL restURL = new URL(connectionDesc.getRestUrl());

        URL url = new URL("https", connectionDesc.getIp(), connectionDesc.getTcpPort(), restURL.getPath()); // new URL(protocol, host, port, file)

        logger.info("try to open {} ({})", connectionDesc.getRestUrl(), url);

        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        try {
            // set https connection properties
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.setRequestProperty("Accept", "application/xml");
            conn.setConnectTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setReadTimeout(this.connectTimeout > 0 ? this.connectTimeout : 30000);
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public final boolean verify(String hostname, SSLSession session) {
                    // do some sort of extra trust checking
                    return hostname.equals(session.getPeerHost());
                }
            });
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            try (OutputStream out = conn.getOutputStream()) {
                XmlBinding.write(payload, out, true);
                out.flush();
            }

            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getErrorStream()) {
                    if (in != null) {
                        logger.info(IOUtils.toString(in, StandardCharsets.UTF_8));
                    }
                }
                throw new IOException("Request Processing Failed : HTTP error code : " + responseCode);
            }

            try (InputStream in = conn.getInputStream()) {
                return IOUtils.toByteArray(in);
            }

        } finally {
            conn.disconnect();
        }
    }

    @Override
    public final T sendStream(List<T> list) throws IOException {
        T lastParsedObject = null;
        for (T object : list) {
            lastParsedObject = send(object);
        }
        return lastParsedObject;
    }

    @Override
    public final List<T> sendStreamReq(T reqPdu, IStreamPduParser<T> parser) throws IOException {
        throw new IOException(new UnsupportedOperationException());
    }


    @Override
    public final void sendStreamReqAsync(T reqPdu, IStreamPduParser<T> parser, IStreamRequestListener<T> listener) throws IOException {
        throw new IOException(new UnsupportedOperationException());
    }

}
