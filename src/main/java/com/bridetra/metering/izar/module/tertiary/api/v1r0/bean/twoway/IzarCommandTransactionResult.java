/*
 * Records the outcome of one command transaction. Its type and uuid are fixed at construction,
 * frames are appended as they occur, and a completion time and result are stored at the end.
 * responseType starts as NORMAL, while result and completionTime stay null until complete or their
 * setters run. Frames are exposed only as a read-only view, so addFrame is the one way to add
 * them.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarCommandTransactionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.common.EnumIzarResponseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarCommandTransactionResult extends IzarBaseType {

	private Long completionTime;
	/**
	 * Final and created in the constructor, so it is never null; only addFrame changes its
	 * contents.
	 */
	private final List<IzarCommandTransactionResultFrame> frames;
	private String physicalLayer;
	private String protocol;
	private IzarTransactionResultMBus protocolSpecificResult;
	private String radioMode;
	private EnumIzarResponseType responseType;
	private IzarTransactionResult result;
	/**
	 * type and transactionUuid are final and have no setters, so the values passed to the
	 * constructor hold for the object's whole life.
	 */
	private final EnumIzarCommandTransactionType type;
	private final String transactionUuid;

	public IzarCommandTransactionResult(EnumIzarCommandTransactionType type, String transactionUuid) {
		this.frames = new ArrayList<IzarCommandTransactionResultFrame>();

		this.type = type;
		this.transactionUuid = transactionUuid;

		// Gives responseType a non-null default, so a result that never calls setResponseType
		// still reports NORMAL.
		this.responseType = EnumIzarResponseType.NORMAL;
	}

	public void addFrame(IzarCommandTransactionResultFrame frame) {
		this.frames.add(frame);
	}

	/**
	 * Sets both values in one call. setCompletionTime and setResult can still overwrite either one
	 * afterwards, and later calls replace earlier values.
	 */
	public void complete(Long completionTime, IzarTransactionResult result) {
		this.completionTime = completionTime;
		this.result = result;
	}

	public Long getCompletionTime() {
		return this.completionTime;
	}

	/**
	 * Wraps the internal list in an unmodifiable view: frames added later are still visible
	 * through it, but add or remove on it throws UnsupportedOperationException.
	 */
	public List<IzarCommandTransactionResultFrame> getFrames() {
		return Collections.unmodifiableList(this.frames);
	}

	public String getPhysicalLayer() {
		return this.physicalLayer;
	}

	public String getProtocol() {
		return this.protocol;
	}

	public IzarTransactionResultMBus getProtocolSpecificResult() {
		return this.protocolSpecificResult;
	}

	public String getRadioMode() {
		return this.radioMode;
	}

	public EnumIzarResponseType getResponseType() {
		return this.responseType;
	}

	public IzarTransactionResult getResult() {
		return this.result;
	}

	public String getTransactionUuid() {
		return this.transactionUuid;
	}

	public EnumIzarCommandTransactionType getType() {
		return this.type;
	}

	public void setCompletionTime(Long completionTime) {
		this.completionTime = completionTime;
	}

	public void setPhysicalLayer(String physicalLayer) {
		this.physicalLayer = physicalLayer;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setProtocolSpecificResult(IzarTransactionResultMBus protocolSpecificResult) {
		this.protocolSpecificResult = protocolSpecificResult;
	}

	public void setRadioMode(String radioMode) {
		this.radioMode = radioMode;
	}

	public void setResponseType(EnumIzarResponseType responseType) {
		this.responseType = responseType;
	}

	public void setResult(IzarTransactionResult result) {
		this.result = result;
	}
}
