/*
 * Holds the list of reception filters a device reports and exposes each entry by its list
 * position. performMappingFromAsn1 copies the received entries into items, the accessors read
 * fields of one entry, and performMappingToAsn1 sends the same list back inside a new PDU message.
 * Every per-index accessor assumes the entry is a type 1 filter; it throws
 * IndexOutOfBoundsException when the position is outside 0 to getFilterCount()-1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.REC_FILTER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.REC_FILTER_OBJECTS_TYP1;
import com.bridetra.metering.asn1.ti2.RESP_REC_FILTERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UINT64Utils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Encapsulates the response for a get reception filters request.
 *
 */
public final class ReceptionFiltersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_REC_FILTERS> {

	@Getter
	private final List<REC_FILTER_LIST_ITEM> items = new ArrayList<>();
	
	@Override
	public final RESP_REC_FILTERS performExtractFromAsn1(final PDU pdu) {
		return pdu
				.getMessage()
				.getMetering_data_reception()
				.getResponse_reception_filters();
	}

	@Override
	public final void performMappingFromAsn1(final RESP_REC_FILTERS obj) {
		// Clearing first means a second mapping replaces the earlier entries rather than appending
		// to them.
		items.clear();
		items.addAll(obj.getValue());
	}

	
	/**
	 * Returns the position of the enum constant, so the first declared constant gives 0. This int
	 * can be passed to ReceptionFiltersSetTelegram.setFilterType1Dimension(int, int), which turns
	 * it back into the enum.
	 */
	public final int getFilter1Dimension(final int index) {
		return items.get(index)
				.getRec_filter_typ()
				.getRec_filter_typ1()
				.getObject()
				.getValue()
				.ordinal();
	}
	
	public final REC_FILTER_OBJECTS_TYP1.EnumType getFilter1DimensionEnum(final int index) {
		return items.get(index)
				.getRec_filter_typ()
				.getRec_filter_typ1()
				.getObject()
				.getValue();
	}
	
	public final long getFilter1Value(final int index) {
		return UINT64Utils.decode(items.get(index)
				.getRec_filter_typ()
				.getRec_filter_typ1()
				.getValue());
	}
	
	public final int getFilterCount() {
		return items.size();
	}
	
	/**
	 * Returns the INDEX number stored in the entry. It can differ from the list position passed
	 * in.
	 */
	public final int getFilterIndex(final int index) {
		return items.get(index).getIndex().getValue();
	}
	
	@Override
	public final Class<RESP_REC_FILTERS> getMessageType() {
		return RESP_REC_FILTERS.class;
	}

	public final boolean isFilter1Pass(final int index) {
		return items.get(index)
				.getRec_filter_typ()
				.getRec_filter_typ1()
				.getPass();
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReceptionType = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		final RESP_REC_FILTERS rec_filters = new RESP_REC_FILTERS();
		rec_filters.setValue(items);
		meteringDataReceptionType.selectResponse_reception_filters(rec_filters);
		message.selectMetering_data_reception(meteringDataReceptionType);
		pdu.setMessage(message);
	}

}
