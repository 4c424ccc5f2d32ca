package com.fenrotor.digital.foundation.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;

public class DrawableHelper {

    /**
     * Returns the drawable the context's theme sets for the given attribute, or null.
     */
    @Nullable
    public Drawable getAttributeDrawable(@AttrRes int attribute, @Nullable Context context) {
        if (context == null) {
            return null;
        }
        TypedArray attributes = context.obtainStyledAttributes(new int[] { attribute });
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();
        return drawable;
    }
}
