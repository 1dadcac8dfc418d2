/*
 * Drives a device's HTTPS web interface to act as a two-way application layer: reading telegrams,
 * sending encrypted commands, registering devices and changing admin settings. Every request is a
 * fresh HttpsURLConnection built by openAuthConnection or openConnection2, using the SSL factory
 * from setSslContecxt, and is disconnected in a finally block. reserve opens a log-data session
 * and stores its id and a random token, which getTelegrams then uses for polling. sendMessage
 * closes that session, sets the device counters, sends each encrypted frame through its own
 * command session in sendBidiCommand, and can reopen the log-data session afterwards. The shared
 * fields are settings, sslContext, the two session ids, token and the shutdown flag; the
 * serial-style operations throw UnsupportedOperationException.
 */
package com.bridetra.metering.izar.module.internal.protocol.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc.BidiListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc.IApplicationlayerMdc;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc.MdcRegisterInfo;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.protocol.utils.JsonMessageUtil;
import com.bridetra.metering.izar.module.internal.utils.AesCtrEncryptor;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextLora;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * MDC implementation of {@link IApplicationlayerMdc}.
 */
public class MdcApplicationLayer implements IApplicationlayerMdc {
    /**
     * Host of the MDC web interface: the system property "izar.mdc.host", else the device's fixed
     * address.
     */
    static final String MDC_HOST = System.getProperty("izar.mdc.host", "192.168.3.1");

    /**
     * Every request goes to MDC_HOST on port 443 with HTTP Basic authentication. Admin
     * operations take the admin password per call; all others use the user account with the
     * password from settings, so setParams or reserve must come first.
     */
    private static final Logger logger = LoggerFactory.getLogger(MdcApplicationLayer.class);
    /**
     * Source of the random tokens drawn in reserve and, once per attempt, in sendMessage.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Holds the user-account password read by openUserConnection and openConnection2; it is null
     * until setParams or reserve stores it, and sendMessage passes it back to reserve when
     * reopening.
     */
    private ConfigurationCommunicationSettings settings;
    /**
     * Supplies the socket factory for every connection this class opens; it stays null until
     * setSslContecxt is called.
     */
    private SSLContext sslContext = null;
    /**
     * Stored by registerBidiListener and cleared by removeBidiListener; sendMessage only tests it
     * against null.
     */
    private BidiListener bidiListener = null;
    /**
     * Id of the log-data session opened by reserve; when it is null or empty, getTelegrams returns
     * an empty list without a request, and release clears it.
     */
    private String logDataSessionId;
    /**
     * Id of the command session taken from the latest 202 reply in sendBidiCommand; the polling
     * loop needs it to be non-null, and release clears it.
     */
    private String commandSessionId;
    /**
     * Token handed to JsonMessageUtil.parseRawMessages by getTelegrams; reserve sets it only on a
     * 202 reply, and sendMessage overwrites it with a new value on every command attempt.
     */
    private int token;
    /**
     * Set only by shutDown and never reset; registerDevices, sendMessage and sendBidiCommand check
     * it between steps and return early once it is set.
     */
    private boolean shutdown = false;

    /**
     * @param listener {@link IApplicationLayerStatusListener}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public void addListener(final IApplicationLayerStatusListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Upgrades the firmware of the mdc to the provided one.
     *
     * @param binary   the binary file, that is the firmware version which shall be upgraded to.
     * @param password the password to use at mdc
     *
     * @throws LoginException in case login has failed.
     * @throws IOException    for any communication related problems.
     */
    @Override
    public void fwUpgrade(final File binary, final String password) throws LoginException, IOException {
        // Works in two HTTP steps, both as "admin" with the given password: a multipart upload to
        // /app/build/upload that returns a file id, then a POST naming that id to /app/update.
        HttpsURLConnection connection = null;
        String fileId = null;
        try {
            final byte[] content;
            try (final FileInputStream in = new FileInputStream(binary)) {
                // The whole image is read into memory before any connection opens, so a missing or
                // unreadable file fails with an IOException before any network traffic.
                content = IOUtils.toByteArray(in);
            }
            final String param1 = "file";
            final String param2 = binary.getName();

            final String contentTypeType = "application/x-compressed";
            final String lineEnd = "\r\n";
            final String twoHyphens = "--";
            final String boundary = "----WebKitFormBoundaryy7SAuYxk7AN6zZa0";

            // Built by hand instead of through openAuthConnection, because it needs a multipart
            // Content-Type and chunked streaming; no connect or read timeout is set on this
            // connection.
            final URL httpsUrl = new URL("https://" + MDC_HOST + ":" + "443" + "/app/build/upload");
            connection = (HttpsURLConnection) httpsUrl.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");

            final String contentHeader = "Content-Disposition: form-data; name=\"" + param1 + "\"; filename=\"" + param2 + "\"";

            // size of the complete multipart body written below
            final int contentLength = 2 * boundary.length() + content.length + contentHeader.length() + contentTypeType.length() + 32;

            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            connection.setRequestProperty("Accept", "*/*");

            // The chunk length equals the body length, because writeBytes emits one byte per char,
            // so the whole body goes out as a single chunk rather than with a fixed
            // Content-Length.
            connection.setChunkedStreamingMode(contentLength);

            // Credentials come from the password argument, not from settings, so a firmware
            // upgrade does not depend on setParams.
            connection.setRequestProperty("Authorization", "Basic " + Base64.encode(("admin" + ":" + password).getBytes(StandardCharsets.UTF_8)));
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.connect();

            // DataOutputStream.writeBytes keeps only the low byte of each char, so the boundary,
            // header and file name are sent one byte per character.
            try (DataOutputStream request = new DataOutputStream(connection.getOutputStream())) {
                request.writeBytes(twoHyphens);
                request.writeBytes(boundary);
                request.writeBytes(lineEnd);
                request.writeBytes(contentHeader);
                request.writeBytes(lineEnd);
                request.writeBytes("Content-Type: " + contentTypeType);
                request.writeBytes(lineEnd);
                request.writeBytes(lineEnd);

                // The raw image bytes sit between the part header's blank line and the closing
                // boundary.
                request.write(content);

                request.writeBytes(lineEnd);
                request.writeBytes(twoHyphens);
                request.writeBytes(boundary);
                request.writeBytes(twoHyphens);
                request.writeBytes(lineEnd);
                request.flush();
            }

            final int status = connection.getResponseCode();
            logger.info("Uploaded FW image with status code {}", status);

            // Only 201 yields a file id. Any other status ends the upgrade with an exception.
            if (status == 201) {
                // Only the 201 branch reads a body; an empty body there ends the upgrade with a
                // message-less IOException.
                final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

                if (StringUtils.isEmpty(raw)) {
                    throw new IOException();
                }

                // If parseName yields an empty id, the second step below is skipped and the method
                // returns normally without starting an update.
                fileId = JsonMessageUtil.parseName(raw);
            } else if (status == 401) {
                // A 401 on the upload maps to LoginException; every other non-201 status becomes
                // an IOException carrying the status code.
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            } else {
                throw new IOException("Upload failed with status " + status);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // The update is requested only after the upload connection has been disconnected and a
        // non-empty file id exists.
        if (StringUtils.isNotEmpty(fileId)) {
            try {
                // Reuses the variable for a second, independent connection; its own finally
                // disconnects it.
                connection = openAuthConnection("/app/update", "POST", true, "admin", password);
                connection.connect();

                try (final OutputStream stream = connection.getOutputStream()) {
                    // The body names the uploaded file by the id from the first step.
                    stream.write(("{\"name\": \"" + fileId + "\"}").getBytes(StandardCharsets.UTF_8));
                    stream.flush();
                }

                final int status = connection.getResponseCode();

                // A non-200 reply logs the error body when the connection provides one, then
                // throws an IOException with no message.
                if (status != 200) {
                    final InputStream errorStream = connection.getErrorStream();
                    logger.error("Update failed with error {} and message {}", status, errorStream == null ? null : IOUtils.toString(errorStream, StandardCharsets.UTF_8));
                    throw new IOException();
                }

                logger.info("MDC was firmware update was started.");
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * @return {@link ICommunicationWriterReader}
     */
    @Override
    public ICommunicationWriterReader getCommunicationWriterReader() {
        // No writer/reader is kept; all traffic goes over HTTPS.
        return null;
    }

    /**
     * @return {@link IApplicationLayerBtr.EnumReceiverType}
     */
    @Override
    public IApplicationLayerBtr.EnumReceiverType getDeviceType() {
        return IApplicationLayerBtr.EnumReceiverType.TW_MDC;
    }

    /**
     * @return the mdc firmware version
     *
     * @throws IOException    in case any comnication error occurs.
     * @throws LoginException in case login has failed.
     */
    @Override
    public String getFirmwareVersion() throws IOException, LoginException {
        HttpsURLConnection connection = null;
        try {
            // Authenticates as "user" with the password from settings, using the 10 second
            // timeouts.
            connection = openUserConnection("/app/info", "GET", false);
            connection.connect();

            // A 401 maps to LoginException; for other error statuses getInputStream throws an
            // IOException, as HttpURLConnection does for status 400 and above.
            if (connection.getResponseCode() == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            }

            final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
            return JsonMessageUtil.parseVersion(raw);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @return {@link ConfigurationCommunicationSettings}
     */
    @Override
    public ConfigurationCommunicationSettings getParams() {
        // Returns whatever setParams or reserve last stored; null before either has run.
        return settings;
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public RawMessage getSingleTelegram() throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * @return {@link EnumConnectionServiceStatus}
     */
    @Override
    public EnumConnectionServiceStatus getStatus() {
        logger.info("Getting status of the MDC.");
        HttpsURLConnection connection = null;

        try {
            // A 200 from /ping maps to RESERVED and any other status to UNKNOWN; I/O failures are
            // logged and returned as ERROR instead of being thrown.
            connection = openUserConnection("/ping", "GET", false);
            connection.connect();
            final int status = connection.getResponseCode();

            if (status == 200) {
                return EnumConnectionServiceStatus.RESERVED;
            }

            logger.info("Get status of MDC failed with status code: {}", status);

            return EnumConnectionServiceStatus.UNKNOWN;
        } catch (final IOException e) {
            logger.error(e.getMessage());
            return EnumConnectionServiceStatus.ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @return List of {@link RawMessage message}
     *
     * @throws IOException in case of communication problems.
     */
    @Override
    public List<RawMessage> getTelegrams() throws IOException {
        final List<RawMessage> messages = new ArrayList<>();
        // With no log-data session, either because reserve has not run or because release cleared
        // it during sendMessage, there is nothing to poll and the list stays empty.
        if (StringUtils.isEmpty(logDataSessionId)) {
            logger.debug("Currently bidi session running.");
            return messages;
        }

        logger.debug("Get telegrams from mdc applayer.");
        HttpsURLConnection connection = null;

        try {
            // Polls with onlyNew=true, while sendBidiCommand polls command responses with
            // onlyNew=false.
            connection = openUserConnection("/dataflow/logdata/" + logDataSessionId + "/response?onlyNew=true", "GET", false);
            connection.connect();
            final int status = connection.getResponseCode();

            if (status == 200) {
                try (final InputStream in = connection.getInputStream()) {
                    String work = IOUtils.toString(in, StandardCharsets.UTF_8);
                    // The token from the last successful reserve, or from the last command
                    // attempt, is passed into the parser together with the body.
                    messages.addAll(JsonMessageUtil.parseRawMessages(work, token));
                }
            } else if (status == 204) {
                logger.debug("No data available");
            } else if (status == 400) {
                logger.info("Bad request status code 400.");
            } else {
                logger.error("Could not get data {}", status);
            }

            return messages;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public Object read() throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * @param bidiListener {@link BidiListener}
     */
    @Override
    public void registerBidiListener(final BidiListener bidiListener) {
        this.bidiListener = bidiListener;
    }

    /**
     * It registers devices at mdc.
     *
     * @param devices        the devices to register.
     * @param progressHandle ITaskController progress handler can be submitted to report progress
     *
     * @throws IOException    for any communication problem.
     * @throws LoginException in case login has failed.
     */
    @Override
    public void registerDevices(List<MdcRegisterInfo> devices, final ITaskController progressHandle) throws IOException, LoginException {
        // Works in three phases: read the EUIs already on the device, delete all of them in
        // batches, then post the given devices in batches. Progress starts at 0.19, deletions move
        // it up to 0.59 and registrations up to 0.99.
        logger.info("Registering devices.");
        // A null or empty list returns before any request, so the devices already on the device
        // stay registered.
        if (devices == null || devices.isEmpty()) {
            logger.warn("No devices available.");
            return;
        }

        progressHandle.setProgressTimer(0.19, 10);

        // Every shutdown check returns without an exception; a shutdown between batches can leave
        // some devices deleted and the new ones not yet added.
        if (shutdown) {
            return;
        }

        HttpsURLConnection connection = null;
        List<String> mdcDevices = new ArrayList<>();

        try {
            // openConnection2 authenticates as "user" like openUserConnection, but with 30 second
            // timeouts for these possibly large lists.
            connection = openConnection2("/loraserver/device", "GET", false);
            connection.connect();
            final int status = connection.getResponseCode();

            // Only a 200 fills mdcDevices; 204 or any other non-401 status leaves it empty, and
            // the deletion phase then sends nothing.
            if (status == 200) {
                logger.info("Requested all devices");
                try (final InputStream in = connection.getInputStream()) {
                    String work = IOUtils.toString(in, StandardCharsets.UTF_8);
                    mdcDevices.addAll(JsonMessageUtil.parseDeviceEuis(work));
                }
            } else if (status == 204) {
                logger.info("No devices to delete.");
            } else if (status == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            } else {
                logger.info("Could not request devices. Status code: {}", status);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        try {
            // An empty EUI list gives zero batches, so the size > 0 check skips the whole deletion
            // loop.
            final List<List<String>> deletions = batchStrings(mdcDevices);
            final int size = deletions.size();

            if (size > 0) {
                int index = 0;
                // Worked example: 250 existing EUIs give 3 batches and a delta of about 0.133, so
                // progress goes to about 0.323, 0.457 and 0.59.
                final double timeDelta = 0.4 / size;
                for (final List<String> toDelete : deletions) {
                    index++;
                    progressHandle.setProgress(0.19 + timeDelta * index);

                    if (shutdown) {
                        return;
                    }

                    // Closes the connection left by the previous batch before the variable is
                    // reused.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // A DELETE with a JSON body, so it is opened writable; the body is the batch's
                    // EUIs as a string array.
                    connection = openConnection2("/loraserver/device/batch", "DELETE", true);
                    connection.connect();

                    try (final OutputStream control = connection.getOutputStream()) {
                        control.write(JsonMessageUtil.buildStringArrayJson(toDelete).getBytes(StandardCharsets.UTF_8));
                        control.flush();
                    }

                    final int status = connection.getResponseCode();
                    // Only a 401 stops the deletions; any other failure is logged and the next
                    // batch is still sent.
                    if (status == 200) {
                        logger.info("Deleted device batch");
                    } else if (status == 401) {
                        throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
                    } else {
                        logger.info("Could not delete all devices status code: {}", status);
                    }
                }
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        try {
            // devices is non-empty at this point, so there is at least one batch and 0.4 /
            // batches.size() never divides by zero.
            List<List<MdcRegisterInfo>> batches = batchRegisterInfos(devices);

            double delta = 0.4 / batches.size();
            int count = 0;

            for (final List<MdcRegisterInfo> batchDevices : batches) {
                count++;
                // Worked example: 150 devices give 2 batches with a delta of 0.2, so progress goes
                // to 0.79 and then 0.99.
                progressHandle.setProgress(0.59 + count * delta);

                if (shutdown) {
                    return;
                }

                if (connection != null) {
                    connection.disconnect();
                }
                connection = openConnection2("/loraserver/device/batch", "POST", true);
                connection.connect();

                try (final OutputStream control = connection.getOutputStream()) {
                    control.write(JsonMessageUtil.buildRegisterJson(batchDevices).getBytes(StandardCharsets.UTF_8));
                    control.flush();
                }

                final int status = connection.getResponseCode();

                // A 401 aborts with LoginException; a 500 is logged as a device that probably
                // already exists; any other status only logs a warning, and in every non-401 case
                // the loop goes on to the next batch.
                if (status != 200) {
                    if (status == 401) {
                        throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
                    }

                    if (status == 500) {
                        logger.info("Probably device already exists");
                        continue;
                    }

                    logger.warn("Could not add devices and status code {}", status);
                }
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Releases the sessions.
     */
    @Override
    public void release() {
        logger.info("Release mdc app layer.");
        // The DELETE targets a freshly generated UUID, not a stored id; closeSession finds the
        // real open session only when the reply is a 400 whose body names it, and a 404 just ends
        // with a log line.
        closeSession(UUID.randomUUID().toString(), "/dataflow/logdata/");
        // Both ids are cleared locally whatever closeSession achieved, so getTelegrams returns
        // nothing until reserve succeeds again.
        logDataSessionId = null;
        commandSessionId = null;
    }

    @Override
    public void removeBidiListener() {
        bidiListener = null;
    }

    /**
     * @param listener {@link IApplicationLayerStatusListener}
     *
     * @return always false
     */
    @Override
    public boolean removeListener(final IApplicationLayerStatusListener listener) {
        return false;
    }

    /**
     * Performs a reserve action against the mdc.
     *
     * @param settings The settings that shall be used for reservation.
     *
     * @throws IOException for ip related communication problems.
     */
    @Override
    public void reserve(final ConfigurationCommunicationSettings settings) throws IOException {
        // Settings are stored first, because release and every request below read the user
        // password from them.
        this.settings = settings;

        // Any open session is closed first, so that the POST below can start a new one.
        this.release();

        logger.info("Reserve mdc app layer.");
        HttpsURLConnection connection = null;

        try {
            // Failures here are only logged; the reservation goes on to open the log-data session
            // regardless.
            connection = openUserConnection("/dataflow/data", "DELETE", false);
            connection.connect();
            logger.info("Deleting all data responeded with: {}", connection.getResponseCode());
        } catch (final IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // nextInt(0xEFFFFF) yields 0 to 0xEFFFFE; adding 0x100000 gives 0x100000 to 0xFFFFFE,
        // which always fills three bytes with a non-zero top nibble.
        final int newToken = random.nextInt(0xEFFFFF) + 0x100000;

        // A three-byte HexString that setTypeC fills with newToken; its string form is placed into
        // the JSON body below.
        final HexString hex = new HexString("00 00 00");
        hex.setTypeC((long) newToken, false);

        final StringBuilder builder = new StringBuilder();
        builder.append("{ \"token\": \"").append(hex).append("\"}");

        try {
            connection = openUserConnection("/dataflow/logdata", "POST", true);
            connection.connect();

            try (final OutputStream stream = connection.getOutputStream()) {
                stream.write(builder.toString().getBytes(StandardCharsets.UTF_8));
                stream.flush();
            }

            final int status = connection.getResponseCode();

            // On 202 the session id is the first field of the body, and only here is the new token
            // stored; an empty body still stores the token but leaves the id null.
            if (202 == status) {
                final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

                if (StringUtils.isNotEmpty(raw)) {
                    logDataSessionId = JsonMessageUtil.parseFirstField(raw);
                }

                token = newToken;
                logger.info("Started session with ID: {}", logDataSessionId);
            } else if (400 == status) {
                final String raw = IOUtils.toString(connection.getErrorStream(), StandardCharsets.UTF_8);
                final String sid = JsonMessageUtil.parseFirstField(raw);
                logger.warn("Session id already open! Session id: {}", sid);
                logDataSessionId = sid;
            } else {
                // For any other status, the session id is taken from the error body if it has one;
                // release cleared the id earlier, so the exception fires exactly when no id could
                // be parsed.
                final InputStream errorStream = connection.getErrorStream();
                final String raw = errorStream == null ? null : IOUtils.toString(errorStream, StandardCharsets.UTF_8);

                if (StringUtils.isNotEmpty(raw)) {
                    logDataSessionId = JsonMessageUtil.parseFirstField(raw);
                }

                logger.error("Not expected http response {} and its json:  {}", status, raw);

                if (StringUtils.isEmpty(logDataSessionId)) {
                    throw new IOException("No open session found.");
                }
            }

            logger.info("Using token {}", token);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param commandStrings    bidi commands to send.
     * @param metaData          metadata
     * @param enr               enr readout
     * @param reOpenData        if true, the normal data requests will be re-opened after the bi-di readout.
     * @param retryOnNoAnswer   retries the bidi command if there is no answer at all, a timeout or a NACK.
     * @param twoWaySecurityCtx the task providing the {@link ITwoWaySecurityContext}
     *
     * @return List of {@link RawMessage message}
     *
     * @throws IOException in case of communication problems.
     */
    @Override
    public List<RawMessage> sendMessage(List<ITask.ByteAndStringHolder> commandStrings, final RawMessage metaData, final String enr, boolean reOpenData, boolean retryOnNoAnswer, final ITask<? extends ITwoWaySecurityContext, ? extends ITwoWayProtocolSpecifica> twoWaySecurityCtx) throws IOException {
        // The log-data session is closed first, so getTelegrams returns empty lists until the
        // finally block reopens it or reserve runs again.
        this.release();

        final List<RawMessage> retirevedResponses = new ArrayList<>();
        try {
            // Both counters are read from metaData with parseInt; a missing or non-numeric value
            // throws NumberFormatException, and the finally block still runs.
            int downLinkCounter = Integer.parseInt(metaData.getMetaData("downLinkCounter"));
            int frameCounter = Integer.parseInt(metaData.getMetaData("frameCounter"));

            // Pushes the starting counters to the device before the first command is sent.
            setCounters(frameCounter, downLinkCounter, enr);

            String answer = null;

            if (bidiListener != null) {
                commandStrings.size();
            }

            int i = 0;
            for (final ITask.ByteAndStringHolder commandData : commandStrings) {
                final String frame = commandData.getText();

                i++;

                // The security context must be a TwoWaySecurityContextLora; any other type throws
                // ClassCastException on the first command.
                final TwoWaySecurityContextLora context = (TwoWaySecurityContextLora) twoWaySecurityCtx.getSecurityContext();
                boolean retry = false;

                int retryCount = 0;
                int nackCount = 0;
                // Each command gets at most three attempts, counting timeouts and NACKs together,
                // and a shutdown stops the retries early.
                do {
                    logger.info("Sending {}. command out of {}.", i, commandStrings.size());
                    if (retry) {
                        logger.info("Failed to receive answer. Performing retry number {}", retryCount + nackCount);
                    }

                    final HexString hex = new HexString(frame);

                    // Both counters are raised before encryption and wrap with % 0xFFFF, so they
                    // stay between 0 and 0xFFFE: for example 0xFFFE + 1 becomes 0.
                    downLinkCounter = (downLinkCounter + 1) % 0xFFFF;
                    frameCounter = (frameCounter + 1) % 0xFFFF;

                    HexString storage = hex;

                    final IzarKeyType keyType = IzarKeyType.c;
                    // When the task requires key type c, the frame is first encrypted with role
                    // key 2; it is then always encrypted with role key 1. Both passes use the same
                    // downlink counter and the EUI64 built from enr.
                    if (keyType.name().equals(twoWaySecurityCtx.getRequiredKeyType())) {
                        final byte[] encrypted = AesCtrEncryptor.encrypt(context.getRoleKey2(), hex.getByteArray(), downLinkCounter, new EUI64(enr));
                        storage = new HexString(encrypted);
                    }

                    final byte[] encrypted = AesCtrEncryptor.encrypt(context.getRoleKey1(), storage.getByteArray(), downLinkCounter, new EUI64(enr));
                    storage = new HexString(encrypted);

                    // A fresh token is drawn for every attempt, including retries, and stored in
                    // the field so that expectedToken below matches this command.
                    token = random.nextInt(0xEFFFFF) + 0x100000;

                    // The last argument tells the JSON builder whether the double encryption above
                    // was applied.
                    final String commandJson = JsonMessageUtil.buildCommandJson(storage.getByteArray(), enr, token, keyType.name().equals(twoWaySecurityCtx.getRequiredKeyType()));
                    logger.info(commandJson);

                    try {
                        answer = sendBidiCommand(commandJson, twoWaySecurityCtx, i);
                    } catch (SessionException e) {
                        downLinkCounter--;
                        frameCounter--;
                        this.release();
                        retry = false;
                        continue;
                    }

                    final int expectedToken = token;

                    final List<RawMessage> messages = new ArrayList<>();
                    if (StringUtils.isNoneEmpty(answer)) {
                        // The answer is cut at the literal "responses": the text before it is
                        // parsed as errors and the text after it as successes, and only the first
                        // message of each is kept. With fewer than two parts no message is kept,
                        // and any parts after the second are ignored.
                        final String[] split = answer.split("responses");

                        if (split.length >= 2) {
                            final String errorJSon = split[0];
                            final String successJSon = split[1];

                            final List<RawMessage> errors = JsonMessageUtil.parseRawMessages(StringUtils.deleteWhitespace(errorJSon), expectedToken);
                            final List<RawMessage> succesors = JsonMessageUtil.parseRawMessages(StringUtils.deleteWhitespace(successJSon), expectedToken);

                            if (!errors.isEmpty()) {
                                messages.add(errors.get(0));
                            }

                            if (!succesors.isEmpty()) {
                                messages.add(succesors.get(0));
                            }
                        }
                    }

                    if (retryOnNoAnswer) {
                        // An empty answer, or one whose responses array is empty, counts as a
                        // timeout; the already raised counters are sent to the device again, and
                        // the next attempt raises them once more.
                        if (StringUtils.isEmpty(answer) || answer.contains("responses\":[]")) {
                            logger.info("Received no answer. Doing retry and set counters again.");
                            retryCount++;
                            retry = true;
                            setCounters(frameCounter, downLinkCounter, enr);
                        } else {
                            retry = false;
                            for (final RawMessage warning3 : messages) {
                                // A message on frame port "2" whose raw frame is shorter than 14
                                // bytes counts as a NACK; two such messages in one answer add two
                                // to nackCount.
                                if ("2".equals(warning3.getMetaData("framePort"))) {
                                    int payloadLenghth = warning3.getRawFrame().length;
                                    if (payloadLenghth < 14) {
                                        logger.info("Received NACK for command {}.", i);
                                        nackCount++;
                                        retry = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Without retryOnNoAnswer, every attempt ends the loop after a single
                        // pass.
                        retry = false;
                    }

                    // Messages are kept only from an attempt that will not be retried; answers
                    // from retried attempts, or from a last attempt that still wanted a retry, are
                    // discarded.
                    if (!retry && !messages.isEmpty()) {
                        retirevedResponses.addAll(messages);
                        if (bidiListener != null) {
                            commandStrings.size();
                        }
                    }
                } while (retry && retryCount + nackCount < 3 && !shutdown);

                // Three timeouts abort the remaining commands and return what has been collected
                // so far. When NACKs use up the attempts instead, for example 2 timeouts and 1
                // NACK, processing moves on to the next command.
                if (retryCount >= 3 && retry) {
                    logger.info("Three timeouts occured breaking now the readout.");
                    return retirevedResponses;
                }

                if (shutdown) {
                    logger.info("Shutdown detected.");
                    return retirevedResponses;
                }
            }
        } finally {
            // Runs after normal returns and after exceptions alike; unless shut down, it reopens
            // the log-data session with the stored settings, and a failure there is only logged.
            if (reOpenData) {
                if (!shutdown) {
                    logger.info("Reopenenig readout session again");
                    try {
                        reserve(getParams());
                    } catch (IOException e) {
                        logger.error("Failed to reopen session.");
                    }
                }
            }
        }

        return retirevedResponses;
    }

    /**
     * @param newPassword the new admin password to set.
     * @param password    the current admin password to use at mdc
     *
     * @throws LoginException in case login has failed.
     * @throws IOException    for any comunication problem.
     */
    @Override
    public void setAdminPassword(final String newPassword, final String password) throws LoginException, IOException {
        HttpsURLConnection connection = null;

        try {
            // Authenticates as "admin" with the current password and sends the new one as a JSON
            // body.
            connection = openAuthConnection("/usermanagement/admin", "PUT", true, "admin", password);
            connection.connect();

            try (final OutputStream control = connection.getOutputStream()) {
                control.write(JsonMessageUtil.buildPasswordJson(newPassword).getBytes(StandardCharsets.UTF_8));
                control.flush();
            }

            // HttpURLConnection keeps the first response code, so the second getResponseCode call
            // does not send the request again.
            if (connection.getResponseCode() == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            }

            if (connection.getResponseCode() != 200) {
                logger.warn("Could not get bt password.");
                throw new IOException();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @param pinCode the new pin code to set
     * @param password the password to use at mdc
     *
     * @throws LoginException in case login has failed.
     * @throws IOException    for any communication problem.
     */
    @Override
    public void setBtPin(final String pinCode, final String password) throws LoginException, IOException {
        HttpsURLConnection connection = null;

        try {
            // First reads the current Bluetooth configuration, so that the PUT below can send the
            // existing friendly name along with the new pin.
            connection = openAuthConnection("/communication/bluetooth", "GET", false, "admin", password);
            connection.connect();

            if (connection.getResponseCode() == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            }

            if (connection.getResponseCode() != 200) {
                logger.warn("Could not get bt password.");
                throw new IOException();
            }

            final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

            if (StringUtils.isEmpty(raw)) {
                throw new IOException();
            }

            // The GET connection is closed explicitly before the variable is reused for the PUT;
            // the finally block closes the PUT connection.
            connection.disconnect();

            // The name is the text between friendlyName":" and the next double quote; a body
            // without that key makes split[1] throw ArrayIndexOutOfBoundsException.
            final String[] split = raw.split("friendlyName\":\"");
            final String friendlyName = split[1].split("\"")[0];

            connection = openAuthConnection("/communication/bluetooth", "PUT", true, "admin", password);
            connection.connect();

            try (final OutputStream control = connection.getOutputStream()) {
                control.write(JsonMessageUtil.buildFriendlyNamePinJson(pinCode, friendlyName).getBytes(StandardCharsets.UTF_8));
                control.flush();
            }

            final int status = connection.getResponseCode();

            if (status != 200) {
                logger.warn("Could not bt pin {}", status);
                throw new IOException();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @param ICommunicationWriterReader {@link ICommunicationWriterReader}
     */
    @Override
    public void setCommunicationWriterReader(final ICommunicationWriterReader ICommunicationWriterReader) {
    }

    /**
     * @param listener {@link IApplicationLayer.ApplicationLayerListener}
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * @param settings {@link ConfigurationCommunicationSettings}
     */
    @Override
    public void setParams(final ConfigurationCommunicationSettings settings) {
        // Only stores the settings; unlike reserve, it opens no session.
        this.settings = settings;
    }

    /**
     * @param iPhysicalWriterReader {@link IPhysicalWriterReader}
     */
    @Override
    public void setPhysicalWriterReader(final IPhysicalWriterReader iPhysicalWriterReader) {
    }

    /**
     * @param enable if true ssh is activated, otherwise deactivated
     * @param password the password to use at mdc
     *
     * @throws LoginException in case login has failed.
     * @throws IOException around IP related problems like no connection.
     */
    @Override
    public void setSshStatus(final boolean enable, final String password) throws LoginException, IOException {
        HttpsURLConnection connection = null;
        try {
            // Disabling posts no body, while enabling posts the default credentials JSON from
            // JsonMessageUtil. Any non-200 status, including 401, becomes a plain IOException,
            // because no status is mapped to LoginException here.
            if (!enable) {
                connection = openAuthConnection("/access/ssh/disable", "POST", true, "admin", password);
                connection.connect();
                final int responseCode = connection.getResponseCode();

                if (responseCode != 200) {
                    logger.warn("Could not disable ssh {}", responseCode);
                    throw new IOException();
                }
            } else {
                connection = openAuthConnection("/access/ssh/enable", "POST", true, "admin", password);
                connection.connect();

                try (final OutputStream control = connection.getOutputStream()) {
                    control.write(JsonMessageUtil.defaultCredentialsJson().getBytes(StandardCharsets.UTF_8));
                    control.flush();
                }

                final int responseCode = connection.getResponseCode();

                if (responseCode != 200) {
                    logger.warn("Could enable ss {}", responseCode);
                    throw new IOException();
                }
            }
        } finally {
            if (connection != null) {
                logger.info("Connection is shut down now.");
                connection.disconnect();
            }
        }
    }

    /**
     * @param sslContext thhe ssl context to use for open https sessions
     */
    @Override
    public void setSslContecxt(final SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    /**
     * @param newPassword the new user password to set
     * @param password    the admin password to use at mdc
     *
     * @throws LoginException in case login has failed.
     * @throws IOException    for any communication problem.
     */
    @Override
    public void setUserPassword(final String newPassword, final String password) throws LoginException, IOException {
        HttpsURLConnection connection = null;

        try {
            // Changes the password of the "user" account, which every openUserConnection and
            // openConnection2 request authenticates with; those requests keep sending the password
            // held in settings.
            connection = openAuthConnection("/usermanagement/user", "PUT", true, "admin", password);
            connection.connect();

            try (final OutputStream control = connection.getOutputStream()) {
                control.write(JsonMessageUtil.buildPasswordJson(newPassword).getBytes(StandardCharsets.UTF_8));
                control.flush();
            }

            if (connection.getResponseCode() == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            }

            if (connection.getResponseCode() != 200) {
                logger.warn("Could not get bt password.");
                throw new IOException();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @param wlanPassword the password to set
     * @param password the password to use at mdc
     *
     * @throws IOException    for any communication problem.
     * @throws LoginException in case login has failed.
     */
    @Override
    public void setWifiPwd(final String wlanPassword, final String password) throws LoginException, IOException {
        HttpsURLConnection connection = null;

        try {
            // Mirrors setBtPin: it reads the current Wi-Fi configuration so that the PUT below
            // keeps the existing ssid while setting the new key.
            connection = openAuthConnection("/communication/wifi", "GET", false, "admin", password);
            connection.connect();

            if (connection.getResponseCode() == 401) {
                throw new LoginException(EnumDeviceErrorMessage.LOGIN_PASSWORD_INVALID);
            }

            if (connection.getResponseCode() != 200) {
                logger.warn("Could not get wifi password.");
                throw new IOException();
            }

            final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

            if (StringUtils.isEmpty(raw)) {
                throw new IOException();
            }

            connection.disconnect();

            // The ssid is the text between ssid":" and the next double quote; a body without that
            // key makes split[1] throw ArrayIndexOutOfBoundsException.
            final String[] split = raw.split("ssid\":\"");
            final String name = split[1].split("\"")[0];

            connection = openAuthConnection("/communication/wifi", "PUT", true, "admin", password);
            connection.connect();

            try (final OutputStream control = connection.getOutputStream()) {
                control.write(JsonMessageUtil.buildKeySsidJson(wlanPassword, name).getBytes(StandardCharsets.UTF_8));
                control.flush();
            }

            final int status = connection.getResponseCode();

            if (status != 200) {
                logger.warn("Could not set wifi password {}", status);
                throw new IOException();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Marks this layer as shut down.
     */
    @Override
    public void shutDown() {
        // The flag is never cleared, so after this the layer stays shut down for the rest of its
        // life.
        this.shutdown = true;
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public void stopOpen() {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public void stopOpenBtr() {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public void switchOff() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(final byte[] bytes, final Integer... integers) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeWithoutRetries(final byte[] bytes, final Integer... integers) throws IOException {
        throw new UnsupportedOperationException();
    }

    /**
     * closes the a session, no error will be created for missing session id and expected error codes.
     *
     * @param sessionId the session id to close
     * @param path      the dataflow path of the session
     */
    private void closeSession(final String sessionId, final String path) {
        // Sends a DELETE to path plus sessionId. A 404 is only logged; a 400 whose error body
        // names an open session closes that session; any other status passes silently.
        if (StringUtils.isNoneEmpty(sessionId)) {
            HttpsURLConnection connection = null;

            try {
                connection = openUserConnection(path + sessionId, "DELETE", false);
                connection.connect();
                final int status = connection.getResponseCode();
                if (status == 404) {
                    logger.info("Could not find any session id with {}", sessionId);
                } else  if (status == 400) {
                    try (final InputStream stream = connection.getErrorStream()) {
                        final String rawMessage = stream == null ? null : IOUtils.toString(stream, StandardCharsets.UTF_8);

                        if (rawMessage != null) {
                            final String foundSessionId = JsonMessageUtil.parseFirstField(rawMessage);
                            logger.info("Found open session with id: {}. Closing now.", foundSessionId);
                            // An error body containing GET_LOG is closed under the log-data path
                            // and any other under the command path; each recursive call handles
                            // the id it found in the same way.
                            if (rawMessage.contains("GET_LOG")) {
                                logger.info("Closing log data session with session id {}.", foundSessionId);
                                closeSession(foundSessionId, "/dataflow/logdata/");
                            } else {
                                logger.info("Closing data flow session with session id {}.", foundSessionId);
                                closeSession(foundSessionId, "/dataflow/command/");
                            }
                        }
                    } catch (IOException e) {
                        logger.info("Could not find any session id with {}", sessionId);
                    }
                }
            } catch (IOException e) {
                logger.info("Could not find any session id with {}", sessionId);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Opens an https connection with user permissions and a longer timeout.
     *
     * @param context context path can be de
     * @param method  the http method
     * @param writable this parameter is important, as if set, url allows to write to output stream, otherwise it does not.
     *
     * @return {@link HttpsURLConnection}
     *
     * @throws IOException in case opening an connection failed.
     */
    private HttpsURLConnection openConnection2(final String context, final String method, boolean writable) throws IOException {
        // Authenticates as "user" with the settings password, just like openUserConnection, but
        // allows 30 seconds for connect and read instead of 10; only registerDevices uses it.
        final String password = settings.getPassword();
        final URL httpsUrl = new URL("https://" + MDC_HOST + ":" + 443 + context);
        final HttpsURLConnection connection = (HttpsURLConnection) httpsUrl.openConnection();
        connection.setDoOutput(writable);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Authorization", "Basic " + Base64.encode(("user" + ":" + password).getBytes(StandardCharsets.UTF_8)));
        connection.setSSLSocketFactory(sslContext.getSocketFactory());

        final int timeout = 30 * 1000;

        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);

        return connection;
    }

    /**
     * Opens an https connection with user permissions.
     *
     * @param path context path can be de
     * @param method  the http method
     * @param writable this parameter is important, as if set, url allows to write to output stream, otherwise it does not.
     *
     * @return {@link HttpsURLConnection}
     *
     * @throws IOException in case opening an connection failed.
     */
    private HttpsURLConnection openUserConnection(final String path, final String method, boolean writable) throws IOException {
        return openAuthConnection(path, method, writable, "user", settings.getPassword());
    }

    /**
     * Opens an https connection for setting or getting password and admin password.
     *
     * @param context context path can be de
     * @param httpMethod  the http method
     * @param outputStream this parameter is important, as if set, url allows to write to output stream, otherwise it does not.
     * @param userName the user name to use for authorization
     * @param password the password to use for autherization
     *
     * @return {@link HttpsURLConnection}
     *
     * @throws IOException in case opening an connection failed.
     */
    private HttpsURLConnection openAuthConnection(final String context, final String httpMethod, boolean outputStream, final String userName, final String password) throws IOException {
        // Only configures the connection: the caller must call connect, write any body and then
        // read the status.
        final URL httpsUrl = new URL("https://" + MDC_HOST + ":" + 443 + context);
        final HttpsURLConnection connection = (HttpsURLConnection) httpsUrl.openConnection();
        connection.setDoOutput(outputStream);
        connection.setRequestMethod(httpMethod);
        // The JSON Content-Type is set even for GET and DELETE requests without a body.
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "*/*");

        // HTTP Basic credentials: the Base64 of "name:password" encoded in UTF-8.
        final String encode = Base64.encode((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
        connection.setRequestProperty("Authorization", "Basic " + encode);
        connection.setSSLSocketFactory(sslContext.getSocketFactory());

        // Applies to both the connect and read phases; openConnection2 uses 30 seconds instead.
        final int timeout = 10 * 1000;

        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);

        return connection;
    }

    /**
     * It splits the entries into groups of at most 100 entries.
     *
     * @param mdcEuis the eus on mdc that needed to be cleared.
     *
     * @return List of {@link List} with strings contain device euis
     */
    private static List<List<String>> batchStrings(final List<String> mdcEuis) {
        // Cuts the list into groups of 100 in order. For example, 250 EUIs give groups of 100, 100
        // and 50; 200 give exactly two groups with no empty trailing one; an empty list gives an
        // empty result.
        final List<List<String>> batchMdcRegisterInfo = new ArrayList<>();
        List<String> group = new ArrayList<>();
        int count = 0;

        for (final String register : mdcEuis) {
            group.add(register);
            count++;

            // A group is closed once every 100 added entries, and a fresh list is started for the
            // entries that follow.
            if (count % 100 == 0) {
                batchMdcRegisterInfo.add(group);
                group = new ArrayList<>();
            }
        }

        // Adds the partly filled last group only when the count is not a multiple of 100, so a
        // full final group is never followed by an empty one.
        if (count % 100 != 0) {
            batchMdcRegisterInfo.add(group);
        }

        return batchMdcRegisterInfo;
    }

    /**
     * It splits the entries into groups of at most 100 entries.
     *
     * @param registerInfos the received register infos
     *
     * @return List of {@link List} with {@link MdcRegisterInfo}
     */
    private static List<List<MdcRegisterInfo>> batchRegisterInfos(final List<MdcRegisterInfo> registerInfos) {
        // Same grouping as batchStrings, applied to register infos: 101 devices give groups of 100
        // and 1.
        final List<List<MdcRegisterInfo>> batchMdcRegisterInfo = new ArrayList<>();

        List<MdcRegisterInfo> group = new ArrayList<>();
        int count = 0;

        for (final MdcRegisterInfo register : registerInfos) {
            count++;
            group.add(register);

            if (count % 100 == 0) {
                batchMdcRegisterInfo.add(group);
                group = new ArrayList<>();
            }
        }

        if (count % 100 != 0) {
            batchMdcRegisterInfo.add(group);
        }

        return batchMdcRegisterInfo;
    }

    /**
     * Performs setting frame and downlink counters at the expected device.
     *
     * @param fCnt the frame counter to set
     * @param aFCntDown the down link counter to set
     * @param enr the expected device eui
     */
    private void setCounters(int fCnt, int aFCntDown, final String enr) {
        HttpsURLConnection connection = null;

        try {
            // The device EUI is lower-cased in the path and the two counters go in a JSON body.
            connection = openUserConnection("/loraserver/device/" + enr.toLowerCase() + "/activate", "POST", true);
            connection.connect();

            final String json = JsonMessageUtil.buildFrameCounterJson(fCnt, aFCntDown);

            try (final OutputStream deviceactivation = connection.getOutputStream()) {
                deviceactivation.write(json.getBytes(StandardCharsets.UTF_8));
                deviceactivation.flush();
            }

            // A non-200 status or an IOException is only logged; the caller sends its command
            // whether or not the counters were accepted.
            if (connection.getResponseCode() != 200) {
                logger.error("Could not set counters.");

            }
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sends a bi-di command against mdc.
     *
     * @param command the frame to send
     * @param security the task the command belongs to
     * @param commandNumber current command number
     *
     * @return the response from the server
     *
     * @throws SessionException in case the command could not be submitted.
     */
    private String sendBidiCommand(final String command, final ITask<? extends ITwoWaySecurityContext, ? extends ITwoWayProtocolSpecifica> security, int commandNumber) throws SessionException {
        HttpsURLConnection connection = null;
        String answer;
        // After shutDown no request is made and null is returned, which sendMessage treats as no
        // answer.
        if (shutdown) {
            logger.info("Shutdown detected.");
            return null;
        }

        try {
            connection = openUserConnection("/dataflow/command", "POST", true);
            connection.connect();

            try (final OutputStream control = connection.getOutputStream()) {
                control.write(command.getBytes(StandardCharsets.UTF_8));
                control.flush();
            }

            final int code = connection.getResponseCode();

            // Any status other than 202 logs the error body, if one exists, and throws
            // SessionException; an IOException is wrapped in SessionException too, so sendMessage
            // handles both cases the same way.
            if (202 != code) {
                logger.warn("Could not create two way session for task {} response code is: {}", (security == null ? "" : security.getTaskUid()), code);
                final InputStream in = connection.getErrorStream();
                if (in != null) {
                    logger.info(IOUtils.toString(in, StandardCharsets.UTF_8));
                }
                throw new SessionException();
            } else {
                final String raw = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

                // An empty 202 body leaves commandSessionId as release left it, null, so the
                // polling loop below is skipped and null is returned.
                if (StringUtils.isNotEmpty(raw)) {
                    commandSessionId = JsonMessageUtil.parseFirstField(raw);
                    logger.info("Session id is: {}", commandSessionId);
                }
            }

        } catch (IOException e) {
            logger.error(e.getMessage(), e);
            throw new SessionException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        final long time = System.currentTimeMillis();
        answer = null;

        // Polls for up to 30 seconds from this point. An empty answer, or one whose responses
        // array is empty, waits one second before the next poll; the first non-empty answer ends
        // the loop, and an IOException is logged before the next poll.
        while ((StringUtils.isEmpty(answer) || answer.contains("responses\":[]")) && System.currentTimeMillis() < 30 * 1000 + time && commandSessionId != null) {
            try {
                connection = openUserConnection("/dataflow/command/" + commandSessionId + "/response?onlyNew=false", "GET", false);
                connection.connect();
                answer = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);

                if (StringUtils.isEmpty(answer) || answer.contains("responses\":[]")) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        logger.warn(e.getMessage(), e);
                        // Restores the interrupt flag after logging, so that callers can still see
                        // the interrupt.
                        Thread.currentThread().interrupt();
                    }
                } else {
                    logger.info("Received bidi answer: {}", answer);
                    break;
                }
            } catch (IOException e) {
                logger.error(e.getMessage(), e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Closes the open session and clears both ids, so the next command opens a new command
        // session.
        release();

        if (StringUtils.isEmpty(answer)) {
            logger.info("Missed bidi answer for command {} and command number {}.", security.getTaskUid(), commandNumber);
        }

        return answer;
    }

    /**
     * Exception that represents a session error against the MDC.
     */
    public static final class SessionException extends Exception {

        /**
         * Default constructor
         */
        public SessionException() {
        }

        /**
         * @param e {@link IOException} with reason for creating this exception.
         */
        public SessionException(final IOException e) {
            // Keeps the IOException as the cause.
            super(e);
        }
    }
}
