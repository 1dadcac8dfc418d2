package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIDefinition;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IUIParameter;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.UserGroup;
import com.bridetra.metering.izar.device.module.framework.devicemodel.impl.DeviceModelPackageImpl;
import com.bridetra.metering.izar.device.module.framework.utils.UserRoleUtil;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IOperation;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.IScreen;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ISubGroup;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.ITab;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Initializes the user privileges of a meter from the license user group and the user role.
 */
public final class ExitPointUpdate {

    /**
     * Shared by all callers; it holds no per-device state, and every map is created inside
     * initUserRights.
     */
    private static final Logger logger = LoggerFactory.getLogger(ExitPointUpdate.class);

    public static final ExitPointUpdate INSTANCE = new ExitPointUpdate();

    private final UserRoleUtil userRoleUtil = new UserRoleUtil();
    private final EClass simpleParameterClass;
    private final EClass contextParameterClass;

    /**
     * EClass lookups are done once here. collectParameterRights uses them to decide which
     * parameters receive rights.
     */
    private ExitPointUpdate() {
        DeviceModelPackageImpl pack = DeviceModelPackageImpl.eINSTANCE;
        simpleParameterClass = pack.getSimpleParameter();
        contextParameterClass = pack.getContextParameter();
    }

    /**
     * Performs user right initialization on the given device model,using the given
     * user group and the given user role.
     *
     * @param deviceModel          the given device model. Must not be <code>null</code>.
     * @param userGroup            the given user group. Will be overriden by {@link UserGroup#STANDARD}
     *                             if <code>null</code> is provided.
     * @param userRole             the given user role. Will be overriden by {@link EnumUserRole#CONSUMER}
     *                             if <code>null</code> is provided and the role concept is active for the
     *                             given meter.
     * @throws GeneralRuntimeException
     *     if the role concept is enabled by only one of device model and matcher files.
     */
    public final void initUserRights(final DeviceModelImpl deviceModel, final UserGroup userGroup, final EnumUserRole userRole) {
        //set empty user group to standard
        final UserGroup myUserGroup;
        // A missing license group does not abort; the meter gets the STANDARD level instead.
        if (userGroup == null) {
            logger.error("No user group given from license. Falling back to level STANDARD");
            myUserGroup = UserGroup.STANDARD;
        } else {
            myUserGroup = userGroup;
        }

        final boolean isRoleConceptEnabledByDeviceModel = deviceModel.getStaticDeviceModel().isRoleConceptEnabled();
        final boolean isRoleConceptSupportedByMeter = deviceModel.getDeviceRuntimeData().getStaticData().isRoleConceptSupported();

        //device model and matcher files must agree on the role concept
        final boolean isRoleConceptEnabled;
        // Both sources must agree. A mismatch in either direction throws before any runtime UI
        // state is changed.
        if (isRoleConceptEnabledByDeviceModel && isRoleConceptSupportedByMeter) {
            isRoleConceptEnabled = true;
        } else if (isRoleConceptEnabledByDeviceModel && !isRoleConceptSupportedByMeter) {
            logger.error("Role model is enabled by devicemodel file but not in matcher files");
            throw new GeneralRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR);
        } else if (!isRoleConceptEnabledByDeviceModel && isRoleConceptSupportedByMeter) {
            logger.error("Role model is enabled in matcher files but not by devicemodel file");
            throw new GeneralRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR);
        } else {
            isRoleConceptEnabled = false;
        }

        //if user role is empty and role model is enabled, we fallback to CONSUMER
        final EnumUserRole myUserRole;
        // The CONSUMER fallback applies only when roles are enabled. Otherwise myUserRole may stay
        // null, and it is only read inside isRoleConceptEnabled branches.
        if (userRole == null && isRoleConceptEnabled) {
            logger.error("No user role given for the meter. Falling back to CONSUMER");
            myUserRole = EnumUserRole.CONSUMER;
        } else {
            myUserRole = userRole;
        }

        logger.info("Using license {} and role {} to initialize meter", myUserGroup.getLiteral(), myUserRole == null ? "none" : myUserRole.getLiteral());

        //store the given user role in the runtime data
        ((DeviceRuntimeDataImpl<?, ?, ?>) deviceModel.getDeviceRuntimeData()).setUserRole(userRole); //can be null

        //create our parameter user rights maps
        final Map<String, UserGroup> parameterReadRights = new ConcurrentHashMap<>();
        final Map<String, UserGroup> parameterWriteRights = new ConcurrentHashMap<>();
        final Map<String, UserGroup> operationRights = new ConcurrentHashMap<>();
        final Map<String, List<EnumUserRole>> parameterReadRoles = new ConcurrentHashMap<>();
        final Map<String, List<EnumUserRole>> parameterWriteRoles = new ConcurrentHashMap<>();

        //fill the rights maps for operations, parameter, read and write respectively with the user rights and roles
        for (final IUIGroup uiGroup : deviceModel.getUiDefinition().getUIGroups()) {
            // Fills the rights maps from the static UI definition. The runtime screen below is
            // then matched against them by parameter unique id.
            collectParameterRights(uiGroup, parameterReadRights, parameterWriteRights, isRoleConceptEnabled, parameterReadRoles, parameterWriteRoles, deviceModel.getRamCache());
        }
        // Keyed by default operation name; applyOperationRights looks entries up by
        // op.getID().getName().
        collectOperationRights(deviceModel.getUiDefinition(), operationRights);

        //now we walk through the runtime ui screen.
        //operations and parameters are the concrete instances, as referenced by the runtime ui.
        //the collected operation and parameter rights are used to set the userWriteable, userExecutable
        //and userVisible attributes on the operation and parameter instances.
        final IScreen runtimeUiScreen = deviceModel.getRuntimeUiScreen();

        //screen operations
        for (IOperation operation : runtimeUiScreen.getOperations()) {
            // Operation parameters get their visibility here, separately from subgroup parameters.
            // They do not count towards subgroup or tab visibility.
            applyOperationRights(operation, operationRights, myUserGroup); //find operation right and set state to operations and its parameters
        }

        //tabs
        for (ITab tab : runtimeUiScreen.getTabs()) {
            //tab operations
            for (IOperation operation : tab.getOperations()) {
                applyOperationRights(operation, operationRights, myUserGroup); //find operation right and set state to operations and its parameters
            }

            // A tab becomes visible only if at least one of its subgroups is visible; tab
            // operations do not count.
            boolean anyParamOfTabVisibleByUser = false; //used as flag for checking if tab should be user visible

            //subgroups
            for (ISubGroup subGroup : tab.getSubGroups()) {
                //set visibility and writability of operations and their parameters.
                for (final IOperation operation : subGroup.getOperations()) {
                    applyOperationRights(operation, operationRights, myUserGroup); //find operation right and set state to operations and its parameters
                }

                //set visibility of parameters within this subgroup
                boolean anyItemOfGroupVisible = false; //used as flag for checking if subgroup should be user visible
                // Lookups succeed only when getUniqueId() equals the "GroupName.ParamName" key
                // built in collectParameterRights. On a miss the parameter stays invisible and
                // read-only by license.
                for (IParameterValue uiParameter : subGroup.getParameters()) {
                    //apply license rights
                    final UserGroup readRight = parameterReadRights.get(uiParameter.getEnum().getUniqueId());
                    UserGroup writeRight = parameterWriteRights.get(uiParameter.getEnum().getUniqueId());

                    //collect detailled license right information and check the latter afterwards
                    boolean isVisibleByUserGroup = false; //set default to false
                    boolean isWriteableByLicense = false; //set default to false

                    // Both rights are required. If either is missing, the parameter is hidden and
                    // not writeable, whatever the role.
                    if (readRight != null && writeRight != null) {
                        // Writing must never need a lower group than reading. If read requires a
                        // higher group than write, the write requirement is raised to match.
                        if (readRight.compareTo(writeRight) > 0) {
                            //read right is higher than write right: raise the write right to the read right
                            logger.warn("Possible devicemodel error for parameter {}: requested read right {} is higher than write right {}. Write right will be set to read right.", uiParameter.getEnum().getUniqueId(), readRight, writeRight);
                            writeRight = readRight;
                        }
                        //apply visibility rights , aka read rights
                        isVisibleByUserGroup = myUserGroup.compareTo(readRight) >= 0;
                        isWriteableByLicense = myUserGroup.compareTo(writeRight) >= 0;
                    } else {
                        logger.error("Devicemodel error: Read or write right was null for parameter {}. Skipping parameter.", uiParameter.getEnum().getUniqueId());
                    }

                    //collect detailled role rights information and check the latter afterwards
                    boolean isVisibleByUserRole = true;
                    boolean isWriteableByUserRole = true;

                    if (isRoleConceptEnabled) {
                        final List<EnumUserRole> readRoles = parameterReadRoles.getOrDefault(uiParameter.getEnum().getUniqueId(), new LinkedList<>());
                        final List<EnumUserRole> writeRoles = parameterWriteRoles.getOrDefault(uiParameter.getEnum().getUniqueId(), new LinkedList<>());

                        //check if parameter is listening on another parameter.
                        //if so, we must check whether we have a chain of parameter relationships like
                        // A listens on B
                        // B listens on C
                        // so we must collect the read roles along the chain and keep only the common ones.
                        final LinkedList<EnumUserRole> listenedRoles = new LinkedList<>();
                        final LinkedList<IParameterValue> calledParameters = new LinkedList<>();
                        // Puts uiParameter itself first in calledParameters and visits each
                        // chained parameter once, depth first.
                        collectListenedRoles(uiParameter, listenedRoles, calledParameters, parameterReadRoles, false);

                        final boolean rightsOfOwnParameterAreEmpty = readRoles.isEmpty();
                        // Size 1 means only the parameter itself was visited, so it listens on
                        // nothing.
                        final boolean isListeningOnOtherParameter = calledParameters.size() > 1; //itself as first element
                        final boolean rightsOfListendParametersAreEmpty = listenedRoles.isEmpty();

                        // Both the parameter's own read roles and the roles collected along its
                        // chain must contain the user role.
                        if (!rightsOfOwnParameterAreEmpty && isListeningOnOtherParameter && !rightsOfListendParametersAreEmpty) {
                            // the parameter and the parameters it listens on have roles: the user role must be in both
                            isVisibleByUserRole = isVisibleByUserRole && readRoles.contains(myUserRole) && listenedRoles.contains(myUserRole);
                        } else {
                            // only the parameter itself or only the listened parameters have roles, or none of them
                            boolean foundRightsOnAnyWillFallBack = false; // to differentiate severity of log event
                            // Each available source must allow the role. If neither has roles,
                            // visibility is left to the license alone.
                            if (!rightsOfOwnParameterAreEmpty) {
                                // parameter has rights itself
                                isVisibleByUserRole = isVisibleByUserRole && readRoles.contains(myUserRole);
                                foundRightsOnAnyWillFallBack = true;
                            }
                            if (isListeningOnOtherParameter && !rightsOfListendParametersAreEmpty) {
                                // parameter has rights via listening on a chain of other parameter
                                isVisibleByUserRole = isVisibleByUserRole && listenedRoles.contains(myUserRole);
                                foundRightsOnAnyWillFallBack = true;
                            }

                            // Only a warning. The parameter is still shown if the license allows
                            // it.
                            if (!foundRightsOnAnyWillFallBack) {
                                logger.warn("Parameter {} does not have any role information.", uiParameter.getEnum().getUniqueId());
                            }
                        }

                        // Write roles are checked only on the parameter itself; the listen chain
                        // plays no part in writing.
                        isWriteableByUserRole = isWriteableByUserRole && writeRoles.contains(myUserRole);
                    }

                    // License and role must both allow access.
                    final boolean isVisibleAtAll = isVisibleByUserGroup && isVisibleByUserRole;
                    final boolean isWriteableAtAll = isWriteableByLicense && isWriteableByUserRole;

                    uiParameter.setUserVisible(isVisibleAtAll);
                    uiParameter.setUserWriteable(isWriteableAtAll);

                    if (isVisibleAtAll && !anyItemOfGroupVisible) {
                        anyItemOfGroupVisible = true;
                    }
                }

                // Only subgroup parameters make a subgroup visible; its operations do not count.
                subGroup.setUserVisible(anyItemOfGroupVisible); //apply the rights to the subgroup

                if (subGroup.isUserVisible() && !anyParamOfTabVisibleByUser) {
                    anyParamOfTabVisibleByUser = true;
                }
            }

            tab.setUserVisible(anyParamOfTabVisibleByUser);
        }

        //always show first tab to user
        if (!runtimeUiScreen.getTabs().isEmpty()) {
            // Runs after the loop, so it overrides a false result for the first tab even when none
            // of its parameters is visible.
            runtimeUiScreen.getTabs().get(0).setUserVisible(true);
        }
    }

    /**
     * Collect the roles where a given parameler is listening on, i.e. its provider is listening on another parameter
     * and the latter is listenening on another one etc.
     *
     * @param toEval                    the parameter to evaluate
     * @param retainedRoles             roles which must be retained, because they are needed from some parent parameter
     * @param involvedParameter         the parameters visited so far
     * @param allParameterReadRights    the read roles of all parameters
     * @param merged                    whether roles of a visited parameter were merged into retainedRoles already
     * @return whether roles have been merged into retainedRoles
     */
    private boolean collectListenedRoles(final IParameterValue toEval, final List<EnumUserRole> retainedRoles, final List<IParameterValue> involvedParameter,
        final Map<String, List<EnumUserRole>> allParameterReadRights, boolean merged) {
        // The parameter is added before recursing, so a cycle such as A listens on B and B listens
        // on A ends at the contains check.
        involvedParameter.add(toEval);

        //go down the given chain
        for (IParameterValue paramOfChain : toEval.getListensOn()) {
            if (!involvedParameter.contains(paramOfChain)) {
                merged = collectListenedRoles(paramOfChain, retainedRoles, involvedParameter, allParameterReadRights, merged);
            }
        }

        // Because the call recurses before this point, the deepest parameters are merged first and
        // toEval's own roles last.
        final List<EnumUserRole> subListenedRoles = allParameterReadRights.get(toEval.getEnum().getUniqueId());
        // Parameters without read roles are skipped, so they do not empty the collected roles.
        if (subListenedRoles != null && !subListenedRoles.isEmpty()) {
            if (!merged) {
                retainedRoles.addAll(subListenedRoles);
            } else {
                retainedRoles.retainAll(subListenedRoles); // only retain rights of all listened parameter
            }
            merged = true;
        }
        return merged;
    }

    /**
     * Fills a rights map with the execute permissions of all UI operations,
     * keyed by the name of their default operation.
     *
     * @param definition the given ui definition root element. Must not be <code>null</code>.
     * @param rights     the given rights map with keys including device model ids and values of according execution rights.
     */
    private static void collectOperationRights(final IUIDefinition definition, final Map<String, UserGroup> rights) {
        // collect all user rights of operations listed in the UI

        //UI Level
        for (final IUIOperation uiOp : definition.getUIOperations()) {
            // Entries from UI, group and subgroup level share one map. A later put with the same
            // default operation name overwrites an earlier one.
            final String uid = uiOp.getDeviceOperation().getDefaultOperation().getName();
            rights.put(uid, uiOp.getExecutePermission());
        }

        //for Groups
        for (IUIGroup group : definition.getUIGroups()) {
            //Group Level Operations
            for (final IUIOperation uiOp : group.getUIOperations()) {
                final String uid = uiOp.getDeviceOperation().getDefaultOperation().getName();
                rights.put(uid, uiOp.getExecutePermission());
            }

            //for Subgroups
            for (IUIGroup subGroup : group.getSubGroups()) {
                //SubGroup Level Operations
                for (final IUIOperation uiOp : subGroup.getUIOperations()) {
                    final String uid = uiOp.getDeviceOperation().getDefaultOperation().getName();
                    rights.put(uid, uiOp.getExecutePermission());
                }
            }
        }
    }

    /**
     * Recursively collect parameter rights for read and write.
     * Map keys will be like <code>GroupId.ParamId</code>.
     *
     * @param group
     *            the given UI group. Must not be <code>null</code>.
     * @param readRights
     *            the given map for read rights.
     * @param writeRights
     *            the given map for write rights.
     */
    private void collectParameterRights(final IUIGroup group, final Map<String, UserGroup> readRights, final Map<String, UserGroup> writeRights,
        final boolean isRoleConceptEnabled, final Map<String, List<EnumUserRole>> parameterReadRoles, final Map<String, List<EnumUserRole>> parameterWriteRoles,
        final IRamCache ramCache) {
        //recurse down through the subgroups.
        for (final IUIGroup subGroup : group.getSubGroups()) {
            // Subgroups are processed before this group's own parameters, so for the same key the
            // parent's permissions overwrite the subgroup's.
            collectParameterRights(subGroup, readRights, writeRights, isRoleConceptEnabled, parameterReadRoles, parameterWriteRoles, ramCache);
        }

        for (final IUIParameter uiParam : group.getUIParameter()) {
            final IParameter abstractParam = uiParam.getParameter();

            // isAnyBlank rejects null, empty and whitespace names. Such parameters get no map
            // entry and so end up hidden.
            if (abstractParam.getDefaultGroup() != null && !StringUtils.isAnyBlank(abstractParam.getDefaultGroup().getName(), abstractParam.getDefaultParameter())) {
                //lets put the key as <GroupId>.<ParamId> to be unique over all of us
                final String uid = abstractParam.getDefaultGroup().getName() + "." + abstractParam.getDefaultParameter();

                // Only simple and context parameters receive rights. Others get no entry and fail
                // the read/write lookup later.
                if (simpleParameterClass.isInstance(abstractParam) || contextParameterClass.isInstance(abstractParam)) {
                    final UserGroup readPermission = uiParam.getReadPermission();
                    final UserGroup writePermission = uiParam.getWritePermission();
                    readRights.put(uid, readPermission);
                    writeRights.put(uid, writePermission);

                    if (isRoleConceptEnabled) {
                        userRoleUtil.scanParameterUserRoles(
                            uid, uiParam, parameterReadRoles, parameterWriteRoles, ramCache.getNameToRolesRead(), ramCache.getNameToRolesWrite(), null, null);
                    }
                }
            } else {
                logger.warn("Found parameter with old name {} which does not have defined default group and name. Skipping it.", abstractParam.getName());
            }
        }
    }

    /**
     * Apply rights to operation and its parameter in a given group.
     *
     * @param op
     *            the group operation.
     * @param operationRights
     *            the operation rights.
     * @param group
     *            the user group. Must not be <code>null</code>.
     */
    private static void applyOperationRights(final IOperation op, final Map<String, UserGroup> operationRights, final UserGroup group) {
        // No entry means not executable. The operation's parameters then become invisible and
        // read-only as well.
        final UserGroup right = operationRights.get(op.getID().getName());
        if (right == null) {
            logger.error("Right was null for operation {}", op.getID().getName());
        }
        final boolean isExecutable = right != null && group.compareTo(right) >= 0;
        op.setUserExecutable(isExecutable);

        // Operation parameters follow the operation exactly: visible and writeable only when it is
        // executable.
        for (final IParameterValue uiParameter : op.getParameters()) {
            uiParameter.setUserVisible(isExecutable);
            uiParameter.setUserWriteable(isExecutable);
        }
    }
}
