package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.List;

import lombok.Getter;

/**
 * SC and PS let each plugin bind its own security context and protocol data types to its tasks.
 */
public interface ITask<SC extends ITwoWaySecurityContext, PS extends ITwoWayProtocolSpecifica> {

    // ########
    /**
     * @return A unique TaskId that can be specified by API Users. If the API Users does not include it, the
     * api will set it to <code>null</code>. It can be used for correlating Messages inside BroadcastMessages
     */
    String getTaskId();

    // ########
    /**
     * @return <code><b>not</b> null</code> A unique id of this task.
     */
    String getTaskUid();

    // ########
    /**
     * @return <code>null</code> when no job-id is requested or the id of the running job.
     */
    String getJobUuid();

    // ########
    /**
     * @return <code>null</code> when no start time should be set or the start time in ms.
     */
    Long getStartTime();

    // ########
    /**
     * @return <code>null</code> when end time is not necessary or the ms.
     */
    Long getEndTime();

    /**
     * Times are in milliseconds. Null means no start or end time is set.
     */
    void setStartTime(Long startTime);
    void setEndTime(Long endTime);

    // ########
    /**
     * @return The parameters of the task.
     */
    List<Parameter> getParameters();

    // ############################################################################

    SC getSecurityContext();
    /**
     * The security context and the protocol specifics can be replaced after the task is created.
     */
    void setSecurityContext(SC securityContext);

    // ############################################################################

    PS getProtocolSpecifica();
    void setProtocolSpecifica(PS protocolSpecifica);

    // ##########
    /**
     * @return The information about the parameters such as min and max values of those and if they are mandatory.
     */
    ParameterInfo getParameterInfo();

    // ##########
    /**
     * check if the parametes are valid for a plugin
     */
    boolean isValidParameterSet();

    // ##########
    /**
     * @return The currently needed keytype
     */
    String getRequiredKeyType();

    // ########
    final class ByteAndStringHolder {
        /**
         * As a member of an interface, this class is implicitly public and static. Both fields
         * have getters only.
         */
        @Getter
        private byte[] bytes;

        @Getter
        private String text;
    }

}
