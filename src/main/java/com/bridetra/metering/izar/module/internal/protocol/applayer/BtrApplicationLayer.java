package com.bridetra.metering.izar.module.internal.protocol.applayer;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.utils.CommandConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public class BtrApplicationLayer extends TelegramReader
		implements IApplicationLayerBtr {

	private static final Logger logger = LoggerFactory
			.getLogger(BtrApplicationLayer.class);

	private ICommunicationWriterReader reader;
	private ConfigurationCommunicationSettings settings;

	static {
		new Persister(new AnnotationStrategy(), new Format(0));
	}

	@Override
	public void stopOpen() {
		stopOpenBtr();
	}
	
	@Override
	public void stopOpenBtr() {
		reader.stopOpen();
	}

	@Override
	public EnumReceiverType getDeviceType() {
		return EnumReceiverType.DM_BTR;
	}

	private List<RawMessage> readTelegramList() throws IOException {
		List<RawMessage> result = new ArrayList<RawMessage>();
		try {
			RawMessage msg = readTelegram(reader);
			if (msg != null) {
				result.add(msg);
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			logger.error("IOException error");
			logger.trace("I/O error detail", e);
		}
		return result;
	}

	@Override
	public RawMessage getSingleTelegram() throws IOException {
		reader.write(CommandConstants.pingCommand);
		List<RawMessage> list = this.readTelegramList();
		if (list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public void reset() {
		reader.write(CommandConstants.statusCommand);
	}

	@Override
	public EnumConnectionServiceStatus getStatus() {
		return reader.getStatus();
	}

	@Override
	public void switchOff() {
		reader.write(CommandConstants.resetCommand);
	}

	@Override
	public List<RawMessage> getTelegrams() throws IOException {

		logger.trace("BTR - Write get data five.");
		reader.write(CommandConstants.emptyHex);

		List<RawMessage> telegrams = new ArrayList<RawMessage>();
		boolean keepReading = true;
		while (keepReading) {
			RawMessage result = readTelegram(reader);
			if (result == null) {
				keepReading = false;

			} else {
				telegrams.add(result);
			}

		}

		logger.trace("BTR -  Read {} message(s) received.", telegrams.size());
		return telegrams;
	}

	@Override
	public void addListener(IApplicationLayerStatusListener listener) {}

	@Override
	public boolean removeListener(IApplicationLayerStatusListener listener) {
		return false;
	}

	@Override
	public Object read() throws IOException {
		return reader.read();
	}

	@Override
	public void release() {
		reader.emptyBuffer();
		reader.closeQuietly();
	}

	@Override
	public void reserve(ConfigurationCommunicationSettings settings) throws IOException {
		this.settings = settings;
		reader.setCommunicationSettings(this.settings);

		if (!reader.open()) {
			throw new IOException("Could not open connection to receiver");
		}

		final long timeOffset;
		timeOffset = System.currentTimeMillis();

		this.setTimeOffset(timeOffset);

		logger.info("Successfully opened physical connection");

		final byte[] receiveBuffer = new byte[16];
		int redBytes = 0;

		final long startTime = System.currentTimeMillis();
		final long maxWaitTime = 1000;

		while ((redBytes < 16)
				&& (System.currentTimeMillis() < (startTime + maxWaitTime))) {

			redBytes += reader.read(receiveBuffer, redBytes, 16 - redBytes);
		}

		logger.info("buffer : {}",
				HexString.getHumanReadableString(ArrayUtils.subarray(
						receiveBuffer, 0, redBytes)));
	}

	@Override
	@Generated
	public ICommunicationWriterReader getCommunicationWriterReader() {
		return reader;
	}

	@Override
	public void setCommunicationWriterReader(
			ICommunicationWriterReader communicationWriterReader) {
		this.reader = communicationWriterReader;

	}

	@Override
	public void setListener(IApplicationLayer.ApplicationLayerListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(byte[] toWrite, Integer... params) throws IOException {
		reader.write(new HexString(toWrite));
	}

	@Override
	public void writeWithoutRetries(byte[] toWrite, Integer... params)
			throws IOException {
		reader.write(new HexString(toWrite));
	}

	@Override
	public void shutDown() {
		reader.closeQuietly();
		reader.shutDown();

	}

	@Override
	public ConfigurationCommunicationSettings getParams() {
		return settings;
	}

	@Override
	public void setParams(ConfigurationCommunicationSettings settings) {
		this.settings = settings;
		reader.setCommunicationSettings(settings);
	}

	@Override
	public void setPhysicalWriterReader(IPhysicalWriterReader writerReader) {
		if (reader != null) {
			reader.setPhysicalWriterReader(writerReader);
		}
	}
}
