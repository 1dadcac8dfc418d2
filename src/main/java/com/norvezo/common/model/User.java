/*
 * Mutable bean for a user's uid, name and tag string plus permission flags for editing notes,
 * replacing meters and network administration. Flags default to false and uid to 0 until set.
 */
package com.norvezo.common.model;

public class User {
	private String name;
	/**
	 * Tags are kept as a single string with no parsing here.
	 */
	private String tags;
	private boolean isAuthEditNotes;
	private boolean isAuthReplaceMeters;
	private boolean isNetworkAdmin;
	private int uid;

	public String getName() {
		return this.name;
	}

	public String getTags() {
		return this.tags;
	}

	public int getUid() {
		return uid;
	}

	public boolean isAuthEditNotes() {
		return isAuthEditNotes;
	}

	public boolean isAuthReplaceMeters() {
		return isAuthReplaceMeters;
	}

	public boolean isNetworkAdmin() {
		return isNetworkAdmin;
	}

	public void setAuthEditNotes(boolean authEditNotes) {
		isAuthEditNotes = authEditNotes;
	}

	public void setAuthReplaceMeters(boolean authReplaceMeters) {
		isAuthReplaceMeters = authReplaceMeters;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetworkAdmin(boolean networkAdmin) {
		isNetworkAdmin = networkAdmin;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
