/*
 * Base for ITask implementations. The scope, id and job UUID are fixed when the task is built. The
 * security context, protocol data and start/end times are set through setters afterwards. Until
 * each is set, its getter returns null.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;

public abstract class AbstractTask<SC extends ITwoWaySecurityContext, PS extends ITwoWayProtocolSpecifica> implements ITask<SC, PS>
{
	private SC securityContext;
	private PS protocolSpecifica;
	/**
	 * Boxed Long so that a task with no recorded time reports null rather than zero.
	 */
	private Long endTime;
	private Long startTime;
	private final String taskScope;
	private final String taskId;
	private final String jobUuid;

	public AbstractTask(String pTaskScope, String pTaskId, String pJobUuid)
	{
		taskScope = pTaskScope;
		taskId = pTaskId;
		jobUuid = pJobUuid;
	}

	@Override
	public Long getEndTime()
	{
		return endTime;
	}

	@Override
	public String getJobUuid()
	{
		return jobUuid;
	}

	@Override
	public PS getProtocolSpecifica()
	{
		return protocolSpecifica;
	}

	@Override
	public SC getSecurityContext()
	{
		return securityContext;
	}

	@Override
	public Long getStartTime()
	{
		return startTime;
	}

	@Override
	public String getTaskId()
	{
		return taskId;
	}

	@Override
	public String getTaskUid()
	{
		// Joins scope and id with a slash, so scope "meter" and id "7" give "meter/7". A null part
		// appears as the text "null".
		return taskScope + "/" + taskId;
	}

	@Override
	public void setEndTime(Long pEndTime)
	{
		this.endTime = pEndTime;
	}

	@Override
	public void setProtocolSpecifica(PS pProtocolSpec)
	{
		this.protocolSpecifica = pProtocolSpec;
	}

	@Override
	public void setSecurityContext(SC pSecCtx)
	{
		this.securityContext = pSecCtx;
	}

	@Override
	public void setStartTime(Long pStartTime)
	{
		this.startTime = pStartTime;
	}

}
