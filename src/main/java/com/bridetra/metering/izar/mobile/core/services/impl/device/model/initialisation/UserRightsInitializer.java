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
 * A singleton class for the dynamic initialization of user rights and user roles. It offers a method to iterate over all the
 * operations and parameters in the runtime UI model and to set all user rights according to the given user context.
 */
@SuppressWarnings("AccessStaticViaInstance")
public final class UserRightsInitializer {
    /**
     * The single shared instance is created eagerly. The constructor is private, so this field is
     * the only way in.
     */
    private static final Logger log = LoggerFactory.getLogger(UserRightsInitializer.class);
    public static final UserRightsInitializer INSTANCE = new UserRightsInitializer();
    /**
     * Only parameters that are instances of these two device model EClasses get rights and roles
     * collected. Every other parameter kind is skipped.
     */
    private final EClass simpleParameterClass;
    private final EClass contextParameterClass;
    private final UserRoleUtil userRoleUtil = new UserRoleUtil();

    /**
     * Main method to apply the user rights by iterating over all operations and parameters in the UI definition and runtime UI model and
     * to set the corresponding user visible, user writeable and user executable fields to the respective value determined by the given
     * user group and, if the role concept is enabled, the given user role. If the given user group is null, an error will be written into
     * the logger and the user group STANDARD is used. If the role is null while the role concept is enabled, CONSUMER is used.
     *
     * @param model     The device model in which we will look for the user rights of the UI operations and parameters
     * @param userGroup The user group of the currently active user as given by the product license held by it
     * @param role      The user role of the meter, may be null
     */
    public final void applyUserRights(final DeviceModelImpl model, final UserGroup userGroup,
            final EnumUserRole role) {
        // Check on userGroup. If null, set the fallback value
        final UserGroup finalUserGroup;
        if (userGroup == null) {
            log.error("No user group given from license. Falling back to level STANDARD");
            finalUserGroup = UserGroup.STANDARD;
        } else {
            finalUserGroup = userGroup;
        }

        // This throws when the devicemodel file and the matcher files disagree about the role
        // concept. It runs before any visibility or writeability flag is changed.
        final boolean roleConcept = this.isRoleConcept(model);

        final EnumUserRole finalRole;
        // The CONSUMER fallback applies only with the role concept enabled. Otherwise finalRole
        // may stay null, and that is fine because roles are never consulted then.
        if (role == null && roleConcept) {
            log.error("No user role given for the meter. Falling back to CONSUMER");
            finalRole = EnumUserRole.CONSUMER;
        } else {
            finalRole = role;
        }

        log.info("Using license {} and role {} to initialize meter", finalUserGroup.getLiteral(),
                finalRole == null ? "none" : finalRole.getLiteral());

        ((DeviceRuntimeDataImpl) model.getDeviceRuntimeData()).setUserRole(finalRole);

        // Store the rights in handy maps
        final Map<String, UserGroup> parameterReadRights = new ConcurrentHashMap<>();
        final Map<String, UserGroup> parameterWriteRights = new ConcurrentHashMap<>();
        final Map<String, UserGroup> operationExecuteRights = new ConcurrentHashMap<>();
        final Map<String, List<EnumUserRole>> parameterReadRoles = new ConcurrentHashMap<>();
        final Map<String, List<EnumUserRole>> parameterWriteRoles = new ConcurrentHashMap<>();

        final IUIDefinition uiDefinition = model.getUiDefinition();
        for (final IUIGroup uiGroup : uiDefinition.getUIGroups()) {
            // The runtime parameters are looked up below by param.getEnum().getUniqueId(). That id
            // has to match the "defaultGroup.defaultParameter" key built in
            // collectParameterRights, otherwise the parameter ends up hidden.
            this.collectParameterRights(uiGroup, parameterReadRights, parameterWriteRights, roleConcept, parameterReadRoles,
                    parameterWriteRoles, model.getRamCache());
        }
        collectOperationRights(uiDefinition, operationExecuteRights);

        final IScreen runtimeUiScreen = model.getRuntimeUiScreen();

        // Top-level, tab-level and subgroup-level operations all follow the same execute rule.
        for (final IOperation operation : runtimeUiScreen.getOperations()) {
            applyOperationRights(operation, operationExecuteRights, finalUserGroup);
        }

        for (final ITab tab : runtimeUiScreen.getTabs()) {
            for (final IOperation operation : tab.getOperations()) {
                applyOperationRights(operation, operationExecuteRights, finalUserGroup);
            }
            // A tab is visible only if at least one of its subgroups is. A subgroup is visible
            // only if at least one of its parameters is. Operations do not count towards either.
            boolean tabUserVisible = false;

            for (final ISubGroup subGroup : tab.getSubGroups()) {
                for (final IOperation operation : subGroup.getOperations()) {
                    applyOperationRights(operation, operationExecuteRights, finalUserGroup);
                }
                boolean subGroupUserVisible = false;

                for (final IParameterValue param : subGroup.getParameters()) {
                    boolean userVisible;
                    boolean userWriteable;
                    final UserGroup readRight = parameterReadRights.get(param.getEnum().getUniqueId());
                    final UserGroup writeRight = parameterWriteRights.get(param.getEnum().getUniqueId());

                    // if either one of them is null, we ignore the parameter as we do not have any
                    // legal user rights to refer to
                    if (readRight == null || writeRight == null) {
                        log.error("Devicemodel error: Read or write right was null for parameter {}. Skipping parameter.",
                                param.getEnum().getUniqueId());
                        userVisible = false;
                        userWriteable = false;
                    } else {
                        // Otherwise, we listen to the default rule only changing it if there is a write right higher than our read right - that should not
                        // make sense.
                        UserGroup effectiveWriteRight = writeRight;
                        // UserGroup is ordered by compareTo, where higher means more rights. A
                        // write right below the read right is raised to the read right, so a
                        // parameter can never be writeable without being visible.
                        if (readRight.compareTo(writeRight) > 0) {
                            log.warn(
                                    "Possible devicemodel error for parameter {}: requested read right {} is higher than write right {}. Write right will be set to read right.",
                                    param.getEnum().getUniqueId(), readRight, writeRight);
                            effectiveWriteRight = readRight;
                        }
                        // The user sees the parameter when its group is at least the read right,
                        // and writes when it is at least the effective write right.
                        userVisible = finalUserGroup.compareTo(readRight) >= 0;
                        userWriteable = finalUserGroup.compareTo(effectiveWriteRight) >= 0;
                    }

                    // Roles can only narrow the group-based result, because every branch below
                    // ANDs into the existing flags.
                    if (roleConcept) {
                        // The role is used for a fine granular security, based on the user role of the currently logged user. The user rights that have already been calculated are super
                        // ordinate to the user role which means, if e.g. the role CONSUMER is part of the write roles but user writeable from the user rights is set to visible == true and
                        // writeable == false, it will stay this way.

                        final List<EnumUserRole> readRoles = parameterReadRoles.getOrDefault(param.getEnum().getUniqueId(), new LinkedList<>());
                        final List<EnumUserRole> writeRoles = parameterWriteRoles.getOrDefault(param.getEnum().getUniqueId(), new LinkedList<>());

                        final LinkedList<EnumUserRole> dependingParamsReadRoles = new LinkedList<>();
                        final LinkedList<IParameterValue> visitedParams = new LinkedList<>();

                        // Collect all read roles of the parameters this parameter listens on (and their own ones) to also consider
                        // whether those parameters are visible in this role.
                        this.collectRolesFromListeners(param, dependingParamsReadRoles, visitedParams, parameterReadRoles, false);

                        final boolean readRolesEmpty = readRoles.isEmpty();
                        final boolean dependingParamsReadRolesEmpty = dependingParamsReadRoles.isEmpty();
                        // visitedParams always holds the parameter itself. A size above 1 means at
                        // least one parameter was reached through listensOn.
                        final boolean dependingParamsObligatory = visitedParams.size() > 1;

                        if (!readRolesEmpty && dependingParamsObligatory && !dependingParamsReadRolesEmpty) {
                            // if own read roles is not empty, depending read params are obligatory and there is at least one depending read role
                            userVisible = userVisible & readRoles.contains(finalRole) & dependingParamsReadRoles.contains(finalRole);
                        } else if (!readRolesEmpty) {
                            // if own read roles is not empty but depending read roles is empty it is not to be considered. A warning is not necessary.
                            userVisible = userVisible & readRoles.contains(finalRole);
                        } else if (dependingParamsObligatory && !dependingParamsReadRolesEmpty) {
                            // The parameter has no own read roles, so only the roles gathered from
                            // listened-on parameters decide.
                            userVisible = userVisible & dependingParamsReadRoles.contains(finalRole);
                        } else {
                            // both are empty or at least not obligatory
                            // no read roles specified could be considered as an error; write roles are obligatory to be set
                            log.warn("Parameter {} does not have any role information.", param.getEnum().getUniqueId());
                        }

                        // Write roles are always applied under the role concept. An empty
                        // write-role list makes the parameter read-only.
                        userWriteable = userWriteable & writeRoles.contains(finalRole);
                    }

                    param.setUserVisible(userVisible);
                    param.setUserWriteable(userWriteable);

                    if (userVisible && !subGroupUserVisible) {
                        subGroupUserVisible = true;
                    }
                }

                subGroup.setUserVisible(subGroupUserVisible);

                if (subGroup.isUserVisible() && !tabUserVisible) {
                    tabUserVisible = true;
                }
            }

            tab.setUserVisible(tabUserVisible);
        }

        // The first tab is forced visible even when none of its parameters are.
        if (!runtimeUiScreen.getTabs().isEmpty()) {
            // Keep first tab visible
            runtimeUiScreen.getTabs().get(0).setUserVisible(true);
        }
    }

    /**
     * Depth-first walk over listensOn. The visited list stops recursion on cycles, and the
     * parameter itself is processed last, after its listened-on parameters. Returns whether a
     * role list has been merged into out, given whether one had been before the call.
     */
    private boolean collectRolesFromListeners(final IParameterValue param, final List<EnumUserRole> out, final List<IParameterValue> visitedParams,
            final Map<String, List<EnumUserRole>> parameterReadRoles, boolean merged) {
        visitedParams.add(param);
        for (IParameterValue listener : param.getListensOn()) {
            if (!visitedParams.contains(listener)) {
                merged = collectRolesFromListeners(listener, out, visitedParams, parameterReadRoles, merged);
            }
        }
        // A parameter with an empty role list leaves out unchanged.
        List<EnumUserRole> temp = parameterReadRoles.getOrDefault(param.getEnum().getUniqueId(), new LinkedList<>());
        if (!temp.isEmpty()) {
            // The first non-empty role list fills out. Each later one narrows out to the roles
            // it shares with it. For example out [A,B] with temp [B,C] becomes [B].
            if (!merged) {
                out.addAll(temp); // add current param's read roles to list of roles
            } else {
                out.retainAll(temp); // perform and operation on the current list of roles
            }
            merged = true;
        }
        return merged;
    }

    /**
     * This is keyed by the default operation name. It covers top-level operations, group
     * operations and one level of subgroups only. Later entries with the same name overwrite
     * earlier ones.
     */
    private static void collectOperationRights(final IUIDefinition uiDefinition, final Map<String, UserGroup> executeRights) {
        for (final IUIOperation operation : uiDefinition.getUIOperations()) {
            executeRights.put(operation.getDeviceOperation().getDefaultOperation().getName(), operation.getExecutePermission());
        }
        for (final IUIGroup group : uiDefinition.getUIGroups()) {
            for (final IUIOperation operation : group.getUIOperations()) {
                executeRights.put(operation.getDeviceOperation().getDefaultOperation().getName(), operation.getExecutePermission());
            }
            for (final IUIGroup subgroup : group.getSubGroups()) {
                for (final IUIOperation operation : subgroup.getUIOperations()) {
                    executeRights.put(operation.getDeviceOperation().getDefaultOperation().getName(), operation.getExecutePermission());
                }
            }
        }
    }

    private void collectParameterRights(final IUIGroup group, final Map<String, UserGroup> readRights, final Map<String, UserGroup> writeRights,
            final boolean scanRoles, final Map<String, List<EnumUserRole>> readRoles, final Map<String, List<EnumUserRole>> writeRoles,
            final IRamCache ramCache) {
        // Subgroups are handled before the group's own parameters. On a duplicate identifier, the
        // enclosing group's entry therefore overwrites the subgroup's.
        for (final IUIGroup subgroup : group.getSubGroups()) {
            // DFS recursive call to traverse all the groups, sub groups and store all the sandwiched parameters
            this.collectParameterRights(subgroup, readRights, writeRights, scanRoles, readRoles, writeRoles, ramCache);
        }
        for (final IUIParameter param : group.getUIParameter()) {
            final IParameter parameter = param.getParameter();
            // isAnyBlank treats null, empty and whitespace-only names alike, so such parameters
            // get no rights at all.
            if (parameter.getDefaultGroup() == null
                    || StringUtils.isAnyBlank(parameter.getDefaultGroup().getName(), parameter.getDefaultParameter())) {
                // no default group/parameter name
                log.warn("Found parameter with old name {} which does not have defined default group and name. Skipping it.",
                        parameter.getName());
                continue;
            }
            // A default group "G" and default parameter "P" give the key "G.P".
            final String identifier = parameter.getDefaultGroup().getName() + "." + parameter.getDefaultParameter();
            if (this.simpleParameterClass.isInstance(parameter) || this.contextParameterClass.isInstance(parameter)) {
                readRights.put(identifier, param.getReadPermission());
                writeRights.put(identifier, param.getWritePermission());
            } else {
                // we skip every parameter that is neither a simple nor a context parameter
                continue;
            }
            // Only parameters that passed the class check above get here, so roles exist only
            // where rights exist.
            if (scanRoles) {
                // if roles shall be scanned, they are taken from the read and write role mappings of the RAM cache
                this.userRoleUtil.scanParameterUserRoles(identifier, param, readRoles, writeRoles, ramCache.getNameToRolesRead(), ramCache.getNameToRolesWrite(), null, null);
            }
        }
    }

    /**
     * Utility method taking care to apply the execute right to the given IOperation. The operation is executable if an execute right is
     * defined for it and the given user group is at least as high as that right. All parameters of the operation are made visible and
     * writeable exactly when the operation is executable.
     */
    private static void applyOperationRights(final IOperation op, final Map<String, UserGroup> executeRights, final UserGroup userGroup) {
        // An operation without an execute right is logged and made non-executable.
        final UserGroup executeRight = executeRights.get(op.getID().getName());
        if (executeRight == null) {
            log.error("Right was null for operation {}", op.getID().getName());
        }
        final boolean userExecutable = executeRight != null && userGroup.compareTo(executeRight) >= 0;
        op.setUserExecutable(userExecutable);
        // The operation's parameters get exactly the executable flag for both visibility and
        // writeability.
        for (final IParameterValue param : op.getParameters()) {
            param.setUserVisible(userExecutable);
            param.setUserWriteable(userExecutable);
        }
    }

    /**
     * Both sources must agree. Exactly one of them enabling the role concept is an internal error.
     */
    private boolean isRoleConcept(final DeviceModelImpl model) {
        final boolean roleConceptModelFile = model.getStaticDeviceModel().isRoleConceptEnabled();
        final boolean roleConceptMatchers = model.getDeviceRuntimeData().getStaticData().isRoleConceptSupported();

        if (roleConceptModelFile && roleConceptMatchers) {
            return true;
        } else if (roleConceptModelFile && !roleConceptMatchers) {
            log.error("Role model is enabled by devicemodel file but not in matcher files");
            throw new GeneralRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR);
        } else if (!roleConceptModelFile && roleConceptMatchers) {
            log.error("Role model is enabled in matcher files but not by devicemodel file");
            throw new GeneralRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR);
        } else {
            return false;
        }
    }

    /**
     * The EClasses come from the device model package singleton once, at class initialisation.
     */
    private UserRightsInitializer() {
        final DeviceModelPackageImpl deviceModel = DeviceModelPackageImpl.eINSTANCE;
        this.simpleParameterClass = deviceModel.getSimpleParameter();
        this.contextParameterClass = deviceModel.getContextParameter();
    }

}
