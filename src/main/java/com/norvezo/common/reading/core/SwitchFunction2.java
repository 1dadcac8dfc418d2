/*
 * Routes a two-argument call to one of six unrelated targets, chosen by the case index fixed in
 * the constructor. Each branch casts the single captured object and both arguments to the types
 * that branch expects. Cases 0, 1, 3 and 4 and the default branch forward to helper methods
 * elsewhere, while case 2 does its work here by adding a property to the captured JsonObject. Any
 * index above 4 lands in the default branch, so a wrong index shows up only as a
 * ClassCastException at a cast.
 */
package com.norvezo.common.reading.core;

import com.google.gson.JsonObject;
import com.norvezo.common.utils.ContentEqualsUtils;
import com.norvezo.reader.rdc.viewmodel.TaskDataController;
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel;
import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;
import com.norvezo.syvivik.viewmodel.syvivik.ConfigurationTypeSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class SwitchFunction2 implements Function2 {
    public final int caseIndex;
    public final Object target;

    public SwitchFunction2(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                JsonObject jsonObject = (JsonObject) p1;
                String str = (String) p2;
                return AssetDataSerializer.addStringProperty$lambda$1((String) target, jsonObject, str);
            case 1:
                List list1 = (List) p1;
                List list2 = (List) p2;
                return ContentEqualsUtils.listEqualsWith((Function2) target, list1, list2);
            case 2:
                String key = (String) p1;
                String value = (String) p2;
                TaskDataController.Companion companion = TaskDataController.Companion;
                // only non-blank keys with non-empty values are added
                if (!StringsKt.isBlank(key == null ? "" : key) && (value != null ? value : "").length() > 0) {
                    ((JsonObject) target).addProperty(key, value);
                }
                // Returns Unit whether or not the pair was added. For example, key "a" with value
                // "" is skipped, and so is key "  " with value "x".
                return Unit.INSTANCE;
            case 3:
                ConfigurationType configurationType = (ConfigurationType) p1;
                ConfigurationTypeSource source = (ConfigurationTypeSource) p2;
                return RadianConfigurationViewModel.onConfigurationRequested$lambda$29$lambda$28((RadianConfigurationViewModel) target, configurationType, source);
            case 4:
                // Unboxing throws NullPointerException if p1 is null.
                int intValue = (Integer) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return SafeCollector_commonKt.a((SafeCollector) target, intValue, element);
            default:
                // p1 goes on unchecked as the value, and p2 is cast to Throwable, where null
                // passes the cast.
                return FutureKt.c((CompletableDeferred) target, p1, (Throwable) p2);
        }
    }
}
