package com.fenrotor.store.shared.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrotor.digital.foundation.api.Backend;
import com.fenrotor.digital.foundation.util.ErrorLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logic to load images and auto size based on img density and type
 */
@Singleton
public class ImageLoader {
    /**
     * Base of the resizing service; liquify builds every request url from it.
     */
    private static final String LIQUID_PIXELS_URL =
            "https://cineplex.liquifire.com/cineplex?";

    private final ErrorLogger errorLogger;

    /**
     * Fixed at construction from the screen density, and it multiplies every ImageSize dimension.
     */
    private final int scaleFactor;

    /**
     * Creates ImageLoader
     *
     * @param errorLogger {@link ErrorLogger}
     * @param resources   resources used to read the screen density
     */
    @Inject
    public ImageLoader(ErrorLogger errorLogger, Resources resources) {
        this.errorLogger = errorLogger;
        this.scaleFactor = calculateScaleFactor(resources.getDisplayMetrics().density);
    }

    /**
     * Loads an image from a url into an Imageview using Glide.
     *
     * @param imageView      imageView where you want to load the image
     * @param imageUrl       web url of the image
     * @param imageSize      Size of the Image based on pre-defined sizes
     * @param onResourceReady Runnable resource used after an image is guaranteed to show
     */
    private void makeGlideRequest(@NonNull final ImageView imageView,
                                  @NonNull final String imageUrl,
                                  @NonNull final ImageSize imageSize,
                                  @Nullable final Runnable onResourceReady) {
        // The annotation is not enforced. A null or empty url is logged as an
        // IllegalArgumentException, and nothing is loaded into the view.
        if (imageUrl != null && imageUrl.isEmpty() == false) {
            String extension = getExtension(imageUrl);
            String url = liquify(imageUrl, imageSize, extension);
            GlideRequest<Drawable> request = GlideApp.with(imageView)
                    .load(url)
                    .listener(new GlideRequestListener(onResourceReady, errorLogger));
            // Only box art also pins Glide's decode size to the scaled dimensions, e.g. 384x576 at
            // scale 3. Other sizes follow the view.
            if(imageSize == ImageSize.BOX_ART) {
                request = request.override(imageSize.getWidth(scaleFactor),
                        imageSize.getHeight(scaleFactor));
            }
            request.into(imageView);
        } else {
            errorLogger.logError(new IllegalArgumentException("Url was null or empty"));
        }
    }

    /**
     * Loads an image from a url into an Imageview using Glide.
     *
     * @param imageView imageView where you want to load the image
     * @param imageUrl  web url of the image
     * @param imageSize Size of the Image based on pre-defined sizes
     */
    public void loadInto(@NonNull ImageView imageView, @NonNull String imageUrl, @NonNull ImageSize imageSize) {
        makeGlideRequest(imageView, imageUrl, imageSize, null);
    }

    /**
     * Loads an image in from the APP's resource id into the image view
     *
     * @param imageView          {@link AppCompatImageView} where the image will be loaded into
     * @param drawableResourceId {@link Drawable} of image
     */
    public void loadFromResource(@NonNull final AppCompatImageView imageView,
                                 @DrawableRes int drawableResourceId) {
        // Skips the memory cache, the disk cache and the transition, so every call decodes the
        // resource again and shows it without animation.
        GlideApp.with(imageView)
                .load(drawableResourceId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Loads an image from a url into an Imageview using Glide.
     *
     * @param imageView       imageView where you want to load the image
     * @param imageUrl        web url of the image
     * @param imageSize       Size of the Image based on pre-defined sizes
     * @param onResourceReady Runnable resource used after an image is guaranteed to show
     */
    public void loadInto(@NonNull ImageView imageView, @NonNull String imageUrl,
                         @NonNull ImageSize imageSize, @Nullable Runnable onResourceReady) {
        makeGlideRequest(imageView, imageUrl, imageSize, onResourceReady);
    }

    /**
     * Gets the image extension. This is used to determine the image format for liquid pixel.
     */
    private String getExtension(@NonNull String url) {
        // For example "a/poster.jpg" gives "jpg". With no '.' lastIndexOf is -1, so the whole url
        // comes back.
        int index = url.lastIndexOf('.');
        return url.substring(index + 1);
    }

    /**
     * Returns a new url using the provided params to get the typed image.
     */
    private String liquify(@NonNull String imageUrl,
                           @NonNull ImageSize imageSize,
                           @NonNull String extension) {
        // At scale 2, THUMBNAIL with a png url gives
        // set=imageSize[600x300],setFormat[png],imageURL[<url>]&call=url[file:store/sizing].
        return Backend.url(LIQUID_PIXELS_URL)
                + "set=imageSize[" + imageSize.getWidth(scaleFactor) + "x"
                + imageSize.getHeight(scaleFactor) + "],"
                + "setFormat[" + extension + "],"
                + "imageURL[" + imageUrl + "]&call=url[file:store/sizing]";
    }

    /**
     * Rounds density down to a whole factor from 1 to 4. 2.625 gives 2, 3.5 gives 3, and anything
     * below 2, such as 1.5, gives 1.
     */
    private int calculateScaleFactor(float density) {
        if (density >= 4.0f) {
            return 4;
        }
        if (density >= 3.0f) {
            return 3;
        }
        if (density >= 2.0f) {
            return 2;
        }
        return 1;
    }
}
