/*
 * Holds the reception filter capability description returned for a get-description request and
 * answers questions about it. The desc field is the only shared state. The constructor fills it
 * with a default that claims no type 1 support, performMappingFromAsn1 replaces it with the
 * received value, and performMappingToAsn1 wraps it unchanged for sending. The per-dimension
 * queries check isSupportsTyp1 and then searchType1, which falls back to a fixed mandatory set
 * when the device lists no type 1 objects.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.meteringdatareception;

import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.REC_FILTER_LIST_DESC;
import com.bridetra.metering.asn1.ti2.REC_FILTER_OBJECTS_TYP1;
import com.bridetra.metering.asn1.ti2.REC_FILTER_TYP1_DESC;
import com.bridetra.metering.asn1.ti2.RESP_REC_FILTERS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class ReceptionFiltersDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_REC_FILTERS_DESC>{

	private static final int DEFAULT_MAX_ITEMS = 256;
	/**
	 * Replaced as a whole by each inbound mapping and by the setter. The queries read it on every
	 * call, so a change shows at once.
	 */
	@Getter
	@Setter
	private REC_FILTER_LIST_DESC desc;
	
	@Override
	public final RESP_REC_FILTERS_DESC performExtractFromAsn1(final PDU pdu) {
		// Returns null instead of throwing when the message has no metering data reception branch.
		// The message itself must still be non-null.
		if (pdu.getMessage().getMetering_data_reception() != null) {
			return pdu.getMessage()
					.getMetering_data_reception()
					.getResponse_reception_filters_desc();
		} else {
			return null;
		}
	}

	@Override
	public final void performMappingFromAsn1(final RESP_REC_FILTERS_DESC obj) {
		desc = obj.getValue();
	}
	
	/**
	 * Default before any response is mapped: an empty list of up to 256 items and no type 1
	 * support. Every isSupportsTyp1 query reports false and the type 1 list length is 0.
	 */
	public ReceptionFiltersDescResponseTelegram() {
		desc = new REC_FILTER_LIST_DESC();
		final LIST_DESC listdesc = new LIST_DESC();
		listdesc.setCurrent_items(0);
		listdesc.setMax_items(DEFAULT_MAX_ITEMS);
		desc.setList_desc(listdesc);
		desc.setSupports_rec_filter_typ1(false);
	}

	/**
	 * Example: with type 1 supported but no object list, manufacturer, generation and medium give
	 * true and module_telegram_type gives false. With a list present, only constants found in it
	 * give true, so an empty list gives false for all.
	 */
	private boolean searchType1(final REC_FILTER_OBJECTS_TYP1.EnumType filter) {
		if (isSupportsTyp1()) {
			final REC_FILTER_TYP1_DESC typ1 = desc.getRec_filter_typ1_desc();
			if (typ1 != null && typ1.getRec_filter_objects_typ1_desc() != null) { // typ1 supported list is exhaustive

				for (final REC_FILTER_OBJECTS_TYP1 supported_item : typ1.getRec_filter_objects_typ1_desc().getValue()) {
					if (filter == supported_item.getValue()) {
						return true;
					}
				}
			} else { //if nothing is returned, treat as mandatory
				return (filter == REC_FILTER_OBJECTS_TYP1.EnumType.manufacturer
						|| filter == REC_FILTER_OBJECTS_TYP1.EnumType.generation
						|| filter == REC_FILTER_OBJECTS_TYP1.EnumType.medium);
			}
			
		}
		return false;
	}
	
	
	public final int getMaxItems() {
		return desc.getList_desc().getMax_items();
	}
	
	public final int getTyp1FilterListLength() {
		if (isSupportsTyp1()) {
			final REC_FILTER_TYP1_DESC typ1 = desc.getRec_filter_typ1_desc();
			if (typ1 != null && typ1.getRec_filter_objects_typ1_desc() != null) {
				return typ1.getRec_filter_objects_typ1_desc().getValue().size();
			}
		}
		return 0;
	}

	public final boolean isSupportsTyp1() {
		return desc.getSupports_rec_filter_typ1();
	}
	
	public final boolean isSupportsTyp1Generation() {
		if (isSupportsTyp1()) {
			return searchType1(REC_FILTER_OBJECTS_TYP1.EnumType.generation);
		}
		return false;
	}
	
	public final boolean isSupportsTyp1Manufacturer() {
		if (isSupportsTyp1()) {
			return searchType1(REC_FILTER_OBJECTS_TYP1.EnumType.manufacturer);
		}
		return false;
	}
	
	public final boolean isSupportsTyp1Medium() {
		if (isSupportsTyp1()) {
			return searchType1(REC_FILTER_OBJECTS_TYP1.EnumType.medium);
		}
		return false;
	}
	
	public final boolean isSupportsTyp1Telegram() {
		if (isSupportsTyp1()) {
			return searchType1(REC_FILTER_OBJECTS_TYP1.EnumType.module_telegram_type);
		}
		return false;
	}
	
	@Override
	public final Class<RESP_REC_FILTERS_DESC> getMessageType() {
		return RESP_REC_FILTERS_DESC.class;
	}

	@Override
	public final void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.Metering_data_receptionChoiceType meteringDataReceptionType = new PDU.MessageChoiceType.Metering_data_receptionChoiceType();
		final RESP_REC_FILTERS_DESC wrapper = new RESP_REC_FILTERS_DESC();
		wrapper.setValue(desc);
		
		meteringDataReceptionType.selectResponse_reception_filters_desc(wrapper);
		message.selectMetering_data_reception(meteringDataReceptionType);
		pdu.setMessage(message);
	}
}
