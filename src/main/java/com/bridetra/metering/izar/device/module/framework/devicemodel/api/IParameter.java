/*
 * IDefaultParameter subtype tying a parameter to its default group, a default-parameter string,
 * the IContext objects listening to it, and the IRAMPosition lists it reads and writes, plus
 * writeable and in-profile flags. IRAMPosition has readBy and writtenBy lists typed with
 * IParameter, covering the other direction.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IParameter extends IDefaultParameter {
	IDefaultParameterGroup getDefaultGroup();

	String getDefaultParameter();

	List<IContext> getListenedBy();

	List<IRAMPosition> getReadsRam();

	List<IRAMPosition> getWritesRam();

	boolean isInProfile();

	boolean isWriteable();

	void setDefaultGroup(IDefaultParameterGroup value);

	void setDefaultParameter(String value);

	void setInProfile(boolean value);

	void setWriteable(boolean value);
}
