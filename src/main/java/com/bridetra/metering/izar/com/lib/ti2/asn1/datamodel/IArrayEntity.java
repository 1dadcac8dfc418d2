/*
 * Declares an entity holding a list of sub-entities of message type T, found and removed by
 * integer index.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

public interface IArrayEntity<S,T> extends IEntity<T>{

	public int getNumberOfElements();

	public int getMaxElements();
	
	public void addSubEntity(IEntity<T> entity);

	/**
	 * Returns type S, unlike addSubEntity, which takes an IEntity<T>.
	 */
	public S addNewElement();
	
	public IIndexedEntity<T> findSubEntity(int index);
	
	public void removeSubEntity(int index);

}
