package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * Each nested class below is an ASN.1 CHOICE. Its fields are alternatives, and at most one of them
 * is meant to be non-null at a time.
 */
@ASN1PreparedElement
@ASN1Sequence(name="PDU", isSet=false)
public class PDU implements IASN1PreparedElement{

	@ASN1PreparedElement
	@ASN1Choice(name="message")
	public static class MessageChoiceType implements IASN1PreparedElement{

		@ASN1PreparedElement
		@ASN1Choice(name="scheduling")
		public static class SchedulingChoiceType implements IASN1PreparedElement{

			/**
			 * Alternatives 0 to 5 pair set, get, response and clear requests with their
			 * description variants. The getters return null for every alternative except the one
			 * last selected.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name="data-import")
			public static class Data_importChoiceType implements IASN1PreparedElement{

				/**
				 * The context tags 0 to 5 are what tell the alternatives apart on the wire, so
				 * they must stay unique within this choice. Renumbering one changes the encoding
				 * and breaks exchange with peers built from the same schema.
				 */
				@ASN1Element( name = "set-data-imports" , isOptional =  false , hasTag =  true, tag =  0, hasDefaultValue =  false )
				private SET_DATA_IMPORTS set_data_imports = null;

				/**
				 * Private, so callers can't set two alternatives at once. The select methods use
				 * it only to clear the alternatives that are not being chosen.
				 */
				private void setSet_data_imports(SET_DATA_IMPORTS value) {
					this.set_data_imports = value;
				}
				public SET_DATA_IMPORTS getSet_data_imports() {
					return set_data_imports;
				}

				@ASN1Element( name = "get-data-imports" , isOptional =  false , hasTag =  true, tag =  1, hasDefaultValue =  false )
				private GET_DATA_IMPORTS get_data_imports = null;

				private void setGet_data_imports(GET_DATA_IMPORTS value) {
					this.get_data_imports = value;
				}
				public GET_DATA_IMPORTS getGet_data_imports() {
					return get_data_imports;
				}

				@ASN1Element( name = "response-data-imports" , isOptional =  false , hasTag =  true, tag =  2, hasDefaultValue =  false )
				private RESP_DATA_IMPORTS response_data_imports = null;

				private void setResponse_data_imports(RESP_DATA_IMPORTS value) {
					this.response_data_imports = value;
				}
				public RESP_DATA_IMPORTS getResponse_data_imports() {
					return response_data_imports;
				}

				@ASN1Element( name = "clear-data-imports" , isOptional =  false , hasTag =  true, tag =  3, hasDefaultValue =  false )
				private CLEAR_DATA_IMPORTS clear_data_imports = null;

				private void setClear_data_imports(CLEAR_DATA_IMPORTS value) {
					this.clear_data_imports = value;
				}
				public CLEAR_DATA_IMPORTS getClear_data_imports() {
					return clear_data_imports;
				}

				@ASN1Element( name = "get-data-imports-desc" , isOptional =  false , hasTag =  true, tag =  4, hasDefaultValue =  false )
				private GET_DATA_IMPORTS_DESC get_data_imports_desc = null;

				private void setGet_data_imports_desc(GET_DATA_IMPORTS_DESC value) {
					this.get_data_imports_desc = value;
				}
				public GET_DATA_IMPORTS_DESC getGet_data_imports_desc() {
					return get_data_imports_desc;
				}

				@ASN1Element( name = "response-data-imports-desc" , isOptional =  false , hasTag =  true, tag =  5, hasDefaultValue =  false )
				private RESP_DATA_IMPORTS_DESC response_data_imports_desc = null;

				private void setResponse_data_imports_desc(RESP_DATA_IMPORTS_DESC value) {
					this.response_data_imports_desc = value;
				}
				public RESP_DATA_IMPORTS_DESC getResponse_data_imports_desc() {
					return response_data_imports_desc;
				}

				/**
				 * Left empty because a choice has no default alternative. A new instance has every
				 * alternative null until one is selected.
				 */
				@Override
				public void initWithDefaults() {
				
				}

				/**
				 * Built once when the class loads, from this class's annotations, and shared by
				 * every instance through getPreparedData. A field added without an ASN1Element
				 * annotation is not part of what the coder sees.
				 */
				private static IASN1PreparedElementData preparedData_Data_importChoiceType = CoderFactory.getInstance().newPreparedElementData(Data_importChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Data_importChoiceType;
				}

				/**
				 * Each select method is the only way to set an alternative from outside, because
				 * the setters are private. Assigning one field and nulling the other five keeps
				 * the choice rule that at most one alternative is non-null. Passing null here
				 * leaves no alternative selected at all.
				 */
				public void selectSet_data_imports(SET_DATA_IMPORTS value){
					this.set_data_imports=value;
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				public void selectGet_data_imports(GET_DATA_IMPORTS value){
					this.get_data_imports=value;
					setSet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				public void selectResponse_data_imports(RESP_DATA_IMPORTS value){
					this.response_data_imports=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				public void selectClear_data_imports(CLEAR_DATA_IMPORTS value){
					this.clear_data_imports=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				public void selectGet_data_imports_desc(GET_DATA_IMPORTS_DESC value){
					this.get_data_imports_desc=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setResponse_data_imports_desc(null);
				}

				public void selectResponse_data_imports_desc(RESP_DATA_IMPORTS_DESC value){
					this.response_data_imports_desc=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
				}
			}

			/**
			 * Same pattern as data-import, with tags 6 to 10 added for the export-options
			 * alternatives. Every select method below has to null all ten other fields.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name="data-export")
			public static class Data_exportChoiceType implements IASN1PreparedElement{

				@ASN1Element( name = "set-data-exports" , isOptional =  false , hasTag =  true, tag =  0, hasDefaultValue =  false )
				private SET_DATA_EXPORTS set_data_exports = null;

				private void setSet_data_exports(SET_DATA_EXPORTS value) {
					this.set_data_exports = value;
				}
				public SET_DATA_EXPORTS getSet_data_exports() {
					return set_data_exports;
				}

				@ASN1Element( name = "get-data-exports" , isOptional =  false , hasTag =  true, tag =  1, hasDefaultValue =  false )
				private GET_DATA_EXPORTS get_data_exports = null;

				private void setGet_data_exports(GET_DATA_EXPORTS value) {
					this.get_data_exports = value;
				}
				public GET_DATA_EXPORTS getGet_data_exports() {
					return get_data_exports;
				}

				@ASN1Element( name = "response-data-exports" , isOptional =  false , hasTag =  true, tag =  2, hasDefaultValue =  false )
				private RESP_DATA_EXPORTS response_data_exports = null;

				private void setResponse_data_exports(RESP_DATA_EXPORTS value) {
					this.response_data_exports = value;
				}
				public RESP_DATA_EXPORTS getResponse_data_exports() {
					return response_data_exports;
				}

				@ASN1Element( name = "clear-data-exports" , isOptional =  false , hasTag =  true, tag =  3, hasDefaultValue =  false )
				private CLEAR_DATA_EXPORTS clear_data_exports = null;

				private void setClear_data_exports(CLEAR_DATA_EXPORTS value) {
					this.clear_data_exports = value;
				}
				public CLEAR_DATA_EXPORTS getClear_data_exports() {
					return clear_data_exports;
				}

				@ASN1Element( name = "get-data-exports-desc" , isOptional =  false , hasTag =  true, tag =  4, hasDefaultValue =  false )
				private GET_DATA_EXPORTS_DESC get_data_exports_desc = null;

				private void setGet_data_exports_desc(GET_DATA_EXPORTS_DESC value) {
					this.get_data_exports_desc = value;
				}
				public GET_DATA_EXPORTS_DESC getGet_data_exports_desc() {
					return get_data_exports_desc;
				}

				@ASN1Element( name = "response-data-exports-desc" , isOptional =  false , hasTag =  true, tag =  5, hasDefaultValue =  false )
				private RESP_DATA_EXPORTS_DESC response_data_exports_desc = null;

				private void setResponse_data_exports_desc(RESP_DATA_EXPORTS_DESC value) {
					this.response_data_exports_desc = value;
				}
				public RESP_DATA_EXPORTS_DESC getResponse_data_exports_desc() {
					return response_data_exports_desc;
				}

				@ASN1Element( name = "set-data-export-options" , isOptional =  false , hasTag =  true, tag =  6, hasDefaultValue =  false )
				private SET_DATA_EXPORT_OPTIONS set_data_export_options = null;

				private void setSet_data_export_options(SET_DATA_EXPORT_OPTIONS value) {
					this.set_data_export_options = value;
				}
				public SET_DATA_EXPORT_OPTIONS getSet_data_export_options() {
					return set_data_export_options;
				}

				@ASN1Element( name = "get-data-export-options" , isOptional =  false , hasTag =  true, tag =  7, hasDefaultValue =  false )
				private GET_DATA_EXPORT_OPTIONS get_data_export_options = null;

				private void setGet_data_export_options(GET_DATA_EXPORT_OPTIONS value) {
					this.get_data_export_options = value;
				}
				public GET_DATA_EXPORT_OPTIONS getGet_data_export_options() {
					return get_data_export_options;
				}

				@ASN1Element( name = "response-data-export-options" , isOptional =  false , hasTag =  true, tag =  8, hasDefaultValue =  false )
				private RESP_DATA_EXPORT_OPTIONS response_data_export_options = null;

				private void setResponse_data_export_options(RESP_DATA_EXPORT_OPTIONS value) {
					this.response_data_export_options = value;
				}
				public RESP_DATA_EXPORT_OPTIONS getResponse_data_export_options() {
					return response_data_export_options;
				}

				@ASN1Element( name = "get-data-export-options-desc" , isOptional =  false , hasTag =  true, tag =  9, hasDefaultValue =  false )
				private GET_DATA_EXPORT_OPTIONS_DESC get_data_export_options_desc = null;

				private void setGet_data_export_options_desc(GET_DATA_EXPORT_OPTIONS_DESC value) {
					this.get_data_export_options_desc = value;
				}
				public GET_DATA_EXPORT_OPTIONS_DESC getGet_data_export_options_desc() {
					return get_data_export_options_desc;
				}

				/**
				 * Highest tag in this choice. A new alternative would take tag 11 and needs
				 * clearing added to all eleven existing select methods.
				 */
				@ASN1Element( name = "response-data-export-options-desc" , isOptional =  false , hasTag =  true, tag =  10, hasDefaultValue =  false )
				private RESP_DATA_EXPORT_OPTIONS_DESC response_data_export_options_desc = null;

				private void setResponse_data_export_options_desc(RESP_DATA_EXPORT_OPTIONS_DESC value) {
					this.response_data_export_options_desc = value;
				}
				public RESP_DATA_EXPORT_OPTIONS_DESC getResponse_data_export_options_desc() {
					return response_data_export_options_desc;
				}

				@Override
				public void initWithDefaults() {
				
				}

				private static IASN1PreparedElementData preparedData_Data_exportChoiceType = CoderFactory.getInstance().newPreparedElementData(Data_exportChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Data_exportChoiceType;
				}

				/**
				 * Nulls all ten other alternatives. When an alternative is added to this choice,
				 * every select method here must also clear it. Otherwise two alternatives could be
				 * non-null at once, and which one gets encoded would no longer follow from the
				 * last select call.
				 */
				public void selectSet_data_exports(SET_DATA_EXPORTS value){
					this.set_data_exports=value;
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectGet_data_exports(GET_DATA_EXPORTS value){
					this.get_data_exports=value;
					setSet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectResponse_data_exports(RESP_DATA_EXPORTS value){
					this.response_data_exports=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectClear_data_exports(CLEAR_DATA_EXPORTS value){
					this.clear_data_exports=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectGet_data_exports_desc(GET_DATA_EXPORTS_DESC value){
					this.get_data_exports_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectResponse_data_exports_desc(RESP_DATA_EXPORTS_DESC value){
					this.response_data_exports_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectSet_data_export_options(SET_DATA_EXPORT_OPTIONS value){
					this.set_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectGet_data_export_options(GET_DATA_EXPORT_OPTIONS value){
					this.get_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectResponse_data_export_options(RESP_DATA_EXPORT_OPTIONS value){
					this.response_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectGet_data_export_options_desc(GET_DATA_EXPORT_OPTIONS_DESC value){
					this.get_data_export_options_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setResponse_data_export_options_desc(null);
				}

				public void selectResponse_data_export_options_desc(RESP_DATA_EXPORT_OPTIONS_DESC value){
					this.response_data_export_options_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
				}
			}

			/**
			 * Tags 0 to 2 here are separate from the tags 0 to 10 used inside the nested choices.
			 * Each choice is its own tagging scope, so reusing the same numbers at different
			 * levels does not clash.
			 */
			@ASN1Element( name = "timer" , isOptional =  false , hasTag =  true, tag =  0, hasDefaultValue =  false )
			private TimerChoiceType timer = null;

			private void setTimer(TimerChoiceType value) {
				this.timer = value;
			}
			public TimerChoiceType getTimer() {
				return timer;
			}

			@ASN1Element( name = "data-export" , isOptional =  false , hasTag =  true, tag =  1, hasDefaultValue =  false )
			private Data_exportChoiceType data_export = null;

			private void setData_export(Data_exportChoiceType value) {
				this.data_export = value;
			}
			public Data_exportChoiceType getData_export() {
				return data_export;
			}

			@ASN1Element( name = "data-import" , isOptional =  false , hasTag =  true, tag =  2, hasDefaultValue =  false )
			private Data_importChoiceType data_import = null;

			private void setData_import(Data_importChoiceType value) {
				this.data_import = value;
			}
			public Data_importChoiceType getData_import() {
				return data_import;
			}

			/**
			 * No default here either. Until a select method runs, getTimer, getData_export and
			 * getData_import all return null.
			 */
			@Override
			public void initWithDefaults() {
			
			}

			private static IASN1PreparedElementData preparedData_SchedulingChoiceType = CoderFactory.getInstance().newPreparedElementData(SchedulingChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_SchedulingChoiceType;
			}

			/**
			 * The order of the steps does not matter, since each setter touches a different field.
			 * Only the end state counts: timer holds the value and the other two alternatives are
			 * null.
			 */
			public void selectTimer(TimerChoiceType value){
				this.timer=value;
				setData_export(null);
				setData_import(null);
			}

			public void selectData_export(Data_exportChoiceType value){
				this.data_export=value;
				setTimer(null);
				setData_import(null);
			}

			public void selectData_import(Data_importChoiceType value){
				this.data_import=value;
				setTimer(null);
				setData_export(null);
			}
		}
	}
}
