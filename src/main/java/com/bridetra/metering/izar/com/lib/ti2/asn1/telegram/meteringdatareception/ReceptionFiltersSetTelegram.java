/*
 * Builds a set-reception-filters request, or reads a received one, as an ordered list of filter
 * entries. Callers first call addReceptionFilter to append an entry and get its position. They
 * then fill it with setFilterType1Dimension, setFilterType1Pass and setFilterType1Value; each
 * setter switches the entry to a type 1 filter on first use and keeps that filter afterwards.
 * performMappingToAsn1 sends the list as it stands, and the reply is parsed as an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.REC_FILTER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.REC_FILTER_OBJECTS_TYP1;
import com.bridetra.metering.asn1.ti2.REC_FILTER_TYP1;
import com.bridetra.metering.asn1.ti2.SET_REC_FILTERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UINT64Utils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

/**
 * Encapsulates a set reception filters request.
 *
 */
public final class ReceptionFiltersSetTelegram extends AbstractTertiaryRequestTelegram<SET_REC_FILTERS> {

	@Getter
	private final List<REC_FILTER_LIST_ITEM> items = new ArrayList<>();
	
	/**
	 * Next position and INDEX number handed out by addReceptionFilter. Inbound mapping resets it
	 * to the list size, so new entries follow the received ones.
	 */
	private int listindex = 0;
	
	@Override
	public final SET_REC_FILTERS performExtractFromAsn1(final PDU pdu) {
		return pdu
				.getMessage()
				.getMetering_data_reception()
				.getSet_reception_filters();
	}

	@Override
	public final void performMappingFromAsn1(final SET_REC_FILTERS obj) {
		items.clear();
		items.addAll(obj.getValue());
		// Example: receiving three entries sets listindex to 3, so the next addReceptionFilter
		// returns 3 and inserts at position 3.
		listindex = items.size();
	}

	public final void setFilterType1Dimension(final int index, final int dimension) {
		// dimension is an enum ordinal as returned by getFilter1Dimension. A value outside the
		// range of constants throws ArrayIndexOutOfBoundsException.
		setFilterType1Dimension(index, REC_FILTER_OBJECTS_TYP1.EnumType.values()[dimension]);
	}
	
	public final void setFilterType1Dimension(final int index, final REC_FILTER_OBJECTS_TYP1.EnumType dimension) {
		final REC_FILTER_LIST_ITEM item = items.get(index);
		final REC_FILTER_LIST_ITEM.Rec_filter_typChoiceType typechoice = item.getRec_filter_typ();
		
		final REC_FILTER_TYP1 type;
		
		// Reuses an existing type 1 selection so that a pass flag and value already set on it
		// survive. Otherwise a blank type 1 filter is selected.
		if (typechoice.isRec_filter_typ1Selected()) {
			type = typechoice.getRec_filter_typ1();
		} else {
			type = new REC_FILTER_TYP1();
			typechoice.selectRec_filter_typ1(type);
		}
		
		final REC_FILTER_OBJECTS_TYP1 object = new REC_FILTER_OBJECTS_TYP1();
		object.setValue(dimension);
		type.setObject(object);
	}

	public final int addReceptionFilter() {
		final REC_FILTER_LIST_ITEM item = new REC_FILTER_LIST_ITEM();
		
		// Post-increment: the entry gets the current counter value and the counter moves on. On a
		// new telegram the first entry gets 0 and the counter becomes 1.
		final int idx = listindex++;
		item.setIndex(new INDEX(idx));
		// The type choice starts empty, so a type 1 setter must run before the entry holds any
		// filter.
		item.setRec_filter_typ(new REC_FILTER_LIST_ITEM.Rec_filter_typChoiceType());
		
		items.add(idx, item);
		
		return idx;
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}
	
	public final int getFilterCount() {
		return items.size();
	}

	@Override
	public final Class<SET_REC_FILTERS> getMessageType() {
		return SET_REC_FILTERS.class;
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReception = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		final SET_REC_FILTERS rec_filters = new SET_REC_FILTERS();
		rec_filters.setValue(items);
		meteringDataReception.selectSet_reception_filters(rec_filters);
		
		message.selectMetering_data_reception(meteringDataReception);
		pdu.setMessage(message);
	}

	/**
	 * Changes only the entry's INDEX number, not its list position or the counter used for new
	 * entries.
	 */
	public final void setFilterIndex(final int index, final int value) {
		items.get(index).getIndex().setValue(value);
	}
	
	public final void setFilterType1Pass(final int index, final boolean pass) {
		final REC_FILTER_LIST_ITEM item = items.get(index);
		final REC_FILTER_LIST_ITEM.Rec_filter_typChoiceType typechoice = item.getRec_filter_typ();
		
		final REC_FILTER_TYP1 type;
		
		if (typechoice.isRec_filter_typ1Selected()) {
			type = typechoice.getRec_filter_typ1();
		} else {
			type = new REC_FILTER_TYP1();
			typechoice.selectRec_filter_typ1(type);
		}
		
		type.setPass(pass);
	}

	public final void setFilterType1Value(final int index, final long value) {
		final REC_FILTER_LIST_ITEM item = items.get(index);
		final REC_FILTER_LIST_ITEM.Rec_filter_typChoiceType typechoice = item.getRec_filter_typ();
		
		final REC_FILTER_TYP1 type;
		
		if (typechoice.isRec_filter_typ1Selected()) {
			type = typechoice.getRec_filter_typ1();
		} else {
			type = new REC_FILTER_TYP1();
			typechoice.selectRec_filter_typ1(type);
		}
		
		type.setValue(UINT64Utils.encode(value));
	}

}
