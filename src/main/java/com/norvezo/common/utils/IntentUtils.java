package com.norvezo.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class IntentUtils {
    private IntentUtils() {}

    /**
     * Grants the access given by flags to the uri to every app that can handle any of the intents.
     */
    @SuppressWarnings("WeakerAccess")
    public static void grantUriPermissions(Context context, Uri uri, int flags,
                                           Intent... intents
    ) {
        for (Intent intent : intents) {
            // MATCH_DEFAULT_ONLY limits the results to activities that accept CATEGORY_DEFAULT,
            // which are the ones an implicit startActivity can reach.
            List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, flags);
            }
        }
    }
}
