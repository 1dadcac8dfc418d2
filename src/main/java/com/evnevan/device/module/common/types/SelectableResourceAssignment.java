/*
 * Defines a fixed set of seven split constants, each built from its first share and handing both
 * shares to the parent selection key as strings.
 */
package com.evnevan.device.module.common.types;

public class SelectableResourceAssignment extends AbstractSelectionKey {

	
	
	public static final SelectableResourceAssignment ASSIGNMENT_100_0;
	public static final SelectableResourceAssignment ASSIGNMENT_90_10;
	public static final SelectableResourceAssignment ASSIGNMENT_75_25;
	public static final SelectableResourceAssignment ASSIGNMENT_50_50;
	public static final SelectableResourceAssignment ASSIGNMENT_25_75;
	public static final SelectableResourceAssignment ASSIGNMENT_10_90;
	public static final SelectableResourceAssignment ASSIGNMENT_0_100;
	
	static {
		ASSIGNMENT_100_0 = new SelectableResourceAssignment(100);
		ASSIGNMENT_90_10 = new SelectableResourceAssignment(90);
		ASSIGNMENT_75_25 = new SelectableResourceAssignment(75);
		ASSIGNMENT_50_50 = new SelectableResourceAssignment(50);
		ASSIGNMENT_25_75 = new SelectableResourceAssignment(25);
		ASSIGNMENT_10_90 = new SelectableResourceAssignment(10);
		ASSIGNMENT_0_100 = new SelectableResourceAssignment(0);
	}
	
	
	/**
	 * Private, so the seven constants made in the static block are the only instances.
	 */
	private SelectableResourceAssignment (final int percent) {
		// The last argument is the complement of the first, so 75 gives "75" and "25".
		super("SelectableResourceAssignment", "", Integer.toString(percent),  Integer.toString(100 - percent));
	}
}
