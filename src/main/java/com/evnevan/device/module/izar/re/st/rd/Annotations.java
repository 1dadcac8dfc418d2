/*
 * Maps each annotation role that IDeviceAnnotations asks for to one of the nested annotation types
 * declared below, so a caller holding this object can find which annotation marks device
 * injection, parameter access and change handlers, RAM access and raw access. Every getter returns
 * a fixed class literal, and the class holds no state. Most annotations are keyed by an
 * EnumParameters constant. RamGetter and RamSetter are keyed by an EnumRamVariables constant
 * instead.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.internal.iface.device.annotations.IDeviceAnnotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Annotations implements IDeviceAnnotations {
    @Override
    public Class<? extends Annotation> getDeviceInjectClass() {
        return DeviceInject.class;
    }

    @Override
    public Class<? extends Annotation> getParamInjectClass() {
        return ParamInject.class;
    }

    @Override
    public Class<? extends Annotation> getParameterChangeClass() {
        return ParameterChange.class;
    }

    @Override
    public Class<? extends Annotation> getParameterDefaultGetterClass() {
        return ParameterDefaultGetter.class;
    }

    @Override
    public Class<? extends Annotation> getParameterGetterClass() {
        return ParameterGetter.class;
    }

    @Override
    public Class<? extends Annotation> getParameterSetterClass() {
        return ParameterSetter.class;
    }

    @Override
    public Class<? extends Annotation> getRamChangeClass() {
        return RamChange.class;
    }

    @Override
    public Class<? extends Annotation> getRamGetterClass() {
        return RamGetter.class;
    }

    @Override
    public Class<? extends Annotation> getRamSetterClass() {
        return RamSetter.class;
    }

    @Override
    public Class<? extends Annotation> getRawGetterClass() {
        return RawGetter.class;
    }

    @Override
    public Class<? extends Annotation> getRawSetterClass() {
        return RawSetter.class;
    }

    @Override
    public Class<? extends Annotation> getRawValidatorClass() {
        return RawValidator.class;
    }

    /**
     * Every nested annotation here has RUNTIME retention, so reflection can still see it on loaded
     * classes. With the default CLASS retention, it would not be visible at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DeviceInject {

    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParamInject {
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterChange {
        EnumParameters value();

        /**
         * parameters defaults to an empty array, so a ParameterChange that names only its value
         * parameter is valid.
         */
        EnumParameters[] parameters() default {};
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterDefaultGetter {
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterGetter {
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParameterSetter {
        EnumParameters value();
    }

    /**
     * Keyed by an EnumParameters value like the parameter annotations. Its ramVariables element
     * names EnumRamVariables entries and is empty by default. RamGetter and RamSetter below are
     * keyed by EnumRamVariables directly.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamChange {
        EnumParameters value();

        EnumRamVariables[] ramVariables() default {};
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamGetter {
        EnumRamVariables value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RamSetter {
        EnumRamVariables value();
    }

    /**
     * The three Raw annotations take an EnumParameters value, not an EnumRamVariables entry.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawGetter {
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawSetter {
        EnumParameters value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface RawValidator {
        EnumParameters value();
    }
}
