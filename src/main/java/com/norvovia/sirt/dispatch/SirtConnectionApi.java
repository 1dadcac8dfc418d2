package com.norvovia.sirt.dispatch;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.frame.AckResponse;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.ScanRecord2;

import org.joda.time.Duration;

/**
 * The driver side of a SIRT link: reads and dispatches the device's telegrams and keeps its RAC and
 * PAM pools in sync.
 */
public interface SirtConnectionApi {

	void setDeviceType(DeviceType deviceType);

	void clearStorage();

	ExtendedFrame getStoredTelegram(int deviceAddress);

	void resetState();

	void start2(SirtConnection<?> sirtConnection, boolean attachSirtLogger) throws CannotStartLoggingException;

	Frame getBupTelegram(int deviceAddress);

	void startWriteThread();

	void addPendingName(String label);

	void setRetryCount(int retryCount);

	ScanRecord2 getQueuedTelegram(String label);

	Duration getShortTimeout();

	void stop();

	DeviceFrame getTelegramByName(String name);

	AckResponse writeAndWaitForAck(byte[] data) throws SirtTimeoutException, SirtCommunicationException;

	void addRacTelegram(IdListFrame rac);

	void addPamTelegram(PamTelegram pam);

	void setAckTimeout(int ackTimeout);

	void setLongTimeout(Duration longTimeout);

	Duration getLongTimeout();

	void saveState(WaitingListener listener);
}
