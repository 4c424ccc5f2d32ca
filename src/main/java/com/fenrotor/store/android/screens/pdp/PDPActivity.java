/*
 * Shows one product's detail page: it reads a product id from a deep-link query parameter or from
 * intent extras, asks the injected presenter for full details, and fills in its views as the
 * presenter calls back through the PDPView methods. The presenter is attached in onResume and torn
 * down in onDestroy. Clicks on play, trailer, download and price are forwarded to the presenter,
 * and checkout, login, settings and video player screens are started with request codes whose
 * results come back through onActivityResult. Fields such as title, previewId, pricingPlanId,
 * boxArtImageUrl and planIndex are filled by earlier callbacks and read later when intents are
 * built, so those launches depend on the callbacks having run first.
 */
package com.fenrotor.store.android.screens.pdp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.screens.spinner.Spinner;
import com.fenrotor.digital.foundation.util.AnimationHelper;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.CastActivity;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.store.android.screens.account.LoginActivity;
import com.fenrotor.store.android.screens.checkout.CheckoutActivity;
import com.fenrotor.store.android.screens.checkout.PurchaseOptionsAdapter;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.store.android.screens.video.VideoPlayerActivity;
import com.fenrotor.store.android.screens.web.WebViewActivity;
import com.fenrotor.store.android.utils.NotificationService;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.api.order.GetCheckoutDetailsResponse;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.PricingInfo;
import com.fenrotor.store.shared.models.domain.movie.RelatedProduct;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter;
import com.fenrotor.store.shared.screens.pdp.PDPView;
import com.fenrotor.store.shared.views.CropImageView;
import com.fenrotor.store.shared.views.DownloadButtonView;
import com.fenrotor.store.shared.views.GetMovieView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Also serves as the DescriptionView delegate, so the description view reports its layout result
 * back through onDescriptionViewLayoutComplete.
 */
public class PDPActivity extends CastActivity
        implements PDPView,
                   DescriptionView.DescriptionViewDelegate {

    /**
     * Used as a raw pixel value in adjustLearnMoreTextLayout, where it is added to measured text
     * widths and compared against the display width in pixels, so it is not scaled by density.
     */
    private static final int SCREEN_MARGIN = 31;
    /**
     * Pixel gap added after the last line of the disclaimer when the learn-more link is placed on
     * that line.
     */
    private static final int LEARN_MORE_TRAILING_LEADING = 10;
    /**
     * Pixel gap added after the last line of the title when the HD or 4K tag is moved to trail it.
     */
    private static final int QUALITY_TRAILING_TAG_LEADING = 40;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these values, so each
     * launched screen must use its matching code.
     */
    public static final int LOGIN_RESULT = 99;
    public static final int CHECKOUT_RESULT = 100;
    public static final int SETTINGS_RESULT = 101;
    public static final int VIDEO_RESULT = 102;

    /**
     * Page name passed to the analytics call when the screen is opened from a deep link.
     */
    public static final String pdp = "pdp";

    /**
     * Selector strings for setMarginStart, which uses them to choose which LayoutParams class to
     * cast to.
     */
    public static final String CONSTRAINT_LAYOUT = "Constraint";
    public static final String LINEAR_LAYOUT = "Linear";

    /**
     * Intent extra keys read in onCreate when the screen is not opened from a deep link.
     */
    public static final String PDP_EXTRA_PRODUCT_ID = "PDPProductId";
    public static final String PDP_EXTRA_TITLE = "PDPTitle";
    public static final String PDP_EXTRA_IMAGE_URL = "PDPImageUrl";

    public static final String PDP_IS_IN_LIBRARY = "PDPIsInLibrary";

    @Inject PDPPresenter presenter;

    @Inject AnimationHelper animationHelper;
    @Inject ImageLoader imageLoader;
    @Inject RelatedTitlesAdapter relatedTitlesAdapter;
    @Inject Spinner spinner;
    @Inject DeviceInfo deviceInfo;
    @Inject DialogHelper dialogHelper;
    @Inject SharedPreferences sharedPreferences;
    @Inject NotificationService notify;
    @Inject PurchaseOptionsAdapter purchaseOptionsAdapter;

    @BindView(com.fenrotor.storefront.R.id.top_bar_back_button) AppCompatImageButton back;

    @BindView(R.id.pdp_description_placeholder) LinearLayout descriptionPlaceholder;
    @BindView(R.id.pdp_description_view) DescriptionView descriptionView;
    @BindView(R.id.pdp_director_content) AppCompatTextView directorText;
    @BindView(R.id.pdp_director_title) AppCompatTextView directorTitle;
    @BindView(R.id.pdp_cast_content) AppCompatTextView castText;
    @BindView(R.id.pdp_cast_title) AppCompatTextView castTitle;
    @BindView(R.id.pdp_details_group) LinearLayout detailsGroup;
    @BindView(R.id.pdp_description_view_read_more) AppCompatTextView readMore;
    @BindView(R.id.pdp_background) CropImageView background;
    @BindView(R.id.pdp_box_art) AppCompatImageView boxArtView;
    @BindView(R.id.pdp_get_movie) GetMovieView getMovie;
    @BindView(R.id.pdp_main_action_title) AppCompatTextView mainActionTitle;
    @BindView(R.id.pdp_main_action) ConstraintLayout mainAction;
    @BindView(R.id.pdp_main_action_button) AppCompatImageView mainActionButton;
    @BindView(R.id.pdp_main_action_info) AppCompatTextView mainActionInfo;
    @BindView(R.id.pdp_meta_info_placeholder) AppCompatImageView metaInfoPlaceholder;
    @BindView(R.id.pdp_main_action_title_placeholder) AppCompatImageView mainActionTitlePlaceholder;
    @BindView(R.id.pdp_meta_info) LinearLayoutCompat metaInfo;
    @BindView(R.id.pdp_rating) AppCompatTextView rating;
    @BindView(R.id.pdp_score) AppCompatTextView score;
    @BindView(R.id.pdp_genres_title) AppCompatTextView genresTitle;
    @BindView(R.id.pdp_genres_content) AppCompatTextView genresText;
    @BindView(R.id.pdp_release_year) AppCompatTextView releaseYear;
    @BindView(R.id.pdp_title) AppCompatTextView titleView;
    @BindView(R.id.pdp_runtime_title) AppCompatTextView runtimeTitle;
    @BindView(R.id.pdp_runtime_content) AppCompatTextView runtimeText;
    @BindView(R.id.pdp_related_titles) RecyclerView relatedTitles;
    @BindView(R.id.pdp_related_titles_text) AppCompatTextView relatedTitlesText;
    @BindView(R.id.pdp_hd) AppCompatTextView hd;
    @BindView(R.id.pdp_4k) AppCompatTextView uhd;
    @BindView(R.id.pdp_hdr) AppCompatTextView hdr;
    @BindView(R.id.pdp_cc) AppCompatTextView cc;
    @BindView(R.id.pdp_hd_disclaimer) AppCompatTextView hdDisclaimer;
    @BindView(R.id.pdp_learn_more) AppCompatTextView learnMore;
    @BindView(R.id.pdp_pin_restriction_info) LinearLayout pinRestrictionInfo;
    @BindView(R.id.pdp_pin_restriction_messaging) AppCompatTextView pinRestrictionMessaging;
    @BindView(R.id.pdp_scene_points_could_earn_prompt) AppCompatTextView scenePoints;
    @BindView(R.id.pdp_download_button) DownloadButtonView downloadButton;
    @BindView(R.id.pdp_secondary_action_image) AppCompatImageView secondaryActionImage;
    @BindView(R.id.pdp_secondary_action_title) AppCompatTextView secondaryActionTitle;
    @BindView(R.id.pdp_secondary_action) LinearLayoutCompat secondaryAction;
    @BindView(R.id.pdp_view_root) ViewGroup root;
    @BindView(R.id.pdp_main_actions_wrapper) ViewGroup mainActionsWrapper;

    private String boxArtImageUrl;
    private String title;

    /**
     * Set only from the intent extra on the non-deep-link path; when true, the get-movie button is
     * hidden straight away.
     */
    private boolean isInLibrary = false;
    /**
     * Cleared by previewUnavailableForUnownedMovieOrBundle and set back to true after a checkout
     * result; animateDetailsLoaded reads it to decide whether the main action title and button are
     * shown.
     */
    private boolean showMainAction = true;
    /**
     * Set in detailsReady and sent to the video player when a trailer is launched.
     */
    private int previewId;
    /**
     * Stays 0 until playbackReady stores the presenter's value; -1 there means only the trailer
     * can be played.
     */
    private int pricingPlanId;
    /**
     * -1 when neither the deep link nor the extras supply a usable id.
     */
    private int productId;
    /**
     * When true, detailsReady posts adjustQualityTagsLayout after the title is set.
     */
    private boolean qualityTrailingTags;
    /**
     * Non-null only for deep-link launches, which also changes what onBackPressed does.
     */
    private Uri deepLinkUri;

    // Index of the plan picked in the purchase options dialog, -1 when none
    public int planIndex = -1;

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * class does its own creation work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MobileApplication) getApplication()).getControllerSubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);

        lockOrientation();

        setContentView(R.layout.activity_pdp);
        // Binds the @BindView fields once the layout is inflated; every view access below relies
        // on this coming after setContentView.
        ButterKnife.bind(this);

        back.setOnClickListener(v -> onBackPressed());

        Toolbar toolbar = findViewById(com.fenrotor.storefront.R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // Clears the toolbar title, since the page shows the product title in its own titleView.
        setTitle(null);

        Intent intent = getIntent();

        deepLinkUri = intent.getData();

        // The deep-link path is taken only when the productId query parameter is present and
        // non-empty. For example, " 42 " is trimmed and parsed to 42, while "abc" fails to parse
        // and falls back to the extra, which gives -1 when it is absent.
        if (deepLinkUri != null && deepLinkUri.getQueryParameter("productId") != null && !deepLinkUri.getQueryParameter("productId").isEmpty()) {
            String productID = deepLinkUri.getQueryParameter("productId");

            try {
                this.productId = Integer.parseInt(productID.trim());
            } catch (NumberFormatException e) {
                this.productId = intent.getIntExtra(PDP_EXTRA_PRODUCT_ID, -1);
            }

            // Title and box art start empty on this path and are filled in later by detailsReady.
            this.title = "";
            this.boxArtImageUrl = "";
            triggerPageViewAnalytics(pdp, deepLinkUri);
        } else {
            this.productId = intent.getIntExtra(PDP_EXTRA_PRODUCT_ID, -1);
            this.title = intent.getStringExtra(PDP_EXTRA_TITLE);
            this.boxArtImageUrl = intent.getStringExtra(PDP_EXTRA_IMAGE_URL);

            // Check to see if we already have the product in our library
            this.isInLibrary = intent.getBooleanExtra(PDP_IS_IN_LIBRARY, false);

            // Non-deep-link launches report the page view by string resource instead of by URI.
            triggerPageViewAnalytics(R.string.analytics_product_detail_page_name);
        }

        // Shows the title passed at launch, in uppercase, until detailsReady replaces it with the
        // fetched one.
        titleView.setText(this.title.toUpperCase());

        // The default background drawable is skipped on low-memory devices.
        if (!deviceInfo.isLowMemoryClass()) {
            imageLoader.loadFromResource(background, R.drawable.defaultbackground_60);
        }

        // Tablets move the quality tags to trail the last line of the title
        qualityTrailingTags = deviceInfo.isTablet();

        if (isInLibrary) {
            hideGetMovieButton();
        }

        // Stays disabled until detailsReady enables it, so a tap cannot reach the presenter before
        // the details are loaded.
        mainAction.setEnabled(false);
        // The spinner is shown before playback starts and is hidden again by onPause,
        // displayError, the cellular and rental dialogs, or onActivityResult.
        mainAction.setOnClickListener(v -> {
            spinner.show(root);
            presenter.playMainContent();
        });
        secondaryAction.setOnClickListener(v -> {
            spinner.show(root);
            presenter.playSecondaryContent();
        });

        downloadButton.setOnClickListener(v -> presenter.downloadButtonClicked());

        // The details request is made here, before onResume attaches this view through
        // presenter.setup; onActivityResult repeats it with true after a checkout or login.
        presenter.getFullProductDetails(productId, false);

        setupDescriptionView();
        setupRelatedTitles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter is set up again each time the screen comes back
        // to the foreground.
        presenter.setup(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the spinner so it is not still showing when the user comes back from another
        // screen.
        spinner.hide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // For a deep-link launch, MainActivity is started with NEW_TASK and CLEAR_TASK, which
        // clears the current task and makes MainActivity its root, so going back lands on the main
        // screen instead of leaving the app.
        if (deepLinkUri != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.teardown();
        // Clears Glide's in-memory image cache when this screen is destroyed.
        Glide.get(this).clearMemory();
    }

    /**
     * Fills the detail views from the fetched product. Score, rating, release year and the pin
     * notice are only ever made visible here and never hidden, so a second call after a refresh
     * keeps whatever an earlier call turned on. A score of 0 is shown, a release year of 0 is not,
     * and a rating of "none" in any letter case is not shown.
     */
    @Override
    public void detailsReady(String title, ScreenQualityType quality, int score,
            String rating, int releaseYear, boolean hasCC,
            String description, String director,
            String castMembers, int runtime, String genres,
            List<RelatedProduct> relatedTitles, String boxArtImageUrl,
            int previewId, boolean isBundle, boolean isHomePremiere) {

        this.title = title;
        this.titleView.setText(this.title.toUpperCase());

        this.boxArtImageUrl = boxArtImageUrl;
        this.previewId = previewId;

        final Locale locale = Locale.getDefault();

        if (score >= 0) {
            this.score.setVisibility(View.VISIBLE);
            this.score.setText(String.format(locale, "%d", score));
        }

        if (rating != null && !rating.isEmpty() && !rating.equalsIgnoreCase("none")) {
            this.rating.setText(rating);
            this.rating.setVisibility(View.VISIBLE);
        }

        if (releaseYear != 0) {
            this.releaseYear.setVisibility(View.VISIBLE);
            this.releaseYear.setText(String.format(locale, "%d", releaseYear));
        }

        // Posted to the title view so it runs after the new text has been laid out; before that
        // the line count and line positions are not available.
        if (qualityTrailingTags) {
            titleView.post(this::adjustQualityTagsLayout);
        }

        // The learn-more link only appears for UHD, so its position is only worked out then.
        if (quality == ScreenQualityType.UHD) {
            hdDisclaimer.post(this::adjustLearnMoreTextLayout);
        }

        // HD shows only the hd tag. UHD shows the 4K and HDR tags, the disclaimer and learn-more.
        // Any other quality hides all five.
        hd.setVisibility(quality == ScreenQualityType.HD ? View.VISIBLE : View.GONE);
        uhd.setVisibility(quality == ScreenQualityType.UHD ? View.VISIBLE : View.GONE);
        hdr.setVisibility(quality == ScreenQualityType.UHD ? View.VISIBLE : View.GONE);
        hdDisclaimer.setVisibility(quality == ScreenQualityType.UHD ? View.VISIBLE : View.GONE);
        learnMore.setVisibility(quality == ScreenQualityType.UHD ? View.VISIBLE : View.GONE);

        if (isHomePremiere) {
            pinRestrictionInfo.setVisibility(View.VISIBLE);
            pinRestrictionMessaging.setVisibility(View.VISIBLE);
        }

        cc.setVisibility(hasCC ? View.VISIBLE : View.GONE);

        // DescriptionView shortens the text with the ellipsis and read-more strings and reports
        // back through onDescriptionViewLayoutComplete, since this activity was registered as its
        // delegate.
        descriptionView.updateTextWithEllipses(description,
                getString(R.string.ellipsis),
                getString(R.string.read_more));

        setDetailsText(directorTitle, directorText, director);
        setDetailsText(castTitle, castText, castMembers);
        // A runtime of 0 becomes null, which hides both runtime views. For example, 120 is
        // formatted into the runtime_content string.
        setDetailsText(runtimeTitle, runtimeText,
                runtime == 0 ? null : getString(R.string.runtime_content, runtime));
        setDetailsText(genresTitle, genresText, genres);

        // An empty list hides both the related titles list and its heading. The adapter is still
        // given the list.
        int relatedTitlesVisibility = relatedTitles.isEmpty() ? View.GONE : View.VISIBLE;

        this.relatedTitlesAdapter.setRelatedTitles(relatedTitles, this);
        this.relatedTitles.setVisibility(relatedTitlesVisibility);

        // Bundles label the list as the movies in the collection, and other products label it as
        // related movies.
        this.relatedTitlesText.setText(isBundle ? getString(R.string.movies_in_this_collection) :
                getString(R.string.related_movies));
        this.relatedTitlesText.setVisibility(relatedTitlesVisibility);

        // The point where the main action becomes tappable.
        this.mainAction.setEnabled(true);
        animateDetailsLoaded(!relatedTitles.isEmpty(), quality);
    }

    /**
     * Shows the list and its heading whatever the list holds, even when it is empty.
     */
    @Override
    public void showRelatedProducts(List<RelatedProduct> relatedProducts) {
        this.relatedTitlesAdapter.setRelatedTitles(relatedProducts, this);

        this.relatedTitles.setVisibility(View.VISIBLE);
        this.relatedTitlesText.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the label and the content when the string is null or empty. The text is still
     * set, so old content is replaced either way.
     */
    private void setDetailsText(View title, AppCompatTextView content, String contentString) {
        int visibility = contentString == null || contentString.isEmpty() ? View.GONE : View.VISIBLE;

        title.setVisibility(visibility);
        content.setVisibility(visibility);
        content.setText(contentString);
    }

    @Override
    public void showBoxArt() {
        // Skips the load once the activity is destroyed. Otherwise the box art fades in only after
        // the image has loaded.
        if (boxArtView.getContext() != null && !isDestroyed()) {
            imageLoader.loadInto(
                    boxArtView,
                    boxArtImageUrl,
                    ImageSize.BOX_ART,
                    () -> animationHelper.show(boxArtView)
            );
        }
    }

    @Override
    public void showMarqueeImage(String marqueeImageUrl, ImageSize imageSize) {
        // Fades the current background out first; only once that is done does the new image load,
        // and it fades in when loading finishes.
        animationHelper.hide(
                () -> imageLoader.loadInto(
                        background,
                        marqueeImageUrl,
                        imageSize,
                        () -> animationHelper.show(background)),
                background
        );
    }

    /**
     * Swaps the grey placeholders for the real content. Which views appear depends on
     * showMainAction, on whether there are related titles, and on the quality type.
     */
    private void animateDetailsLoaded(boolean showRelatedTitles, ScreenQualityType qualityType) {
        animationHelper.hide(
                metaInfoPlaceholder,
                mainActionTitlePlaceholder,
                descriptionPlaceholder
        );

        if (showMainAction) {
            animationHelper.show(
                    metaInfo,         // the release year, score, rating, etc.
                    mainActionTitle,  // the play movie / play trailer button (top)
                    descriptionView); // the movie summary and description body
        } else {
            animationHelper.show(
                    metaInfo,
                    descriptionView
            );
        }

        if (showRelatedTitles) {
            animationHelper.show(
                    relatedTitles,
                    relatedTitlesText
            );
        }

        // Matches the visibility rules in detailsReady: HD shows one tag, UHD shows four views,
        // and anything else hides all five.
        if (qualityType == ScreenQualityType.HD) {
            animationHelper.show(
                    hd
            );
        } else if (qualityType == ScreenQualityType.UHD) {
            animationHelper.show(
                    hdDisclaimer,
                    learnMore,
                    uhd,
                    hdr
            );
        } else {
            animationHelper.hide(
                    hdDisclaimer,
                    learnMore,
                    uhd,
                    hdr,
                    hd
            );
        }

        if (showMainAction) {
            Resources resources = getResources();

            final int iconPlaceholderColor = resources.getColor(R.color.placeholderGreyNoAlpha);
            final int iconColor = resources.getColor(R.color.golden);

            // Animates the play icon's tint from the placeholder grey to the golden color, giving
            // one color filter per animation frame. The alpha is reset to 1 before the view is
            // shown.
            animationHelper.startTintAnimator((animator) -> mainActionButton.setColorFilter((int) animator.getAnimatedValue()),
                    iconPlaceholderColor, iconColor);
            mainActionButton.setAlpha(1);
            animationHelper.show(0.25f, mainActionButton);
        }
    }

    /**
     * Shows or hides the get-movie button and the scenePoints text based on whether pricing
     * exists, then sends a product-view analytics event.
     */
    @Override
    public void purchaseInfoReady(PricingInfo pricingInfo,
            Movie movieInfo) {
        int visibility = pricingInfo == null || pricingInfo.isEmpty() ? View.GONE : View.VISIBLE;

        getMovie.setVisibility(visibility);
        scenePoints.clearAnimation();
        scenePoints.setVisibility(visibility);

        // get movie analytics
        Map<String, Object> data = new HashMap<>(1);
        data.put(getString(R.string.analytics_page_name), getString(R.string.analytics_product_detail_page_name));
        data.put(getString(R.string.analytics_studio), movieInfo.getStudioName());
        data.put(getString(R.string.analytics_genre), movieInfo.getGenre());

        Map<String, Object> eventVars = new HashMap<>();
        List<Map<String, Object>> productListItems = new ArrayList<>();
        Map<String, Object> commerce = new HashMap<>();
        Map<String, Object> productListItem = new HashMap<>();

        data.put(getString(R.string.analytics_event), getString(R.string.analytics_commerce_eventType_productViews));
        data.put(getString(R.string.analytics_commerce), eventVars);

        eventVars.put(getString(R.string.analytics_commerce_productViews), commerce);

        commerce.put(getString(R.string.analytics_value), 1);

        // Commas in the title are replaced so the value can be used as both name and SKU. For
        // example, "Up, Down" becomes "Up |  Down", with two spaces, because the space after the
        // comma stays. A missing or empty title leaves productListItems empty.
        if (movieInfo.getTitle() != null && !movieInfo.getTitle().isEmpty()) {
            final String title = movieInfo.getTitle().replaceAll(",", " | ");

            productListItem.put(getString(R.string.analytics_product_name), title);
            productListItem.put(getString(R.string.analytics_product_SKU), title);

            productListItems.add(productListItem);
        }

        data.put(getString(R.string.analytics_productListItems), productListItems);

        final String pdpPageName = getString(R.string.analytics_product_detail_page_name);

        // Only when pricing exists: the points prompt is shown, the price view is updated, the
        // main action is relabelled as the trailer, and the price opens the plan picker.
        if (pricingInfo != null && !pricingInfo.isEmpty()) {
            animationHelper.show(scenePoints);
            getMovie.updateFromPricingInfo(pricingInfo);

            mainActionTitle.setText(getString(R.string.trailer).toUpperCase());

            getMovie.getMoviePrice.setOnClickListener(v -> {
                showPricingPlanSelection(pricingInfo);
            });
        }

        // Sends the payload through the analytics tracker inherited from the base activity.
        adobeAnalytics.trackState(pdpPageName, data);
    }

    @Override
    public void hideGetMovieButton() {
        getMovie.setVisibility(View.GONE);
    }

    @Override
    public void setScenePointsExact(int amount) {
        // Each points setter formats its numbers into a different string resource. For example,
        // setScenePointsBonus(100, 50) passes 100 and 50 to scene_points_earn_exact_extra.
        scenePoints.setText(getString(R.string.scene_points_earn_exact, amount));
    }

    @Override
    public void setScenePointsPossible(int amount) {
        scenePoints.setText(getString(R.string.possible_scene_points_earn, amount));
    }

    @Override
    public void setScenePointsBonus(int amount, int bonus) {
        scenePoints.setText(getString(R.string.scene_points_earn_exact_extra, amount, bonus));
    }

    @Override
    public void playbackReady(int pricingPlanId, DateTime watchBy, boolean isPreviewAvailable) {
        // Change the pricingPlanId in the field here - this is the signal that the movie has been
        // purchased or rented - if it's left as -1 (trailer) we will only trigger a preview.
        this.pricingPlanId = pricingPlanId;

        boolean isMovie = this.pricingPlanId != -1;

        mainActionTitle.setText(getString(isMovie ? R.string.movie : R.string.trailer).toUpperCase());

        // Movie with preview shows movie, download and trailer. Movie only shows movie and
        // download. Preview only shows the trailer title and hides download and the secondary
        // action. When there is neither, nothing changes.
        if (isMovie && isPreviewAvailable) {
            secondaryActionTitle.setText(getString(R.string.trailer).toUpperCase());
            mainActionsWrapper.setVisibility(View.VISIBLE);
            animationHelper.show(
                    mainActionTitle,
                    downloadButton,
                    secondaryAction,
                    secondaryActionImage,
                    secondaryActionTitle
            );
        } else if (isMovie) {
            mainActionsWrapper.setVisibility(View.VISIBLE);
            animationHelper.show(
                    mainActionTitle,
                    downloadButton
            );
        } else if (isPreviewAvailable) {
            animationHelper.show(
                    mainActionTitle
            );
            animationHelper.hide(
                    downloadButton,
                    secondaryAction
            );
        }

        // Shows the rental expiry line only when a watch-by time is given.
        if (watchBy != null) {
            mainActionInfo.setVisibility(View.VISIBLE);
            mainActionInfo.setText(watchBy.formatAsExpiryString(this));
        }
    }

    @Override
    public void previewUnavailableForPurchasedMovie() {
        animationHelper.hide(
                secondaryAction
        );
    }

    /**
     * Clears showMainAction, so this only changes what animateDetailsLoaded shows if it runs
     * before detailsReady.
     */
    @Override
    public void previewUnavailableForUnownedMovieOrBundle() {
        mainActionsWrapper.setVisibility(View.GONE);
        this.downloadButton.setVisibility(View.GONE);
        showMainAction = false;
    }

    @Override
    public void checkoutDetailsReady(GetCheckoutDetailsResponse details, boolean isBuy,
                                     AtomicInteger qualityStringId, boolean isHarmonized) {
        // Passes everything the checkout screen needs. The quality is read from the AtomicInteger
        // here, and the checkout result comes back as CHECKOUT_RESULT.
        Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
        intent.putExtra("CheckoutExtraDetails", details);
        intent.putExtra("CheckoutExtraMovieBoxArtUrl", this.boxArtImageUrl);
        intent.putExtra("CheckoutExtraMovieTitle", this.title);
        intent.putExtra("CheckoutExtraMovieQuality", qualityStringId.get());
        intent.putExtra("CheckoutExtraPlanType", isBuy);

        startActivityForResult(intent, CHECKOUT_RESULT);
    }

    /**
     * Every public overload resolves its string resources and passes them to the private
     * displayError. Only the int-stringId overloads can ask for the activity to finish.
     */
    @Override
    public void displayError(String message) {
        displayError(null, message, false);
    }

    @Override
    public void displayError(int stringId, boolean finish) {
        displayError(null, getString(stringId), finish);
    }

    @Override
    public void displayError(int titleStringId, int stringId, boolean finish) {
        displayError(getString(titleStringId), getString(stringId), finish);
    }

    @Override
    public void displayError(int titleStringId, int messageStringId, String message, int errorCode) {
        // The message resource is used as a format string, filled with the message and then the
        // error code, using the default locale.
        displayError(getString(titleStringId), String.format(getString(messageStringId), message, errorCode), false);
    }

    @Override
    public void displayError(int titleStringId, int messageStringId, String message) {
        displayError(getString(titleStringId), String.format(getString(messageStringId), message), false);
    }

    /**
     * Always hides the spinner. The dialog is skipped while the activity is finishing, and when
     * finish is true, pressing OK also closes this screen.
     */
    private void displayError(String title, String message, boolean finish) {
        spinner.hide();

        // Only show the error to the user if it is possible
        if (!isFinishing() && getApplicationContext() != null) {
            DialogHelper.ButtonConfig neutral = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEUTRAL, R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                if (finish) {
                    finish();
                }
            });

            dialogHelper.display(this, title, message, neutral);
        }
    }

    @Override
    public void displayStorageFullDialogue() {
        DialogHelper.ButtonConfig settings = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEUTRAL, R.string.storage_settings,
                (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the system internal-storage settings. Request code 0 matches no case
                    // in onActivityResult, so its return only hides the spinner.
                    startActivityForResult(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), 0);
                }
        );

        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel,
                (dialog, which) -> dialog.dismiss()
        );

        dialogHelper.display(this, getString(R.string.storage_full),
                getString(R.string.running_out_of_space), settings, cancel
        );
    }

    @Override
    public void displayRemoveMovieDialog(int content) {
        // The confirm button's label is the resource id passed in as content. Confirming tells the
        // presenter to remove the download and resets the download button; cancel has no listener.
        DialogHelper.ButtonConfig remove = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, content, (dialog, which) -> {
            presenter.removeDownload();
            downloadButton.downloadRemoved();
        });

        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, null);

        dialogHelper.display(this, null, title, remove, cancel);
    }

    @Override
    public void displayActionBlockedByCellularSettingsDialog(boolean isDownload) {
        spinner.hide();

        DialogHelper.ButtonConfig allow = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEUTRAL, R.string.go_to_app_settings, (dialog, which) -> {
            launchSettings();
            dialog.dismiss();
        });

        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, (dialog, which) -> dialog.dismiss());

        // The body text asks about downloading or streaming over cellular, depending on
        // isDownload.
        dialogHelper.display(this,
                R.string.use_cellular_question_title,
                isDownload ? R.string.use_cellular_to_download_question_body : R.string.use_cellular_to_stream_question_body,
                allow, cancel
        );
    }

    @Override
    public void playbackUnavailable() {
    }

    @Override
    public void displayRentalMoviePlaybackWarning(Runnable onNext) {
        spinner.hide();

        // Confirming runs the presenter's continuation and shows the spinner again, since playback
        // goes on. Cancelling leaves the spinner hidden.
        DialogHelper.ButtonConfig play = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.play_movie, (dialog, which) -> {
            onNext.run();
            dialog.dismiss();
            spinner.show(root);
        });

        DialogHelper.ButtonConfig cancel = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, (dialog, which) -> dialog.dismiss());

        dialogHelper.display(this,
                R.string.play_rental_warning_title,
                R.string.play_rental_warning_message,
                play, cancel
        );
    }

    /**
     * Marks the product as pre-ordered and labels the main action as the trailer.
     */
    @Override
    public void showPreOrdered() {
        mainActionInfo.setVisibility(View.VISIBLE);
        mainActionInfo.setText(getString(R.string.pre_ordered));
        mainActionTitle.setText(getString(R.string.trailer).toUpperCase());
    }

    @Override
    public void launchVideoPlayerForMovie() {
        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
        intent.putExtra("VideoProductId", this.productId);
        intent.putExtra("VideoMovieTitle", this.title);
        intent.putExtra("VideoPricingPlanId", this.pricingPlanId);
        startActivityForResult(intent, PDPActivity.VIDEO_RESULT);
    }

    @Override
    public void launchVideoPlayerForTrailer() {
        Intent intent = new Intent(getApplicationContext(), VideoPlayerActivity.class);
        intent.putExtra("VideoProductId", this.productId);
        intent.putExtra("VideoMovieTitle", this.title);
        intent.putExtra("VideoPreviewId", this.previewId);
        startActivityForResult(intent, PDPActivity.VIDEO_RESULT);
    }

    /**
     * The read-more link passes false, so the link is removed with GONE rather than left as empty
     * space.
     */
    private void setupDescriptionView() {
        int color = getResources().getColor(R.color.white);
        int endColor = getResources().getColor(R.color.descriptionViewEndLine);
        descriptionView.setup(color, endColor, this);
        readMore.setOnClickListener(v -> readMorePressed(false));
        learnMore.setOnClickListener(v -> learnMorePressed());
    }

    private void setupRelatedTitles() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // Posted so the description view has been measured; its width sets the width of the
        // related title items. Until then the list has neither a layout manager nor an adapter.
        descriptionView.post(() -> {

            relatedTitlesAdapter.setContentWidth(descriptionView.getWidth());
            relatedTitles.setLayoutManager(layoutManager);
            relatedTitles.setAdapter(relatedTitlesAdapter);
        });
    }

    @Override
    public void downloadStarted() {
        downloadButton.downloadStarted();
    }

    /**
     * Shows a bottom sheet of the pricing plans and returns at once when there are none. A tap
     * with an index within range stores planIndex and starts checkout, and any tap closes the
     * sheet.
     */
    void showPricingPlanSelection(PricingInfo pricingInfo) {
        List plans = pricingInfo.getAllPlans();

        if (plans.isEmpty()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this);

        View content = getLayoutInflater().inflate(R.layout.view_dynamic_bottom_sheet_dialog, root, false);
        RecyclerView recyclerView = content.findViewById(R.id.dynamic_bottom_sheet_dialog_recycler_view);

        // An out-of-range index only closes the sheet, leaving planIndex as it was.
        purchaseOptionsAdapter.setup((index) -> {
            if (index < plans.size()) {
                this.planIndex = index;

                getCheckoutDetails(pricingInfo);
            }

            dialog.dismiss();
        }, plans);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(purchaseOptionsAdapter);

        dialog.setContentView(content);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            // design_bottom_sheet is the container id that the Material BottomSheetDialog uses for
            // its content; when it is missing, the sheet keeps its default peek height.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

            if (bottomSheet == null) {
                return;
            }

            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

            // Peek at the full height so the whole sheet shows at once
            bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
            // Asks for a new layout above the coordinator so the new peek height takes effect at
            // once.
            coordinatorLayout.getParent().requestLayout();
        });

        dialog.show();
    }

    @Override
    public void getCheckoutDetails(PricingInfo pricingInfo) {
        // Does nothing until a plan has been picked. planIndex keeps the last choice across later
        // dialogs.
        if (this.planIndex == -1) {
            return;
        }

        spinner.show(root);

        presenter.getCheckoutDetails(pricingInfo.getPricingPlan(this.planIndex));
    }

    @Override
    public void showDownloadProgress() {
        this.downloadButton.downloadStarted();
    }

    @Override
    public void updateDownloadProgress(float progressPercentage) {
        // The progress is truncated to an int, so 42.9 shows as 42.
        this.downloadButton.updateProgress((int) progressPercentage);
    }

    @Override
    public void downloadCompleted() {
        this.downloadButton.downloadComplete();
    }

    @Override
    public void downloadCancelled() {
        this.downloadButton.downloadRemoved();
    }

    @Override
    public void goToLoginPageIfNotLoggedIn() {
        startActivityForResult(new Intent(this, LoginActivity.class), PDPActivity.LOGIN_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The spinner is hidden first for every result, including unknown request codes.
        spinner.hide();

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CHECKOUT_RESULT: {
                // Reset before the result code is checked, so it is true again even when the
                // switch below returns early.
                showMainAction = true;

                String enjoyTitleString;
                String enjoyMessageString = null;

                switch (resultCode) {
                    case 1:
                        // Result 1 shows the title plus the points earned, which default to 0 when
                        // the extra is missing. Result 2 shows the title with no message. Any
                        // other code returns with no refresh and no dialog.
                        int scenePoints = data.getIntExtra("CheckoutResultExtraScenePoints", 0);

                        enjoyTitleString = getString(R.string.enjoy_your_movie);
                        enjoyMessageString = getString(R.string.you_earned_scene_points, scenePoints);
                        break;

                    case 2:
                        enjoyTitleString = getString(R.string.enjoy_your_movie);
                        break;

                    default:
                        return;
                }

                // Fetches the details again so the page reflects the new purchase before the
                // confirmation dialog appears.
                presenter.getFullProductDetails(productId, true);

                DialogHelper.ButtonConfig button = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.ok, (dialog, which) -> dialog.dismiss());

                dialogHelper
                        .display(this, enjoyTitleString, enjoyMessageString, button)
                        .setIcon(R.drawable.ic_completed);
                break;
            }

            case SETTINGS_RESULT:
                presenter.refreshSettings();
                break;

            case LOGIN_RESULT:
                // The details are fetched again only when the login succeeded.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getFullProductDetails(productId, true);
                }
                break;

            case VIDEO_RESULT: {
                // Each code is checked separately; since the values differ, at most one branch
                // runs for a result.
                if (resultCode == 124) {
                    launchSettings();
                }

                if (resultCode == 126) {
                    presenter.playMainContent();
                }

                if (resultCode == 125) {
                    presenter.playSecondaryContent();
                }

                break;
            }
        }
    }

    @Override
    public void onDescriptionViewLayoutComplete(DescriptionView descriptionView, boolean shouldHideReadMore) {
        // When shouldHideReadMore is false, the description unfolds at once and the link is left
        // invisible. When it is true, the read-more link is shown for the user to tap.
        if (!shouldHideReadMore) {
            readMorePressed(true);
        } else {
            animationHelper.show(
                    readMore
            );
        }
    }

    private void readMorePressed(boolean hideReadMoreButton) {
        // INVISIBLE keeps the link's space in the layout, while GONE removes it.
        readMore.setVisibility(hideReadMoreButton ? View.INVISIBLE : View.GONE);

        // A Handler made with no arguments posts to the current thread's looper, so the unfold
        // runs after the visibility change has been handled.
        new Handler().post(() -> {
            detailsGroup.setVisibility(View.VISIBLE);
            descriptionView.unfold();
        });
    }

    private void launchSettings() {
        startActivityForResult(new Intent(getApplicationContext(), SettingsActivity.class), SETTINGS_RESULT);
    }

    private void learnMorePressed() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        // The FAQ address comes from a string resource.
        intent.putExtra("WebViewUrl",
                getString(R.string.uhd_faq));
        startActivity(intent);
    }

    private void adjustQualityTagsLayout() {
        if (titleView.getLayout() == null) {
            return;
        }

        final int numberOfLines = titleView.getLineCount();
        if (numberOfLines <= 0) {
            return;
        }

        final int lastLineStartIndex = titleView.getLayout().getLineStart(numberOfLines - 1);
        final int lastLineEndIndex = titleView.getLayout().getLineEnd(numberOfLines - 1);
        final float lastLineWidth = titleView
                .getPaint()
                .measureText(titleView.getText(), lastLineStartIndex, lastLineEndIndex);

        // Picks the LayoutParams class from the isTablet resource, not from the
        // qualityTrailingTags flag.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setMarginStart(hd, lastLineWidth + QUALITY_TRAILING_TAG_LEADING, CONSTRAINT_LAYOUT);
            setMarginStart(uhd, lastLineWidth + QUALITY_TRAILING_TAG_LEADING, CONSTRAINT_LAYOUT);
        } else {
            setMarginStart(hd, lastLineWidth + QUALITY_TRAILING_TAG_LEADING, LINEAR_LAYOUT);
            setMarginStart(uhd, lastLineWidth + QUALITY_TRAILING_TAG_LEADING, LINEAR_LAYOUT);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void setMarginStart(View view, float marginStart, String layoutType) {
        switch (layoutType) {
            case LINEAR_LAYOUT:
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMarginStart((int) marginStart);
                view.setLayoutParams(params);
                break;

            case CONSTRAINT_LAYOUT:
                ConstraintLayout.LayoutParams cParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                cParams.setMarginStart((int) marginStart);
                view.setLayoutParams(cParams);
                break;
        }
    }

    /**
     * Places the learn-more link after the disclaimer's last line when it fits. For example, with
     * a 720px display, 600 + 31 + a 120px link gives 751, which does not fit, so the line-break
     * text is used and the margin becomes 0. A 400px last line would instead give a margin of 410.
     */
    private void adjustLearnMoreTextLayout() {
        if (hdDisclaimer.getLayout() == null) {
            return;
        }

        final int numberOfLines = hdDisclaimer.getLineCount();

        Point size = new Point();
        // The display width in pixels is the limit the last line plus the link is measured
        // against.
        getWindowManager().getDefaultDisplay().getSize(size);
        int screenWidth = size.x;

        final int lastLineStartIndex = hdDisclaimer.getLayout().getLineStart(numberOfLines - 1);
        final int lastLineEndIndex = hdDisclaimer.getLayout().getLineEnd(numberOfLines - 1);
        final float lastLineWidth = hdDisclaimer
                .getPaint()
                .measureText(hdDisclaimer.getText(), lastLineStartIndex, lastLineEndIndex);

        if (lastLineWidth + SCREEN_MARGIN + learnMore.getWidth() >= screenWidth) {
            hdDisclaimer.setText(R.string.hd_disclaimer_with_linebreak);
            setMarginStart(learnMore, 0, CONSTRAINT_LAYOUT);
        } else {
            setMarginStart(learnMore, lastLineWidth + LEARN_MORE_TRAILING_LEADING, CONSTRAINT_LAYOUT);
        }
    }
}
