package com.fenrotor.digital.foundation.util;

import android.content.Context;

public class StringUtils {

    public static String parseString(String str) {
        if (str == null || str.isEmpty()) return "";
        return str;
    }

    public static boolean isNotBlank(String str) {
        return (str != null && !str.isEmpty());
    }

    private final Context context;

    public StringUtils(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
