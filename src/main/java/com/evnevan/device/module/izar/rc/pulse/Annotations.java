package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Implementation of {@link IDeviceAnnotations}
 * 
 *
 */
public final class Annotations implements IDeviceAnnotations {

    /**
     * Every annotation here has RUNTIME retention because it is looked up by reflection. With a
     * shorter retention it would not be visible at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DeviceInject {

    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParamInject {
        EnumParameters value();

    }

    /**
     * parameters defaults to empty, so only value has to be given.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterChange {

        /**
         * @return the parameter to listen to.
         */
        EnumParameters value();

        /**
         * @return the set of parameters that trigger
         */
        EnumParameters[] parameters() default {};
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterDefaultGetter {

        /**
         * @return the parameter to listen to.
         */
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterGetter {

        /**
         * @return the annotated method is used to get value for given parameter
         */
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterSetter {

        /**
         * @return the annotated method is used to set value for given parameter
         */
        EnumParameters value();
    }

    /**
     * ramVariables defaults to empty, like ParameterChange.parameters.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamChange {

        /**
         * @return the parameter to listen to.
         */
        EnumParameters value();

        /**
         * @return the set of RAM variables that trigger
         */
        EnumRamVariables[] ramVariables() default {};
    }

    /**
     * RamGetter and RamSetter take EnumRamVariables, while the Parameter and Raw annotations take
     * EnumParameters.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamGetter {

        /**
         * @return the annotated method is used to get value for given parameter
         */
        EnumRamVariables value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamSetter {

        /**
         * @return the annotated method is used to set value for given parameter
         */
        EnumRamVariables value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawGetter {

        /**
         * @return the annotated method is used to get value for given parameter
         */
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawSetter {

        /**
         * @return the annotated method is used to set value for given parameter
         */
        EnumParameters value();
    }

    /**
     * The validator is registered for the parameter given in value.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawValidator {

        /**
         * Will be used to register this method as validator fot given parameter
         */
        EnumParameters value();
    }

    /**
     * Each getter below exposes one annotation type above through IDeviceAnnotations. The pairing
     * is one to one, e.g. getRamSetterClass returns RamSetter.
     */
    @Override
    public final Class<? extends Annotation> getDeviceInjectClass() {
        return DeviceInject.class;
    }

    @Override
    public final Class<? extends Annotation> getParamInjectClass() {
        return ParamInject.class;
    }

    @Override
    public final Class<? extends Annotation> getParameterChangeClass() {
        return ParameterChange.class;
    }

    @Override
    public final Class<? extends Annotation> getParameterDefaultGetterClass() {
        return ParameterDefaultGetter.class;
    }

    @Override
    public final Class<? extends Annotation> getParameterGetterClass() {
        return ParameterGetter.class;
    }

    @Override
    public final Class<? extends Annotation> getParameterSetterClass() {
        return ParameterSetter.class;
    }

    @Override
    public final Class<? extends Annotation> getRamChangeClass() {
        return RamChange.class;
    }

    @Override
    public final Class<? extends Annotation> getRamGetterClass() {
        return RamGetter.class;
    }

    @Override
    public final Class<? extends Annotation> getRamSetterClass() {
        return RamSetter.class;
    }

    @Override
    public final Class<? extends Annotation> getRawGetterClass() {
        return RawGetter.class;
    }

    @Override
    public final Class<? extends Annotation> getRawSetterClass() {
        return RawSetter.class;
    }

    @Override
    public final Class<? extends Annotation> getRawValidatorClass() {
        return RawValidator.class;
    }

}
