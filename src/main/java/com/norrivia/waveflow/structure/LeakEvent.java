/*
 * Holds a leak kind, an event kind, a flow value and a date, all set once by the constructor; the
 * class exposes no getters.
 */
package com.norrivia.waveflow.structure;

import java.util.Date;

public class LeakEvent {
	private LeakType leakEvent;
	private EventType eventType;
	private int flow;
	private Date eventDate;
	
	public LeakEvent(LeakType leakEvent, EventType eventType, int flow, Date eventDate) {
	    this.leakEvent = leakEvent;
	    this.eventType = eventType;
	    this.flow = flow;
	    this.eventDate = eventDate;
    }
}
