/*
 * Builds ExtendableSavedState instances by delegating to its own CREATOR, cast to a
 * ClassLoaderCreator. The cast throws if CREATOR is not one.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator
{
    @Override
    public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader)
    {
        return ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(in, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in)
    {
        // The call without a loader passes null to the loader-taking method.
        return ((Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(in, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size)
    {
        // The array's slots all start as null.
        return new ExtendableSavedState[size];
    }
}
