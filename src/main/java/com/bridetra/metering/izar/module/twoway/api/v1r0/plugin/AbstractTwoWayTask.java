package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;

/**
 * abstract implementation of a two-way task
 * @param <SC> abstract security context
 * @param <PS> abstract protocol specifica
 */
public abstract class AbstractTwoWayTask<SC extends ITwoWaySecurityContext, PS extends ITwoWayProtocolSpecifica> implements ITask<SC, PS> {
	/**
	 * job uuid of the task
	 */
	private final  String jobUuid;
	/**
	 * start time of the task
	 */
	private Long startTime;
	/**
	 * end time of the task
	 */
	private Long endTime;
	
	/**
	 * the task group of the task
	 */
	private final String taskGroup;
	
	/**
	 * the task id of the task
	 */
	private final String taskId;
	
	/**
	 * generated SecurityContext
	 */
	private SC securityContext;
	
	/**
	 * generated ProtocolSpecifica
	 */
	private PS protocolSpecifica;
	
	/**
	 * constructor
	 * @param taskGroup task group
	 * @param taskId task id 
	 * @param jobUuid job uuid
	 */
	public AbstractTwoWayTask(final String taskGroup, final String taskId, final String jobUuid) {
		super();
		this.taskGroup = taskGroup;
		this.taskId = taskId;
		this.jobUuid = jobUuid;
	}

	@Override
	public Long getEndTime() {
		return this.endTime;
	}
	
	@Override
	public String getJobUuid() {
		return this.jobUuid;
	}
	
	@Override
	public PS getProtocolSpecifica() {
		return this.protocolSpecifica;
	}
	
	@Override
	public SC getSecurityContext() {
		return this.securityContext;
	}
	
	@Override
	public Long getStartTime() {
		return this.startTime;
	}
	
	@Override
	public String getTaskId() {
		return this.taskId;
	}
	
	@Override
	public String getTaskUid() {
		return taskGroup + "/" + taskId;
	}
	
	@Override
	public void setEndTime(final Long endTime) {
		this.endTime = endTime;
	}
	
	@Override
	public void setProtocolSpecifica(final PS protocolSpecifica) {
		this.protocolSpecifica = protocolSpecifica;
	}
	
	@Override
	public void setSecurityContext(final SC securityContext) {
		this.securityContext = securityContext;
	}
	
	@Override
	public void setStartTime(final Long startTime) {
		this.startTime = startTime;
	}
}
