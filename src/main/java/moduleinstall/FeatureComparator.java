/*
 * Orders Feature objects by name, then by version ascending.
 */
package moduleinstall;

import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.Comparator;

public final class FeatureComparator implements Comparator<Feature> {

    public static final FeatureComparator INSTANCE = new FeatureComparator();

    @Override
    public final int compare(Feature feature1, Feature feature2) {
        Parcelable.Creator<ApiFeatureRequest> creator = ApiFeatureRequest.CREATOR;
        // Names decide first by String ordering, so ("a", 9) sorts before ("b", 1); only equal
        // names fall through to the versions.
        if (!feature1.getName().equals(feature2.getName())) {
            return feature1.getName().compareTo(feature2.getName());
        }
        long version1 = feature1.getVersion();
        long version2 = feature2.getVersion();
        // Comparing the long versions directly rather than subtracting them returns -1, 0 or 1
        // with no overflow; versions 2 and 5 give -1.
        return version1 < version2 ? -1 : (version1 == version2 ? 0 : 1);
    }
}
