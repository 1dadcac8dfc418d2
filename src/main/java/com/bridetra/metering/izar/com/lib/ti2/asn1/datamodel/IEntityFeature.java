package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

/*
 * EN: Each feature of a data point in the data model has a flag if the third party device needs an Apply().
 * DE: Jedes Feature eines Datenpunktes im Datenmodell besitzt ein Flag, ob ein Apply() auf dem Drittgerät erforderlich ist.
 */
public interface IEntityFeature<T>{

	public T getDataTelegram();
	
	public int getType();
	
	/**
	 * The command id, the same kind of byte array passed to IEntity.applyFeature.
	 */
	public byte[] getId();

	public boolean isNecessary();

	public void setApplyNeeded(boolean isApplyNeeded);
	
	public boolean isApplyNeeded();
	
	public boolean isSupported();

	public void setSupported(boolean isSupported);

}
