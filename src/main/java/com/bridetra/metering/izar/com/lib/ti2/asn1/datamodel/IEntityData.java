package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * This Interface is the basis of every data storage.
 */
public interface IEntityData<T>{
	
	/**
	 * returns the data model which represents a data storage. 
	 */
	public IEntity<T> getRootEntity();

	/**
	 * returns the data model as map with key, value.
	 */
	public Map<String, String> retrieveProfile();
	
	/**
	 * stores the data model in memory with key,value. It should be used to setup the data model in memory.
	 */
	public void storeProfile(Map<String, String> profile);
	
	/**
	 * sets the features supported by the entities.
	 */
	public void setFeatures( T capadbilities );
	
	/**
	 * Discards the data held by the model. Loading a profile starts the same way, so entries left
	 * out of a new profile are not kept.
	 */
	public void clearData();
	
	/**
	 * returns a list of telegrams to query the device specific data.
	 */
	public List<T> getRequestTelegrams();
	
	/**
	 * sets the device specific data.
	 */
	public void setDataTelegrams( List<T> response ) throws IOException;	
	
	/**
	 * returns a list of all possible telegrams to sync the settable data.
	 */
	public List<T> getWriteTelegrams();

	/**
	 * returns whether an apply is necessary.
	 */
	public boolean isApplyNeeded( List<byte[]> capabilities );
}
