package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

/*
 * EN: Each sub global entity has a Index value.
 * DE: Jedes subentity eines globals besitzt ein IndexValue.
 */
public interface IIndexedEntity<T> extends IEntity<T>{

	/**
	 * Boxed, so it may be null; unboxing an unset index throws.
	 */
	public Long getIndex();

	void setIndex(Long value);

}
