/*
 * Looks up strings, colours, drawables and plural forms through a single static Context, handing
 * string work to StringUtils2, which substitutes "??" when a lookup or format fails. initialize
 * must run before any lookup that uses context; otherwise context is null and the call throws
 * NullPointerException.
 */
package com.norvezo.reader.db.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceUtils {

    public static final Logger log = LoggerFactory.getLogger(ResourceUtils.class);

    public static Context context;

    public static void initialize(@NonNull Context context){
        ResourceUtils.context = context;
    }

    public static String getString(int resourceId){
        return StringUtils2.getString(context.getResources(), resourceId);
    }

    public static String getString(int resourceId, Object... args){
        return StringUtils2.getString(context.getResources(), resourceId, args);
    }

    public static int getColor(int id) {
        return context.getColor(id);
    }

    public static String getCompoundString(int res1, int res2){
        // The res2 text becomes the single format argument of res1, so res1 is expected to hold
        // one placeholder such as %s.
        return StringUtils2.getString(context.getResources(), res1, StringUtils2.getString(context.getResources(), res2));
    }

    public static Drawable getDrawable(int vectorDrawableId) {
        // Id 0 means no drawable and returns null without a lookup; a missing resource is logged
        // and also gives null.
        if(vectorDrawableId == 0) return null;
        try {
            return context.getDrawable(vectorDrawableId);
        } catch (Exception e) {
            log.error("Drawable or VectorDrawable  #{} not found ", vectorDrawableId);
        }
        return null;
    }

    public static String getQuantityString(int id, int quantity, Object... formatArgs){
        return StringUtils2.getQuantityString(context.getResources(), id, quantity, formatArgs);
    }

    public static String[] getStringArray(int optionsId){
        return context.getResources().getStringArray(optionsId);
    }

    public static String plural(int id, int quantity){
        // quantity both selects the plural form and fills its single format argument.
        return StringUtils2.getQuantityString(context.getResources(), id, quantity, quantity);
    }

    @Nullable
    public static Locale retrieveFirstLocalePreference() {
        LocaleListCompat locales = LocaleListCompat.getDefault();
        if (locales.size() > 0) {
            return locales.get(0);
        }
        return null;
    }
}
