/*
 * Maps the DmCTR XML element: a transaction outcome with completion time, result, id and optional
 * type attributes, plus a list of frame sequences. Simple XML fills and writes the fields, and
 * getFrames creates the list on demand so callers can append to it directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmCTR")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"type","completionTime","result","transactionId"},elements = {"frames"})
public class DmCTR {

	// inline=true writes each DmFrameSequence directly under DmCTR as its own element named
	// frames, with no wrapping list element.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@ElementList(inline=true,required=true,name="frames", entry="frames")
	private List<DmFrameSequence> frames;
	
	@Attribute(required=true,name="completionTime")
	private String completionTime;
	
	@Attribute(required=true,name="result")
	private DmCommandTransactionResult result;
	
	@Attribute(required=true,name="transactionId")
	private String transactionId;
	
	// The only optional attribute here. A null value leaves type out of the output.
	@Attribute(required=false,name="type")
	private DmResponseType type;

	
	public String getCompletionTime() {
		return completionTime;
	}

	
	// On the first call with a null field, creates and stores an empty ArrayList. It then returns
	// the stored list itself, so adding to it changes what gets written. After setFrames(null),
	// the next call starts a fresh empty list.
	public List<DmFrameSequence> getFrames() {
		if(frames==null)
			frames = new ArrayList<>();
		return frames;
	}

	public DmCommandTransactionResult getResult() {
		return result;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public DmResponseType getType() {
		return type;
	}

	
	public void setCompletionTime(String completionTime) {
		this.completionTime = completionTime;
	}

	public void setFrames(List<DmFrameSequence> frames) {
		this.frames = frames;
	}

	public void setResult(DmCommandTransactionResult result) {
		this.result = result;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setType(DmResponseType type) {
		this.type = type;
	}
	
	
	
	
}
