package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.bean.EnumDataFieldMeaning;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rebuilds individual profile entries from one compact profile data block and appends them, with
 * time stamps where the spacing is a time unit, to the entry list.
 */
public final class CompactProfileHelper
{
	
	private static final Logger logger = LoggerFactory.getLogger(CompactProfileHelper.class);

	public static final CompactProfileHelper INSTANCE = new CompactProfileHelper();
	
	
	/**
	 * Description extensions that mark a compact profile block. They are stripped when a generated
	 * entry copies the block's extensions.
	 */
	protected static final Set<SemanticValueMBus.EnumDescriptionExt> compactProfileTypes;
	static {
		List<SemanticValueMBus.EnumDescriptionExt> stuf = Arrays.asList(          
			SemanticValueMBus.EnumDescriptionExt.COMPACT_PROFILE_WITH_REGISTERS,
			SemanticValueMBus.EnumDescriptionExt.COMPACT_PROFILE_WITHOUT_REGISTERS,
			SemanticValueMBus.EnumDescriptionExt.INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS
		);
		compactProfileTypes = Collections.unmodifiableSet(new HashSet<SemanticValueMBus.EnumDescriptionExt>(stuf));
	}
	
	private CompactProfileHelper() {}
	
	
	/**
	 * The step is the sign applied to each decoded difference. ABSOLUTE and INCREMENT add,
	 * DECREMENT and DIFFERENCE subtract.
	 */
	public static enum IncrementMode {
		ABSOLUTE(1),
		INCREMENT(1),
		DECREMENT(-1),
		DIFFERENCE(-1);
		
		private int step;
		
		IncrementMode(int paramStep) {
			step = paramStep;
		}
		
		public int getStep()
		{
			return step;
		}

		
		/**
		 * Reads the top two bits of the control byte. The mask also discards sign extension from a
		 * byte argument. For example 0xC3 gives 0b11, which is DIFFERENCE, and 0x4F gives 0b01,
		 * which is INCREMENT.
		 */
		public static IncrementMode fromControlByte(int controlByte) {
			int incFlag = (controlByte & 0xC0) >> 6;
			switch(incFlag)
			{
				case 0b01: return INCREMENT;
				case 0b10: return DECREMENT;
				case 0b11: return DIFFERENCE;
				case 0b00:
				default:   return ABSOLUTE;
			}
		}
		
	}
	
	public static enum SpaceDimension {
		UNKNOWN,
		ELEMENTS,
		TIMEUNIT;
	}
	
	/**
	 * Each code is the Calendar field passed to Calendar.add. UNKNOWN and HALFMONTH never reach
	 * that call, because shiftCalendar handles them separately.
	 */
	public enum SpaceUnit {
		UNKNOWN(-1),

		SECOND(Calendar.SECOND),   //=13
		MINUTE(Calendar.MINUTE),   //=12
		HOUR(Calendar.HOUR),       //=10
		DAY(Calendar.DAY_OF_YEAR), //=6
		HALFMONTH(Calendar.DAY_OF_MONTH),//=5
		MONTH(Calendar.MONTH);     //=2
		
		private int code;

		SpaceUnit(int c) { this.code = c; }
		
		public static int getCode(SpaceUnit u) { return u.code; }
	}
	
	
	/**
	 * Spacing between consecutive profile elements: a dimension, a unit and a count of units per
	 * element.
	 */
	public static final class SpaceDescriptor
	{
		private CompactProfileHelper.SpaceDimension dimension = CompactProfileHelper.SpaceDimension.UNKNOWN;
		private CompactProfileHelper.SpaceUnit unit = CompactProfileHelper.SpaceUnit.UNKNOWN;
		private int count = 0;

		
		/**
		 * Shifts the given calendar in place by amount periods of count units each, and returns
		 * the same instance. An UNKNOWN unit leaves it unchanged.
		 */
		private Calendar shiftCalendar(Calendar cal, int amount)
		{
			if (unit == CompactProfileHelper.SpaceUnit.UNKNOWN)
			{
				return cal;
			}
			if (unit == CompactProfileHelper.SpaceUnit.HALFMONTH)
			{
				// The day and whether it is the month end are read before the month shift.
				int halfMonth = cal.get(Calendar.DAY_OF_MONTH);
				boolean monthEnd = halfMonth == cal.getActualMaximum(Calendar.DAY_OF_MONTH);

				// Whole months come from amount / 2, rounded down. An odd remainder then
				// moves forward between the 14th and the month end. For example, 14 March with amount 3
				// becomes 14 April, then 30 April.
				cal.add(Calendar.MONTH, Math.floorDiv(amount, 2) * count);
				if (amount % 2 != 0)
				{
					if (halfMonth == 14)
					{
						cal.set(Calendar.DAY_OF_MONTH,  cal.getActualMaximum(Calendar.DAY_OF_MONTH));
					}

					else if (monthEnd)
					{
						// last day of month => 14th day of next month
						cal.add(Calendar.MONTH, 1);
						cal.set(Calendar.DAY_OF_MONTH, 14);
					}
					else if (halfMonth < 14)
					{
						cal.add(Calendar.DAY_OF_MONTH, 14);
					}
					else
					{
						cal.add(Calendar.MONTH, 1);
						cal.add(Calendar.DAY_OF_MONTH, -14);
					}
				}
			}
			else if (unit == CompactProfileHelper.SpaceUnit.MONTH)
			{
				// A month-end date stays a month end. For example, 30 April plus one month is 30
				// May, which the loop moves on to 31 May. 31 January plus one month is clamped by
				// Calendar to the last day of February, so the loop does not run.
				if (cal.get(Calendar.DAY_OF_MONTH) != cal.getActualMaximum(Calendar.DAY_OF_MONTH))
				{
					// normal case: just add the number of months
					cal.add(CompactProfileHelper.SpaceUnit.getCode(unit), count * amount);
				}
				else
				{
					cal.add(CompactProfileHelper.SpaceUnit.getCode(unit), count * amount);
					
					// there was possibly a change of day-of-month, now correct
					while(cal.get(Calendar.DAY_OF_MONTH) != cal.getActualMaximum(Calendar.DAY_OF_MONTH))
					{
						cal.add(Calendar.DATE, 1);
					}
				}
			}
			else
			{
				cal.add(CompactProfileHelper.SpaceUnit.getCode(unit), count * amount);
			}
			return cal;
		}


		private DatePoint shiftDatePoint(DatePoint date, int shift)
		{
			Calendar cal = date.toCalendar();
			cal = shiftCalendar(cal, shift);
			return new DatePoint(cal);
		}

		private DateTimePoint shiftDateTimePoint(DateTimePoint date, int shift)
		{
			Calendar cal = date.toCalendar();
			cal = shiftCalendar(cal, shift);
			return new DateTimePoint(cal);
		}


		/**
		 * Only DateTimePoint and DatePoint are shifted. Any other value, or null, yields null.
		 */
		public final Object shiftValue(Object value, int shift)
		{
			if (value instanceof DateTimePoint)
			{
				return shiftDateTimePoint((DateTimePoint) value, shift);
			}
			else if (value instanceof DatePoint)
			{
				return shiftDatePoint((DatePoint) value, shift);
			}
			return null;
		}

		
		/**
		 * Compares dimension, unit and count. ProfileColumn.findMatch relies on this.
		 */
		public final boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof SpaceDescriptor == false) {
				return false;
			}
			CompactProfileHelper.SpaceDescriptor other = (CompactProfileHelper.SpaceDescriptor) obj;
			if ((this.dimension != other.dimension) || (this.unit != other.unit) || (this.count != other.count)) {
				return false;
			}
			return true;
		}
		
		public final int hashCode() {
			return super.hashCode();
		}
		
		/**
		 * The first argument is the spacing byte, data[1]. The second is bits 4 and 5 of the
		 * control byte, so it always lies in 0..3 and indexes the arrays below safely.
		 */
		public SpaceDescriptor(int controlByte, int spaceDescriptor) {
			if(controlByte == 0xFE) {
				// 0xFE means monthly. Index 0 gives count 0 and leaves the descriptor UNKNOWN,
				// while indexes 1 to 3 give 6, 3 and 1 months.
				int[] monthCount = {0, 6, 3, 1};
				count = monthCount[spaceDescriptor];
				dimension = (count > 0) ? CompactProfileHelper.SpaceDimension.TIMEUNIT : CompactProfileHelper.SpaceDimension.UNKNOWN;
				unit = (count > 0) ? CompactProfileHelper.SpaceUnit.MONTH : CompactProfileHelper.SpaceUnit.UNKNOWN;
			}
			else if ((controlByte == 0xFD) && (spaceDescriptor == 3))
			{
				count = 1;
				dimension = CompactProfileHelper.SpaceDimension.TIMEUNIT;
				unit = CompactProfileHelper.SpaceUnit.HALFMONTH;
			}
			else if(controlByte == 0x00) {
				// 0x00 means plain element spacing, with the index as the count.
				count = spaceDescriptor;
				dimension = CompactProfileHelper.SpaceDimension.ELEMENTS;
			}
			else if(controlByte < 0xFB) {
				// Below 0xFB the byte is the count in the selected unit. For example, byte 15 with
				// index 1 means every 15 minutes. The bytes 0xFB, 0xFC, 0xFF, and 0xFD with an
				// index other than 3, leave the descriptor UNKNOWN with count 0.
				CompactProfileHelper.SpaceUnit[] timeUnit = {CompactProfileHelper.SpaceUnit.SECOND, CompactProfileHelper.SpaceUnit.MINUTE, CompactProfileHelper.SpaceUnit.HOUR, CompactProfileHelper.SpaceUnit.DAY};
				dimension = CompactProfileHelper.SpaceDimension.TIMEUNIT;
				unit = timeUnit[spaceDescriptor];
				count = controlByte;
			}
		}

		public static CompactProfileHelper.SpaceDimension getDimension(CompactProfileHelper.SpaceDescriptor space) { return space.dimension; }
		public static CompactProfileHelper.SpaceUnit getUnit(CompactProfileHelper.SpaceDescriptor space) { return space.unit; }
	}

	
	/**
	 * This method gets all the data blocks which carry the entries for the compact profile.
	 * It adds the entries to the "result" list.
	 *
	 * Therefore we are going through the whole list of received entries and collect all those which belong to the
	 * standard types of the compact profile. Then we decompress the data blocks (containing the counter register
	 * diffs) and reconstruct the values to the original profile entries.
	 *
	 * It returns the number of the last storagenr of the profile, so that it is effectively possible to read the profile
	 * in several steps.
	 * 
	 * 
	 * @param context Settings for the decompression
	 * @param entries Stuff fetched from datafiles which shall be enhanced by the decompressed entries
	 * @param dataBlock Datablock of the compactProfile
	 * @param data Data of the datablock 
	 * @param profileColumns Profile columns already handled
	 * 
	 * @return  the most recent storage number of the profile, or -1 for profiles with registers
	 */
	public final int appendCompactProfile(CompactProfileContext context, List<TorteTixState2> entries, TorteTixState2 dataBlock, byte[] data, List<ProfileColumn> profileColumns) {
		
		// First byte is a control byte indicating how to interpret this block
		IncrementMode incrementMode  = IncrementMode.fromControlByte(data[0]);
		// Low nibble of the control byte. It selects both the decoding and the byte length of each
		// element.
		int valueType                = data[0] & 0x0F;                      //Werttyp
		int spaceDescriptor          = data[1] & 0xFF;                      //0xFE: Monatsprofil, 0xFD: Halbmonatiges Profil
		SpaceDescriptor space        = new SpaceDescriptor(spaceDescriptor, (data[0] & 0x30) >> 4);
		EnumDataFieldMeaning valueTypeE= EnumDataFieldMeaning.fromValueType(valueType);
		int valueTypeLength          = EnumDataFieldMeaning.getLength(valueType, null);
		// A negative length adds no entries.
		if(valueTypeLength < 0)          // nothing to do
			return -1;
		
		int delta = incrementMode.getStep();
        
		double oldVal = 0.0;
		boolean prevValid = true;
		
		//Storage number to add next blocks
		Integer storageNr;
		
		//Check if this profile seems to be a "delta" profile with registers,
		//which means that the generator has stored a reference for each column
		//of the first entry.
		boolean deltaWithRegisters = dataBlock.getDescriptionExts().contains(SemanticValueMBus.EnumDescriptionExt.COMPACT_PROFILE_WITH_REGISTERS) && !context.isDifferential();
		
		// With registers, numbering starts at the block's own storage number. Otherwise it starts
		// at the highest storage number already present, or 0 when the list is empty.
		if (deltaWithRegisters)
		{
			storageNr = dataBlock.getStorageNumber();
		}
		else
		{
			//Search for the biggest entry which gives the last entry/storageNr
			storageNr = 0;
			for(TorteTixState2 db : entries) {
				storageNr = Math.max(db.getStorageNumber(), storageNr);
			}
		}
		// Evaluated once and applied to every generated entry.
		boolean inRange = MbusTelegramParser.isInRange(storageNr);

		//Determine the old value (reference is one of the precedent values of the non-compact profile)
		//to add or subtract profile differences
		TorteTixState2 oldCompactEntry = null;
		// Reference entry: same storage number, subunit, tariff and description, not a date, and
		// with the same extensions apart from the compact profile markers. The first match wins.
		for(TorteTixState2 db : entries) {
			if ((db.getStorageNumber() == dataBlock.getStorageNumber())
					&& (db.getSubunit() == dataBlock.getSubunit())
					&& (db.getTariff() == dataBlock.getTariff())
					&& !(db.getValue() instanceof DateTimePoint)
					&& !(db.getValue() instanceof DatePoint)
					&& db.getDescription() == dataBlock.getDescription())
			{
				List<SemanticValueMBus.EnumDescriptionExt> dbDescExts = db.getDescriptionExts();
				List<SemanticValueMBus.EnumDescriptionExt> blockDescExts = dataBlock.getDescriptionExts();
				List<SemanticValueMBus.EnumDescriptionExt> compactProfileTypes = new ArrayList<SemanticValueMBus.EnumDescriptionExt>();
				compactProfileTypes.add(SemanticValueMBus.EnumDescriptionExt.COMPACT_PROFILE_WITH_REGISTERS);
				compactProfileTypes.add(SemanticValueMBus.EnumDescriptionExt.COMPACT_PROFILE_WITHOUT_REGISTERS);
				compactProfileTypes.add(SemanticValueMBus.EnumDescriptionExt.INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS);
				// all extensions of the data block except the compact profile types must be found in the entry and vice versa
				boolean descriptionExtsAreEqual = true;
				for (SemanticValueMBus.EnumDescriptionExt desc : blockDescExts)
				{
					if (!compactProfileTypes.contains(desc) && !dbDescExts.contains(desc))
					{
						descriptionExtsAreEqual = false;
						break;
					}
				}
				if (descriptionExtsAreEqual)
				{
					for (SemanticValueMBus.EnumDescriptionExt desc : dbDescExts)
					{
						if (!blockDescExts.contains(desc))
						{
							descriptionExtsAreEqual = false;
							break;
						}
					}
				}
				if (descriptionExtsAreEqual)
				{
					oldCompactEntry = db;
					break;
				}
			}
		}
		
		
		TorteTixState2 db;
		// A reference value is used only for non-absolute modes. Values that are not Long, Double
		// or BigInteger leave the start value at 0.0. The reference's validity seeds the validity
		// chain.
		if((oldCompactEntry != null) && (incrementMode != IncrementMode.ABSOLUTE) && (oldCompactEntry.getValue() != null)) {
			//Convert old value to double
			if(oldCompactEntry.getValue() instanceof Long) {
				oldVal = ((Long)oldCompactEntry.getValue()).longValue();
			}
			else if(oldCompactEntry.getValue() instanceof Double) {
				oldVal = ((Double)oldCompactEntry.getValue()).doubleValue();
			}
			else if(oldCompactEntry.getValue() instanceof BigInteger){
				oldVal = ((BigInteger)oldCompactEntry.getValue()).doubleValue();
			}
			prevValid = oldCompactEntry.isValid();
		}
		/// Search for the date entry to set the date entry to each value
		TorteTixState2 memoryDb = null;
		// Date entry at the block's storage number. Its value is the base for the generated time
		// stamps.
		for(TorteTixState2 currMemoryDb : entries) {
			if((currMemoryDb.getStorageNumber() == dataBlock.getStorageNumber())
				&& (currMemoryDb.getSubunit() == dataBlock.getSubunit())
				&& (currMemoryDb.getTariff() == dataBlock.getTariff())
				&& (currMemoryDb.getValue() instanceof DateTimePoint || currMemoryDb.getValue() instanceof DatePoint)
				   ) {
				memoryDb = currMemoryDb;
				break;
			}
		}

		// If an earlier call registered the same date entry, spacing and register flag, its
		// storage number is reused so that columns of one profile share numbering. The lookup runs
		// before the add, so the new column never matches itself.
		ProfileColumn cc = new ProfileColumn(memoryDb, space, storageNr, deltaWithRegisters);
		ProfileColumn matchingColumn = cc.findMatch(profileColumns);
		if (!deltaWithRegisters && matchingColumn != null)
		{
			storageNr = matchingColumn.getValue();
		}
		profileColumns.add(cc);
		
		//Sometimes the profile contains only one entry (normally values are displayed if the storage number is zero),
		//so we look for the date here
		if((memoryDb == null)) {
			// The storage-0 date becomes memoryDb, the base for the generated time stamps.
			for(TorteTixState2 currMemoryDb : entries)
			{
				//Date is stored as a value of the storage zero block
				if ((currMemoryDb != null)
						&& (currMemoryDb.getValue() != null)
						&& (currMemoryDb.getStorageNumber() == 0)
						&& (currMemoryDb.getSubunit() == dataBlock.getSubunit())
						&& (currMemoryDb.getTariff() == dataBlock.getTariff())
						&& (currMemoryDb.getValue() instanceof DateTimePoint
							|| 
							currMemoryDb.getValue() instanceof DatePoint)) {
					memoryDb = currMemoryDb;
					break;
				}
			}
		}
		boolean memoryDbIsValid = true;
		if(memoryDb != null) {
			if(memoryDb.getValue() instanceof DatePoint) {
					memoryDbIsValid = !((DatePoint)memoryDb.getValue()).isInvalid();
			}
			else if(memoryDb.getValue() instanceof DateTimePoint) {
				memoryDbIsValid = !((DateTimePoint)memoryDb.getValue()).isAllInvalid();
			}
		}
		
		boolean isValid = prevValid;
		
		// the profile entries start at data[2]
		int i = 2;
		//Some meters send the profiles as: absolut, diff, diff etc. or only as diffs so we need to enter
		//invalid entries, otherwise the time for the diffs would be expected as 0.
		boolean currentProfileIsValid = true;
		
		// 1-based index of the current element.
		int even = 1;
		while (true)
		{
			if (i >= data.length)
			{
				break;
			}
			// No reference and an incremental mode. Storage numbers are 0-based without registers,
			// and storageNr plus the index with registers.
			if (oldCompactEntry == null && incrementMode != IncrementMode.ABSOLUTE)
			{
				//Now look at profileType and add the regarding values which are in data[2..]
				if (data.length >= (i + valueTypeLength)) {
					db = new TorteTixState2();
					//Copy some stuff from received datablock
					db.setFunctionField(dataBlock.getFunctionField());
					db.setSubunit(dataBlock.getSubunit());
					db.setTariff(dataBlock.getTariff());
					db.setDataFieldMeaning(dataBlock.getDataFieldMeaning());

					//Storage is stored in a special format
					if (deltaWithRegisters) {
						db.setStorageNumber(storageNr + even); //start with 1 for registers
					}
					else {
						db.setStorageNumber(even - 1); //start with 0 for profiles
					}

					db.setStorageFlag(inRange);

					//Store value
					HexString hValueField = new HexString(data, i, valueTypeLength);
					boolean isTypeValid;
					// BCD and REAL values are absolute here. INTEGER values build on the previous
					// result: DIFFERENCE adds the type B reading, and the other modes add the type
					// C reading times delta.
					Double result = oldVal;
					if(valueTypeE == EnumDataFieldMeaning.BCD) {
						isTypeValid = hValueField.isTypeAValid();
						result = 0.0;
						try {
							result = (double) hValueField.getTypeA().longValue();
						} catch (Exception e) {
							// value cannot be read as a long
							isTypeValid = false;
						}
							
					}
					else if(valueTypeE == EnumDataFieldMeaning.INTEGER) {
						isTypeValid = hValueField.isTypeBValid();
						if (incrementMode == IncrementMode.DIFFERENCE)
						{
							result = oldVal + hValueField.getTypeB();
						}
						else
						{
							result = (hValueField.getTypeC().doubleValue() * delta) + oldVal;							
						}
					}
					else if(valueTypeE == EnumDataFieldMeaning.REAL) {
						isTypeValid = hValueField.isTypeHValid();
						result = 0.0;
						try {
							result = (double) hValueField.getTypeH().floatValue();
						} catch (HexStringException e1) {
							isTypeValid = false;
						}
					}
					else {
						isTypeValid = false;
					}
					boolean isValid1 = false;
					if(isTypeValid && isValid) {
						isValid1 = true;
					}
					db.setValid(isValid1);
					isValid = isValid1;
					db.setValue(result);
					oldVal = result;
					// Once one entry is invalid, every later entry of this profile stays invalid,
					// because each one is built on its predecessor.
					if (incrementMode == IncrementMode.ABSOLUTE)
					{
						db.setValid(isValid);
					}
					else if (currentProfileIsValid)
					{
						db.setValid(isValid);
						if (!isValid)
						{
							currentProfileIsValid = false;
						}
					} 
					else if (!currentProfileIsValid)
					{
						db.setValid(false);
					}

					//Add metadata to value
					List<SemanticValueMBus.EnumDescriptionExt> descriptionExts = new ArrayList<>();
					for (SemanticValueMBus.EnumDescriptionExt desc : dataBlock.getDescriptionExts())
					{
						if (!compactProfileTypes.contains(desc))
						{
							descriptionExts.add(desc);
						}
					}
					db.setDescriptionWithExts(dataBlock.getDescription(), descriptionExts);

					db.setUnit(dataBlock.getUnit());
					db.setExponent(dataBlock.getExponent());

					entries.add(db);
					// An undecodable element invalidates itself and the elements after it.
					isValid = isValid && isTypeValid;
				}
				else
				{
					// A truncated tail adds nothing. The next pass ends the loop because i has
					// reached the end of the data.
					isValid = false;
				}
				
				
			}
			else
			{
				// Reached when a reference exists or the mode is ABSOLUTE.
				db = new TorteTixState2();
				//Copy some stuff from received datablock
				db.setFunctionField(dataBlock.getFunctionField());
				db.setSubunit(dataBlock.getSubunit());
				db.setTariff(dataBlock.getTariff());
				if (oldCompactEntry == null)
				{
					db.setDataFieldMeaning(EnumDataFieldMeaning.fromValueType(valueType));
				}
				else
				{
					db.setDataFieldMeaning(oldCompactEntry.getDataFieldMeaning());
				}
				
				//Storage is stored in a special format
				if (oldCompactEntry == null)
				{
					// Example for absolute mode without registers, with storageNr 5: element 1
					// gets 5 and element 2 gets 6.
					if (even != 1 || !deltaWithRegisters)
					{
						db.setStorageNumber(storageNr + even);
						if (incrementMode == IncrementMode.ABSOLUTE && !deltaWithRegisters)
						{
							db.setStorageNumber(db.getStorageNumber() - 1);
						}
					}
					else
					{
						db.setStorageNumber(dataBlock.getStorageNumber() + even - 1);
					}
				}
				else if (deltaWithRegisters)
				{
					db.setStorageNumber(storageNr + even);
				}
				else
				{
					db.setStorageNumber(storageNr + even);
					if (oldCompactEntry == null && incrementMode == IncrementMode.ABSOLUTE)
					{
						db.setStorageNumber(db.getStorageNumber() - 1);
					}
				}

				db.setStorageFlag(inRange);

				boolean isTypeValid = true;
				
				//Store value
				Double result = oldVal;
				if (data.length >= (i + valueTypeLength)) {
					HexString hValueField = new HexString(data, i, valueTypeLength);
					// Absolute mode, or a non-accumulating context, decodes each element from 0
					// instead of adding it to the running value.
					if (incrementMode == IncrementMode.ABSOLUTE || !context.isAccumulating())
					{
						result = 0.0;
					}
					if(valueTypeE == EnumDataFieldMeaning.BCD) {
						isTypeValid = hValueField.isTypeAValid();
						try {
							result += delta * (double) hValueField.getTypeA().longValue();
						} catch (Exception e) {
							// value cannot be read as a long
							isTypeValid = false;
						}
							
					}
					else if(valueTypeE == EnumDataFieldMeaning.INTEGER) {
						isTypeValid = hValueField.isTypeBValid();
						if (incrementMode == IncrementMode.DIFFERENCE)
						{
							// DIFFERENCE subtracts the type B reading from the running value.
							result -= hValueField.getTypeB();
						}
						else
						{
							result += (hValueField.getTypeC().doubleValue() * delta);
						}
					}
					else if(valueTypeE == EnumDataFieldMeaning.REAL) {
						isTypeValid = hValueField.isTypeHValid();
						double formattedVal = 0;
						try {
							formattedVal = hValueField.getTypeH().floatValue();
						} catch (HexStringException e1) {
							// getTypeH throws an exception in some rare cases, the value is then invalid
							isTypeValid = false;
						}
						result += (formattedVal * delta);
					}
				} else {
					// A short element keeps the previous result, or 0, and breaks the validity
					// chain.
					logger.info("Invalid telegram length");
					isTypeValid = false;
				}
				if(!isTypeValid) {
					isValid = false;
				}
				db.setValue(result);
				oldVal = result;
				
				if (incrementMode == IncrementMode.ABSOLUTE)
				{
					db.setValid(isValid);
				}
				else if (currentProfileIsValid)
				{
					db.setValid(isValid);
					if (!isValid)
					{
						currentProfileIsValid = false;
					}
				} 
				else if (!currentProfileIsValid)
				{
					db.setValid(false);
				}


				//Add metadata to value
				if (oldCompactEntry == null)
				{
					// Without a reference, metadata comes from the block with the compact profile
					// markers removed.
					List<SemanticValueMBus.EnumDescriptionExt> descriptionExts = new ArrayList<>();
					for (SemanticValueMBus.EnumDescriptionExt desc : dataBlock.getDescriptionExts())
					{
						if (!compactProfileTypes.contains(desc))
						{
							descriptionExts.add(desc);
						}
					}
					db.setDescriptionWithExts(dataBlock.getDescription(), descriptionExts);
					db.setUnit(dataBlock.getUnit());
					db.setExponent(dataBlock.getExponent());
				}
				else
				{
					db.setDescriptionWithExts(oldCompactEntry.getDescription(), oldCompactEntry.getDescriptionExts());
					db.setUnit(oldCompactEntry.getUnit());
					db.setExponent(oldCompactEntry.getExponent());
				}

				entries.add(db);
			}
		
		
		// A time stamp entry is added per element only for time-unit spacing with a date entry.
		// Its storage number follows the same rules as the value branch above.
		if (SpaceDescriptor.getDimension(space) == SpaceDimension.TIMEUNIT) {
			
			db = new TorteTixState2();

			if (memoryDb != null) {
				
				//Copy some stuff from received datablock
				db.setFunctionField(memoryDb.getFunctionField());
				db.setSubunit(memoryDb.getSubunit());
				db.setTariff(memoryDb.getTariff());
				db.setDataFieldMeaning(memoryDb.getDataFieldMeaning());
				
				//Storage is stored in a special format
				if (oldCompactEntry == null)
				{
					if (even != 1 || !deltaWithRegisters)
					{
						db.setStorageNumber(storageNr + even);
						if (incrementMode == IncrementMode.ABSOLUTE && !deltaWithRegisters)
						{
							db.setStorageNumber(db.getStorageNumber() - 1);
						}
					}
					else
					{
						db.setStorageNumber(dataBlock.getStorageNumber() + even - 1);
					}
				}
				else if (deltaWithRegisters)
				{
					db.setStorageNumber(storageNr + even);
				}
				else
				{
					db.setStorageNumber(storageNr + even);
					if (oldCompactEntry == null && incrementMode == IncrementMode.ABSOLUTE)
					{
						db.setStorageNumber(db.getStorageNumber() - 1);
					}
				}

				db.setStorageFlag(inRange);
				

				if (memoryDb.isValid() && memoryDbIsValid)
				{
					// normal case (date block/value block)
					if (oldCompactEntry == null && incrementMode == IncrementMode.ABSOLUTE)
					{
						// In absolute mode without a reference, element 1 carries the date
						// unchanged and element n is shifted n-1 periods. In all other cases the
						// shift is the element index. The sign is -1 for the inverse profile
						// marker and +1 otherwise. For example, monthly spacing with absolute
						// element 3 and date 31 January gives 31 March.
						if (even == 1)
							db.setValue(memoryDb.getValue());
						else
						{
							// Subtract one period from actual for the new timestamp.
							db.setValue(space.shiftValue(memoryDb.getValue(), (even - 1) * (dataBlock.getDescriptionExts().contains(SemanticValueMBus.EnumDescriptionExt.INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS) ? -1 : 1)));
						}
					}
					else
					{
						db.setValue(space.shiftValue(memoryDb.getValue(), even * (dataBlock.getDescriptionExts().contains(SemanticValueMBus.EnumDescriptionExt.INVERSE_COMPACT_PROFILE_WITHOUT_REGISTERS) ? -1 : 1)));
					}
					// A December month date restarts accumulation at 0 for the next element.
					// DateTimePoint values do not trigger this.
					if (context.isResetAtYearEnd())
					{
						if (db.getValue() instanceof DatePoint && SpaceDescriptor.getUnit(space) == SpaceUnit.MONTH && ((DatePoint)db.getValue()).getMonth() == 12)
						{
							oldVal = 0.0;
						}
					}
					db.setDescription(memoryDb.getDescription());
					db.setUnit(memoryDb.getUnit());
				}
				else
				{
					//invalid => Simply duplicate the date value
					db.setValue(memoryDb.getValue());
					db.setDescription(memoryDb.getDescription());
					db.setUnit(memoryDb.getUnit());
				}
				entries.add(db);
			}
		}
		i += valueTypeLength;
		even++;
		
        // Stops a zero length from looping forever, since i would never advance.
        if(valueTypeLength <= 0) {
            break;
        }
		}
		// Returns -1 with registers. Otherwise it returns the base storage number used, which may
		// be the one reused from a matching column.
		if(deltaWithRegisters) {
			return -1;
		}
		return storageNr;
	};
	
}
