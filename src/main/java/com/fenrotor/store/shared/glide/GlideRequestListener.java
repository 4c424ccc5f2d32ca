/*
 * Listens to Glide Drawable loads, reports failures to ErrorLogger and runs a callback on success.
 * On failure it rebuilds a GlideException and sends the original message as an extra; on success
 * it runs onComplete when one is set. Both callbacks return false, so Glide still updates the
 * target in its usual way.
 */
package com.fenrotor.store.shared.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GlideRequestListener implements RequestListener<Drawable>
{
    private static final String GE_MESSAGE = "Failed to load resource";
    private final Runnable onComplete;
    private final ErrorLogger errorLogger;

    GlideRequestListener(Runnable onComplete, ErrorLogger errorLogger)
    {
        this.onComplete = onComplete;
        this.errorLogger = errorLogger;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
    {
        // With no exception there is nothing to report, so the target is left to Glide's default
        // failure handling.
        if (e == null)
        {
            return false;
        }
        try
        {
            GlideException glideException;
            List<Throwable> causes = e.getCauses();
            if (causes != null && !causes.isEmpty())
            {
                // Report a fresh instance of the first cause's type rather than the original cause
                Throwable cause = e.getCauses().get(0);
                Class<? extends Throwable> causeClass = cause.getClass();
                // Needs an accessible no-arg constructor on the cause's class; otherwise the
                // reflective failure is logged in its place below. The new instance carries none
                // of the original's message or stack.
                Throwable instance = causeClass.newInstance();
                glideException = new GlideException(GE_MESSAGE, instance);
            }
            else
            {
                glideException = new GlideException(GE_MESSAGE);
            }

            Map<String, String> errorExtras = new HashMap<>(1);
            // The original message is sent separately here because the rebuilt exception does not
            // carry it.
            errorExtras.put("Message", e.getMessage());
            errorLogger.logError(glideException, errorExtras);
        }
        catch (IllegalAccessException | InstantiationException error)
        {
            errorLogger.logError(error);
        }

        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource)
    {
        // onComplete may be null, and then a successful load runs no callback.
        if(onComplete != null)
        {
            onComplete.run();
        }
        return false;
    }
}
