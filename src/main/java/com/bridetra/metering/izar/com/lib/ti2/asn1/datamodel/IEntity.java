package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.List;
import java.util.Map;

/*
 * EN: All data used in the model should implement this interface.
 * DE: Alle im Datenmodell verwendeten Daten sollen dieses Interface implementieren.
 */
public interface IEntity<T>{

	public boolean isSupported();

	public List<T> getMessageSet();

	public List<T> getMessageGet();

	/**
	 * Implementations return true when the message was meant for them and applied, false when it
	 * was ignored.
	 */
	public boolean setMessageResponse(T responseMessage);

	/**
	 * Device Configuration und Device Capabilities in einer Nachricht HyTertiary
	 * @param hyTertiary
	 */
	public boolean setMessageResponse2( HyTertiary hyTertiary );

	public Map<String, String> getProfile();

	public void setProfile(Map<String, String> data);

	public List<IEntity<T>> getSubEntities();

	public boolean hasSubEntities();

	public IEntity<T> getParent();

	/**
	 * Dirty entities are the ones whose message set contains write telegrams.
	 */
	public boolean isDirty();

	public void setDirty(boolean isDirty);

	public void clearData();
	
	public void applyFeature(byte[] commandID, boolean isSupported);

}
