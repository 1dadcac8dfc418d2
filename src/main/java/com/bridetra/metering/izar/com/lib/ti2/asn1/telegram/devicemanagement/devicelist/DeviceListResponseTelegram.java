/*
 * Holds one package of a streamed device list: the stream information with package count and last
 * flag, a device identifier and optional data source indices. Decoding replaces streamInfo with
 * the decoded object and copies the identifier and, when present, the sources. Encoding builds a
 * DEVICE_LIST_STREAM around the current streamInfo and a DEVICE_LIST_ITEM from the identifier and
 * indices. setData fills the stream fields and identifier for encoding, while
 * getStreamPackageNumber and isLastPackage expose the stream position.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist;

import com.bridetra.metering.asn1.ti2.DEVICE_ID;
import com.bridetra.metering.asn1.ti2.DEVICE_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.DEVICE_LIST_STREAM;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_DEVICES;
import com.bridetra.metering.asn1.ti2.STREAM_INFO;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Response to a device list request; one device per streamed package.
 */
@Getter
public final class DeviceListResponseTelegram extends AbstractTertiaryResponseTelegram<com.bridetra.metering.asn1.ti2.RESP_DEVICES> {

	/**
	 * Starts as an empty STREAM_INFO so setData can write into it before any decoding;
	 * performMappingFromAsn1 replaces the instance with the decoded one.
	 */
	private STREAM_INFO streamInfo = new STREAM_INFO();

	@Setter
	private byte[] deviceIdentifier;

	@Setter
	private int[] dataSourceIndices;

	@Override
	public com.bridetra.metering.asn1.ti2.RESP_DEVICES performExtractFromAsn1(final PDU pdu) {
		// Returns null when the device management message has no device list branch; the device
		// management branch itself is assumed to be present.
		if (pdu.getMessage().getDevice_management().getDevice_list() != null) {
			return pdu.getMessage().getDevice_management().getDevice_list().getResponse_devices();
		}
		return null;
	}

	@Override
	public void performMappingFromAsn1(final com.bridetra.metering.asn1.ti2.RESP_DEVICES msg) {
		this.streamInfo = msg.getValue().getStreaming_information();
		this.deviceIdentifier = msg.getValue().getDevice().getDevice_id().getValue();
		// When sources are absent, dataSourceIndices keeps its earlier value, which is null on a
		// fresh instance.
		if (msg.getValue().getDevice().isSourcesPresent()) {
			final Collection<INDEX> sourcesAsn1 = msg.getValue().getDevice().getSources();
			// Copies each INDEX in iteration order, e.g. sources 3 and 7 become {3, 7}.
			this.dataSourceIndices = new int[sourcesAsn1.size()];
			int i = 0;
			for (final INDEX index : sourcesAsn1) {
				this.dataSourceIndices[i] = index.getValue();
				i++;
			}
		}
	}

	public boolean isLastPackage() {
		return this.streamInfo.getLast_package();
	}

	/**
	 * Sets all data.
	 */
	public void setData(final boolean lastPackage, final int packageNumber, final byte[] deviceIdentifier) {
		this.streamInfo.setLast_package(lastPackage);
		this.streamInfo.setPackage_count(new UINT32(Long.valueOf(packageNumber)));
		// The identifier is cloned so later changes to the caller's array do not reach the encoded
		// PDU; dataSourceIndices is left as it was.
		this.deviceIdentifier = deviceIdentifier == null ? null : deviceIdentifier.clone();
	}

	@Override
	public long getStreamPackageNumber() {
		// Reads the package count, e.g. after setData(false, 2, id) this returns 2.
		return this.streamInfo.getPackage_count().getValue();
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType deviceListType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType();
		final RESP_DEVICES responseDevices = new RESP_DEVICES();
		final DEVICE_LIST_STREAM deviceListStream = new DEVICE_LIST_STREAM();
		// The current streamInfo goes in as is, so the values from setData or from decoding are
		// the ones encoded.
		deviceListStream.setStreaming_information(streamInfo);
		responseDevices.setValue(deviceListStream);
		final DEVICE_LIST_ITEM deviceListItem = new DEVICE_LIST_ITEM();
		deviceListItem.setDevice_id(new DEVICE_ID(deviceIdentifier));
		// A null or empty index array leaves the sources field out instead of writing an empty
		// list.
		if (ArrayUtils.isNotEmpty(dataSourceIndices)) {
			deviceListItem.setSources(new ArrayList<INDEX>());
			for (final int index : dataSourceIndices) {
				deviceListItem.getSources().add(new INDEX(Integer.valueOf(index)));
			}
		}
		deviceListStream.setDevice(deviceListItem);
		deviceListType.selectResponse_devices(responseDevices);
		deviceManagementType.selectDevice_list(deviceListType);
		messageChoice.selectDevice_management(deviceManagementType);
		pdu.setMessage(messageChoice);
	}

	@Override
	public Class<com.bridetra.metering.asn1.ti2.RESP_DEVICES> getMessageType() {
		return com.bridetra.metering.asn1.ti2.RESP_DEVICES.class;
	}
}
