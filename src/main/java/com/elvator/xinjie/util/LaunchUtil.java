/*
 * A one-use builder for starting an activity. getInstance makes an explicit Intent for the target
 * class, chained put calls add extras to it, and launch hands it to the stored context's
 * startActivity. Each getInstance call returns a new object, so extras do not carry over between
 * launches.
 */
package com.elvator.xinjie.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class LaunchUtil {

    private Context mContext;
    private Intent mIntent;

    private LaunchUtil(Context context, Class<?> cls) {
        mContext = context;
        mIntent = new Intent(mContext, cls);
    }

    public static LaunchUtil getInstance(Context context, Class<?> cls) {
        return new LaunchUtil(context, cls);
    }

    public void launch() {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity; most Android
        // versions reject this start from other contexts.
        mContext.startActivity(mIntent);
    }

    public LaunchUtil put(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public LaunchUtil put(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public LaunchUtil put(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    /**
     * The overload is chosen by static type, so a String argument picks put(String, String) and
     * not this one.
     */
    public LaunchUtil put(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public LaunchUtil put(String key, Parcelable value) {
        mIntent.putExtra(key, value);
        return this;
    }

}
