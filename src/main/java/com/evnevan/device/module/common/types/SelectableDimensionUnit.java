/*
 * Turns an M-Bus value description, a unit and its exponents into a selection key. The key text is
 * SelectableDimensionUnit, then the name and the joined arguments, each part separated by a double
 * underscore. The first constructor scales the base unit by a power of ten and builds a new
 * TorteTixState2 holding the description, the unit and the exponent. The second constructor adopts
 * an existing block instead. Equality and hashing depend on the key string alone.
 */
package com.evnevan.device.module.common.types;


import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;

import tec.uom.se.AbstractUnit;

import org.apache.commons.lang3.StringUtils;

public class SelectableDimensionUnit implements ISelectionKey {

	private final String						context;
	private final String						name;
	private final List<String>					args;
	private final String						key;
	private final TorteTixState2							mbusDataBlock;
	private final int 							unitExponent;
	private final int 							variableExponent;

	public SelectableDimensionUnit(SemanticValueMBus.EnumDescription unittext, Unit<?> baseUnit, int unitexponent, int exp) {
		unitExponent = unitexponent;
		variableExponent = exp;
		context = "SelectableDimensionUnit";
		if (unittext == null) {
			name = "";
		} else {
			name = unittext.name();
		}
		// Computes 10 to the power of the absolute unitexponent in int, which stays exact only for
		// absolute exponents up to 9. For example, -3 gives 1000 and divides the unit below.
		int expo = 1;
		for(int i = 0; i<Math.abs(unitexponent);i++){
			expo*=10;
			
		}
		Unit<?> unit = baseUnit;
		if(unitexponent != 0){
			if(unitexponent < 0){
				unit =  baseUnit.divide(expo);
			}else{
				unit =  baseUnit.multiply(expo);
			}
		}
		args = new ArrayList<>(2);
		// A null or dimensionless unit yields args [1E0] and skips the exponent. Otherwise a unit
		// formatting to M3 with exp -2 yields args [M3, 1E-2].
		if((unit !=null) && (unit != AbstractUnit.ONE)){
			args.addAll(parseUnit(unit));
			if(exp!=0){
				args.add("1E"+exp);
			}
		}else{
			args.add("1E0");
		}
		
		mbusDataBlock = new TorteTixState2();
		mbusDataBlock.setDescription(unittext);
		mbusDataBlock.setUnit(unit);
		mbusDataBlock.setExponent(exp);
		key = buildKey(context, name, args);
	}
	
	public SelectableDimensionUnit(TorteTixState2 dimUnit) {
		this.unitExponent = dimUnit.getExponent();
		// Instances from this constructor report Integer.MIN_VALUE as their variable exponent. The
		// block's exponent fills unitExponent.
		this.variableExponent = Integer.MIN_VALUE; 
		// The description is dereferenced here, so unlike the other constructor a null description
		// throws.
		final String text = dimUnit.getDescription().name();
		final Unit<?> unit = dimUnit.getUnit();
		List<String> tmpArgs = new ArrayList<>(1);
		// A null unit leaves args empty, so the key is only the context and the name.
		if ( unit != null) {
			tmpArgs.addAll(parseUnit(unit));
			tmpArgs.add("1E"+dimUnit.getExponent());
		}
		context = "SelectableDimensionUnit";
		name = text;
		// This block is held as given, so later changes to it show through getUnit and
		// getMbusDataBlock.
		args = Collections.unmodifiableList(tmpArgs);
		mbusDataBlock = dimUnit;
		key = buildKey(context, name, args);
	}

	private static String buildKey(final String context, final String baseKey, final List<String> argList) {
		StringBuilder stringBuilder = new StringBuilder(context);
		// A blank name is left out entirely, so no empty segment appears between separators.
		if (StringUtils.isNotBlank(baseKey)) {
			stringBuilder.append("__");
			stringBuilder.append(baseKey);
		}
		if (!argList.isEmpty()) {
			stringBuilder.append("__");
			stringBuilder.append(StringUtils.join(argList, '_'));
		}
		return stringBuilder.toString();
	}

	private static List<String> parseUnit(final Unit<?> parsedUnit) {
		List<String> unitList= new ArrayList<>(10);
		// Normalises the formatted symbol: superscript two and three become digits, a slash
		// becomes an underscore, and the middle dot, parentheses and degree sign are dropped. A
		// formatted m³/h therefore becomes M3_H.
		final String unit = AdvUnits.FORMATTER.format(parsedUnit).replace('\u00B2', '2').replace('\u00B3', '3')
				.replace('/', '_').replace("\u00B7", "").replace("(", "").replace(")", "").replace("\u00B0", "")
				.toUpperCase();
		unitList.add(unit);
		return unitList;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SelectableDimensionUnit other = (SelectableDimensionUnit) obj;
		// Only the key is compared: exponents and the data block are ignored, so instances from
		// either constructor with the same key are equal.
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		return true;
	}

	@Override
	public List<String> getArgs() {
		// Returns a copy, so callers cannot change the stored arguments.
		return new ArrayList<>(args);
	}

	@Override
	public String getContext() {
		return context;
	}

	@Override
	public String getKey() {
		return key;
	}

	public TorteTixState2 getMbusDataBlock() {
		return mbusDataBlock;
	}

	@Override
	public String getName() {
		return name;
	}
	
	public Unit<?> getUnit(){
		return mbusDataBlock.getUnit();
	}

	public int getUnitExponent() {
		return unitExponent;
	}

	public int getVariableExponent() {
		return variableExponent;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return getKey();
	}
}
