/*
 * Declares the operations a session object offers: setting an identifier and device type,
 * configuring from telegrams, reading pages and records, controlling logging over a connection,
 * tuning intervals and retries, closing, and sending raw byte commands. The interface itself fixes
 * no order of calls.
 */
package com.norvovia.sirt.session;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.telegram.MeterTelegram;
import com.norvovia.sirt.telegram.ParsedTelegram;
import com.norvovia.sirt.telegram.PayloadTelegram;
import com.norvovia.sirt.telegram.RepeaterTelegram;
import com.norvovia.sirt.telegram.ResponseTelegram;
import com.norvovia.sirt.telegram.SemiTelegram2;
import com.norvovia.sirt.telegram.TelegramResponse;

import org.joda.time.Duration;

public interface SirtSession {

    void setIdentifier(String sirtId);

    void configure(PayloadTelegram payloadTelegram);

    void reset();

    void applySettings(ParsedTelegram readResponse);

    void flush();

    SemiTelegram2 getPage(int pageNumber);

    RepeaterTelegram readRecord(int recordNumber);

    MeterTelegram getRecordByName(String requestData);

    /**
     * Takes the interval as a plain int, whereas setLoggingInterval takes a Duration.
     */
    void setLogInterval(int logInterval);

    /**
     * Failure to begin is reported as CannotStartLoggingException.
     */
    void startLogging(SirtConnection<?> connection, boolean computernav) throws CannotStartLoggingException;

    Duration getLoggingInterval();

    void setLoggingInterval(Duration logInterval);

    void setRetryCount(int retryTimeout);

    void stop();

    TelegramResponse getChannel(String logTimeOffset);

    void setCallback(BarcodeLauncherFactory sirtManager);

    void setDeviceType(DeviceType deviceType);

    void close();

    /**
     * Timeouts and other communication failures are reported through separate declared exceptions.
     */
    ResponseTelegram sendRawCommand(byte[] requestData) throws SirtTimeoutException, SirtCommunicationException;
}
