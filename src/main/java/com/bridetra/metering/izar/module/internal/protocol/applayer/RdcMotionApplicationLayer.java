package com.bridetra.metering.izar.module.internal.protocol.applayer;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusRequest;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerRdcMotion;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.SecondaryProtocolSender;
import com.bridetra.metering.izar.module.internal.protocol.secondary.SecondaryProtocol;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RdcMotionApplicationLayer
	implements IApplicationLayerRdcMotion, Runnable
{

	private static final Logger logger = LoggerFactory.getLogger(RdcMotionApplicationLayer.class);

	private ICommunicationWriterReader writerReader;
	private ConfigurationCommunicationSettings settings;
	
	private final List<IApplicationLayerStatusListener> listeners = new ArrayList<IApplicationLayerStatusListener>();
	
	private boolean running = false;
	
	private final BlockingQueue<RawMessage> receivedMessages = new ArrayBlockingQueue<RawMessage>(5000);
	
	private Thread thread;
	
	private SecondaryProtocol messageHandler;
	
	private SecondaryProtocolSender secondaryConnection;
	
	@Override
	public void addListener(final IApplicationLayerStatusListener listener){
		listeners.add(listener);
	}

	@Override
	public void askForBatteryStatus() {
		secondaryConnection.sendBatteryStatusRequest();
	}

	@Override
	public void askForFirmwareVersion() {
		secondaryConnection.sendFirmwareVersionRequest();
	}

	@Override
	@Generated
	public ICommunicationWriterReader getCommunicationWriterReader() {
		return this.writerReader;
	}

	@Override
	public ConfigurationCommunicationSettings getParams() {
		return this.settings;
	}

	@Override
	public EnumConnectionServiceStatus getStatus() {
		return writerReader.getStatus();
	}
	@Override
	public Object read() throws IOException {
		if(getStatus() != EnumConnectionServiceStatus.RESERVED){
			throw new IOException("Tried to read from a not reserved connection.");
		}
		return receivedMessages.poll();
	}
	@Override
	public void release() {
		running = false;
		writerReader.closeQuietly();
	}

	@Override
	public boolean removeListener(final IApplicationLayerStatusListener listener) {
		return listeners.remove(listener);
	}

	@Override
	public void reserve(final ConfigurationCommunicationSettings settings) throws IOException {
		this.settings = settings;
		writerReader.setCommunicationSettings(this.settings);

		if(!writerReader.open()){
			logger.error("Could not open connection to receiver");
			throw new IOException("Could not open connection to receiver");
		}

		logger.info("Successfully opened physical connection");
		
		running = true;
		
		thread = new Thread(this, "");
		thread.setDaemon(true);
		thread.start();

	}

	
	@Override
	public void run() {
		if(writerReader.getStatus() != EnumConnectionServiceStatus.RESERVED){
			messageHandler.onNewException(new IOException("Connection lost."));
		}
		
		secondaryConnection = new SecondaryProtocolSender(writerReader.getPhysicalWriterReader(), messageHandler);
		
		secondaryConnection.startLink();
		
		// wait until released or the connection is no longer reserved
		while(running && writerReader.getStatus() == EnumConnectionServiceStatus.RESERVED){
		}
		
		secondaryConnection.stopLink();
		
		if(writerReader.getStatus() == EnumConnectionServiceStatus.RESERVED){
			try {
				writerReader.close();
			} catch (IOException e) {
				logger.warn("Error while disconnecting", e);
			}
			logger.info("Disconnected");			
		}
		
		if(running && getStatus() == EnumConnectionServiceStatus.ERROR){
			messageHandler.onNewException(new IOException("Error occured."));
		}
	}

	@Override
	public void sendCto(Object command) {
		secondaryConnection.sendCommandTransaction((IzarCommandTransactionObject)command);
	}

	@Override
	public void sendCtrAck(String transactionId) {
		secondaryConnection.sendCtrAcknowledgement(transactionId);
	}

	@Override
	public void sendFirmwareChunk(Object chunk) {
		secondaryConnection.sendFirmwareChunk(chunk);
	}

	@Override
	public void sendFirmwareUpdateRequest(int blockCount) {
		secondaryConnection.sendFirmwareUpdateRequest(blockCount);
	}

	@Override
	public void sendKeepAliveRequest(Object command) {
		secondaryConnection.sendKeepAliveRequest(command);
	}

	@Override
	public void sendMessage(Object message) throws IOException {
		if(message instanceof DmBatteryStatusRequest){
			if(secondaryConnection != null){
				secondaryConnection.sendBatteryStatusRequest();				
			}
		}
	}

	@Override
	public void setCommunicationWriterReader(final ICommunicationWriterReader communicationWriterReader) {
		this.writerReader = communicationWriterReader;
	}

	@Override
	public void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setMessageHandler(Object messageHandler) {
		if(messageHandler instanceof SecondaryProtocol){
			this.messageHandler = (SecondaryProtocol) messageHandler;			
		}else{
			logger.error("Wrong message handler set.");
		}
	}

	@Override
	public void setParams(final ConfigurationCommunicationSettings settings) {
		this.settings = settings;
		writerReader.setCommunicationSettings(this.settings);
	}

	@Override
	public void setPhysicalWriterReader(final IPhysicalWriterReader writerReader) {
		if (this.writerReader != null) {
			this.writerReader.setPhysicalWriterReader(writerReader);
		}
	}
	
	@Override
	public void shutDown() {
		writerReader.closeQuietly();
		writerReader.shutDown();

	}
	
	@Override
	public void stopOpen() {
		writerReader.stopOpen();
	}
	
	@Override
	public void stopOpenBtr() {
		writerReader.stopOpen();
	}

	@Override
	public void write(final byte[] toWrite, final Integer... params) throws IOException{
		writerReader.write(new HexString(toWrite));
	}

	@Override
	public void writeWithoutRetries(final byte[] toWrite, final Integer... params) throws IOException{
		writerReader.write(new HexString(toWrite));
	}
}
