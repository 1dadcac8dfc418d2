/*
 * Models one telegram selection entry as an ASN.1 SEQUENCE for the BinaryNotes coder. It holds a
 * required index, an optional alarm flag and name, and a required selection type that is a CHOICE
 * among all devices, a device selection or a medium. Callers fill the object through setters, and
 * the coder reads the annotated fields. A null optional field stands for absence, which the
 * is-Present methods report. The nested choice keeps at most one alternative non-null, because
 * each select method stores its argument and clears the other two.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Null;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;
import org.bn.types.NullObject;

@ASN1PreparedElement
@ASN1Sequence ( name = "TELEGRAM_SELECTION_ITEM", isSet = false )
public class TELEGRAM_SELECTION_ITEM implements IASN1PreparedElement {
	
	// Built once in the static initializer from this class's annotations and shared by every
	// instance through getPreparedData.
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(TELEGRAM_SELECTION_ITEM.class);
	}
	
	
	// Required member under context tag 0; the four members use tags 0 to 3 in declaration order.
	@ASN1Element ( name = "telegram-selection-index", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	
	

	private INDEX  telegram_selection_index = null;
	// Boolean rather than boolean so that null can mean the optional flag is absent;
	// isAlarm_flagPresent tests exactly that.
	@ASN1Boolean( name = "" )
	@ASN1Element ( name = "alarm-flag", hasTag = true, tag = 1, hasDefaultValue = false, isOptional =  true )
	
	

	private Boolean  alarm_flag = null;
	@ASN1Element ( name = "name", hasTag = true, tag = 2, hasDefaultValue = false, isOptional =  true )
	
	

	private UTF8_STRING  name = null;
	// isImplicitTag is false so tag 3 wraps the choice's own tag: an ASN.1 CHOICE cannot be
	// implicitly tagged, because the decoder needs the alternative's tag to tell which one was
	// sent.
	@ASN1Element ( name = "telegram-selection-type", isImplicitTag = false, hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false  )
	
	

	private Telegram_selection_typeChoiceType  telegram_selection_type = null;
	

	public Boolean getAlarm_flag() {
		return this.alarm_flag;
	}

	public UTF8_STRING getName() {
		return this.name;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public INDEX getTelegram_selection_index() {
		return this.telegram_selection_index;
	}

	public Telegram_selection_typeChoiceType getTelegram_selection_type() {
		return this.telegram_selection_type;
	}

	// Empty because no member declares a default value.
	public void initWithDefaults() {
	}

	public void setAlarm_flag(Boolean value) {
		this.alarm_flag = value;
	}

	public void setName(UTF8_STRING value) {
		this.name = value;
	}

	public void setTelegram_selection_index(INDEX value) {
		this.telegram_selection_index = value;
	}

	public void setTelegram_selection_type(Telegram_selection_typeChoiceType value) {
		this.telegram_selection_type = value;
	}

	// Which alternative is chosen is inferred from which field is non-null, so the fields must
	// only be changed through the select methods to keep that unambiguous.
	@ASN1PreparedElement
	@ASN1Choice ( name = "telegram-selection-type" )
	public static class Telegram_selection_typeChoiceType implements IASN1PreparedElement {
		
		private static IASN1PreparedElementData preparedData;
		static {
			preparedData = CoderFactory.getInstance().newPreparedElementData(Telegram_selection_typeChoiceType.class);
		}
		
		
		// All-devices carries no data; a NullObject instance only marks it as the chosen
		// alternative.
		@ASN1Null( name = "all-devices" )
		@ASN1Element ( name = "all-devices", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
		
		

		private NullObject  all_devices = null;
		@ASN1Element ( name = "device-selection", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false  )
		
		

		private DEVICE_SELECTION  device_selection = null;
		@ASN1Element ( name = "medium", isImplicitTag = false, hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false  )
		
		

		private MEDIUM  medium = null;
		
		// Supplies a fresh NullObject, because selectAll_devices(null) would clear all three
		// fields and leave nothing selected.
		public void selectAll_devices() {
			selectAll_devices(new NullObject());
		}
		
		// Stores this alternative and then nulls the other two, so afterwards only
		// isAll_devicesSelected returns true.
		public void selectAll_devices(NullObject all_devices) {
			this.all_devices = all_devices;
			this.setDevice_selection(null);
			this.setMedium(null);
		}
		
		// Private, so outside code can change alternatives only through the select methods, which
		// clear the rest.
		private void setAll_devices(NullObject all_devices) {
			this.all_devices = all_devices;
		}
		private void setDevice_selection(DEVICE_SELECTION device_selection) {
			this.device_selection = device_selection;
		}
		private void setMedium(MEDIUM medium) {
			this.medium = medium;
		}
		
		public DEVICE_SELECTION getDevice_selection() {
			return this.device_selection;
		}

		public MEDIUM getMedium() {
			return this.medium;
		}

		public IASN1PreparedElementData getPreparedData() {
			return preparedData;
		}

		public void initWithDefaults() {
		}

		// Example: after selectMedium(m) then selectAll_devices(), isMediumSelected is false and
		// getMedium returns null.
		public boolean isAll_devicesSelected() {
			return (this.all_devices != null);
		}

		public boolean isDevice_selectionSelected() {
			return (this.device_selection != null);
		}

		public boolean isMediumSelected() {
			return (this.medium != null);
		}

		public void selectDevice_selection(DEVICE_SELECTION device_selection) {
			this.device_selection = device_selection;
			this.setAll_devices(null);
			this.setMedium(null);
		}

		public void selectMedium(MEDIUM medium) {
			this.medium = medium;
			this.setAll_devices(null);
			this.setDevice_selection(null);
		}

	
	public NullObject getAll_devices() { return this.all_devices; }
}


	// A null name or alarm flag means the member is absent, so these return false until the
	// setters receive non-null values.
	public boolean isAlarm_flagPresent() { return this.alarm_flag != null; }

	public boolean isNamePresent() { return this.name != null; }
}
