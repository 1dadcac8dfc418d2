package com.evnevan.device.module.izar.rc.pulse.g4;

import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells the framework which annotation type fills each role for this device. Every annotation
 * below has RUNTIME retention, because without it reflection cannot see them. Same-named
 * annotation types in other packages are distinct types, so classes bound through this module must
 * use these nested ones. Each getter must return the type for its own role; swapping two compiles
 * but binds methods to the wrong role.
 */
public final class Annotations implements IDeviceAnnotations {

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRawGetterClass() {
    return RawGetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRawSetterClass() {
    return RawSetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRawValidatorClass() {
    return RawValidator.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getParameterSetterClass() {
    return ParameterSetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getParameterGetterClass() {
    return ParameterGetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getParameterDefaultGetterClass() {
    return ParameterDefaultGetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getParamInjectClass() {
    return ParamInject.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getParameterChangeClass() {
    // ParameterChange is keyed by a main parameter, and its optional extra parameters trigger the
    // same method.
    return ParameterChange.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRamChangeClass() {
    // RamChange is keyed by a parameter, not a RAM variable; only its optional extra triggers are
    // RAM variables.
    return RamChange.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRamSetterClass() {
    return RamSetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getRamGetterClass() {
    return RamGetter.class;
  }

  @Override
  public Class<? extends java.lang.annotation.Annotation> getDeviceInjectClass() {
    return DeviceInject.class;
  }

  /**
   * Annotation for the device objects that shall be injected into the Context.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface DeviceInject {

  }

  /**
   * Annotation to mark a method that shall be executed on change of the described parameters.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface ParameterChange {

    /**
     * Additional parameter which shall trigger the annotated method.
     */
    EnumParameters[] parameters() default {};

    /**
     * Main object, for which the parameter change triggers execution of the method.
     */
    EnumParameters value();

  }

  /**
   * Annotation to mark a method that shall be executed on change of the described RAM variables.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RamChange {

    /**
     * Additional RAM variables which shall trigger the annotated method.
     */
    EnumRamVariables[] ramVariables() default {};

    /**
     * Main object, for which the change triggers execution of the method.
     */
    EnumParameters value();

  }

  /**
   * Annotation for the parameter that shall be injected into the Context.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface ParamInject {

    /**
     * The name of the parameter which shall inject.
     */
    EnumParameters value();

  }

  /**
   * Annotation for getters returning the raw value.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RawGetter {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for setters expecting the raw value.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RawSetter {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for value validators.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RawValidator {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for structured getters returning the structured parameter value.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface ParameterGetter {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for structured default getters returning the structured default parameter value.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface ParameterDefaultGetter {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for structured setters taking the domain object to be set.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface ParameterSetter {

    /**
     * The name of the parameter.
     */
    EnumParameters value();

  }

  /**
   * Annotation for ramdata setters.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RamSetter {

    /**
     * The RAM variable.
     */
    EnumRamVariables value();

  }

  /**
   * Annotation for ramdata getter.
   */
  @Retention(RetentionPolicy.RUNTIME)
  public static @interface RamGetter {

    /**
     * The RAM variable.
     */
    EnumRamVariables value();

  }

}
