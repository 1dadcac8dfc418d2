package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.BINARY_STREAM;
import com.bridetra.metering.asn1.ti2.BINARY_STRING;
import com.bridetra.metering.asn1.ti2.EXEC_SYS_FW_UPDATE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SystemChoiceType;
import com.bridetra.metering.asn1.ti2.STREAM_INFO;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Generated;

import org.bn.coders.IASN1PreparedElement;

public final class SystemFirmwareUpdateExecTelegram extends AbstractTertiaryRequestTelegram<EXEC_SYS_FW_UPDATE> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final EXEC_SYS_FW_UPDATE performExtractFromAsn1(final PDU p_PDU) {
		return p_PDU.getMessage().getSystem().getExec_system_firmware_update();
	}

	@Override
	public final void performMappingFromAsn1(final EXEC_SYS_FW_UPDATE p_msg) {
		m_streamInfo = p_msg.getValue().getStreaming_information();
		m_firmwareDataSegment = p_msg.getValue().getData().getValue();
	}

	/**
	 * The stream informations which control the firmware update stream.
	 */
	private STREAM_INFO m_streamInfo = new STREAM_INFO();

	public SystemFirmwareUpdateExecTelegram() {
		setLastPackageInStream(false);
		setPackageCount(0);
		setFirmwareDataSegment(new byte[0]);
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	/**
	 * The current firmware image segment to transfer to the meter.
	 */
	private byte[] m_firmwareDataSegment;

	@Generated
	public final byte[] getFirmwareDataSegment() {
		return m_firmwareDataSegment;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Class<EXEC_SYS_FW_UPDATE> getMessageType() {
		return EXEC_SYS_FW_UPDATE.class;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getType() {
		return 4;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isLastPackageInStream() {
		return m_streamInfo.getLast_package();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return Always true, because this is a stream telegram.
	 */
	@Override
	public final boolean isStreamTelegram() {
		return true;
	}

	@Override
	public final void performMappingToAsn1(final PDU p_outputPDU) {

		final MessageChoiceType l_mainChoice = new MessageChoiceType();
		final SystemChoiceType l_system = new SystemChoiceType();

		EXEC_SYS_FW_UPDATE l_data = new EXEC_SYS_FW_UPDATE();
		BINARY_STREAM l_stream = new BINARY_STREAM();
		l_stream.setStreaming_information(m_streamInfo);
		BINARY_STRING l_stringData = new BINARY_STRING(m_firmwareDataSegment);
		l_stream.setData(l_stringData);
		l_data.setValue(l_stream);
		l_system.selectExec_system_firmware_update(l_data);
		l_mainChoice.selectSystem(l_system);
		p_outputPDU.setMessage(l_mainChoice);
	}

	/**
	 * Sets the firmware data for the next segment.
	 * 
	 * @param p_firmwareDataSegment
	 *            The firmware data segment to set.
	 */
	@Generated
	public final void setFirmwareDataSegment(final byte[] p_firmwareDataSegment) {
		m_firmwareDataSegment = p_firmwareDataSegment;
	}

	/**
	 * Sets the last package in stream flag to signalize the end of the firmware image file transfer.
	 * 
	 * @param p_lastPackageInStream
	 *            The last package flag to set.
	 */
	public final void setLastPackageInStream(boolean p_lastPackageInStream) {
		m_streamInfo.setLast_package(p_lastPackageInStream);
	}

	/**
	 * Sets the package count in case of image file stream transfer.
	 * 
	 * @param p_packageCount
	 *            The package count to set.
	 */
	public final void setPackageCount(int p_packageCount) {
		m_streamInfo.setPackage_count(new UINT32(Long.valueOf(p_packageCount)));
	}

	/**
	 * Sets the total package count of the firmware update stream.
	 * 
	 * @param p_packageCount
	 *            The total package count to set.
	 */
	public final void setTotalPackageCount(int p_packageCount) {
		m_streamInfo.setTotal_package_count(new UINT32(Long.valueOf(p_packageCount)));
	}

}
