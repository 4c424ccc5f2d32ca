/*
 * Looks up the views of the product detail screen by resource id and stores each one in a
 * package-visible field of PDPActivity, then clears those fields again on unbind. The constructor
 * does every lookup at once through ButterKnife's Utils.findRequiredViewAsType, which fails with
 * an exception naming the field if the id is missing or the view has another type. An instance
 * must be created after the activity's layout is in place, and unbind may run only once. The field
 * list in the constructor and in unbind must match, or a field keeps its view after unbind.
 */
package com.fenrotor.store.android.screens.pdp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.views.CropImageView;
import com.fenrotor.store.shared.views.DownloadButtonView;
import com.fenrotor.store.shared.views.GetMovieView;

/**
 * Implements Unbinder so the owner can hold the binding and release it through one unbind call.
 */
public class PDPActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks the binding as already cleared.
   */
  private PDPActivity target;

  /**
   * Searches the window's decor view, so the activity must already have set its content view or
   * every required lookup fails.
   */
  public PDPActivity_ViewBinding(PDPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets callers name a different root view to search; all ids below must be found under source.
   */
  public PDPActivity_ViewBinding(PDPActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when the view is missing or of the
    // wrong type.
    target.root = Utils.findRequiredViewAsType(source, R.id.pdp_view_root, "field 'root'", ViewGroup.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.pdp_background, "field 'background'", CropImageView.class);
    // This id comes from a different R class than the other ids, so the searched hierarchy must
    // include the layout that defines the top bar back button.
    target.back = Utils.findRequiredViewAsType(source, com.fenrotor.storefront.R.id.top_bar_back_button, "field 'back'", AppCompatImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.pdp_title, "field 'titleView'", AppCompatTextView.class);
    target.mainActionsWrapper = Utils.findRequiredViewAsType(source, R.id.pdp_main_actions_wrapper, "field 'mainActionsWrapper'", ViewGroup.class);
    // The main action area is looked up as a ConstraintLayout, so the layout must declare it as
    // one or this cast check fails.
    target.mainAction = Utils.findRequiredViewAsType(source, R.id.pdp_main_action, "field 'mainAction'", ConstraintLayout.class);
    target.boxArtView = Utils.findRequiredViewAsType(source, R.id.pdp_box_art, "field 'boxArtView'", AppCompatImageView.class);
    target.mainActionButton = Utils.findRequiredViewAsType(source, R.id.pdp_main_action_button, "field 'mainActionButton'", AppCompatImageView.class);
    target.mainActionTitlePlaceholder = Utils.findRequiredViewAsType(source, R.id.pdp_main_action_title_placeholder, "field 'mainActionTitlePlaceholder'", AppCompatImageView.class);
    target.mainActionTitle = Utils.findRequiredViewAsType(source, R.id.pdp_main_action_title, "field 'mainActionTitle'", AppCompatTextView.class);
    target.secondaryAction = Utils.findRequiredViewAsType(source, R.id.pdp_secondary_action, "field 'secondaryAction'", LinearLayoutCompat.class);
    target.secondaryActionImage = Utils.findRequiredViewAsType(source, R.id.pdp_secondary_action_image, "field 'secondaryActionImage'", AppCompatImageView.class);
    target.secondaryActionTitle = Utils.findRequiredViewAsType(source, R.id.pdp_secondary_action_title, "field 'secondaryActionTitle'", AppCompatTextView.class);
    target.hd = Utils.findRequiredViewAsType(source, R.id.pdp_hd, "field 'hd'", AppCompatTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.pdp_score, "field 'score'", AppCompatTextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.pdp_rating, "field 'rating'", AppCompatTextView.class);
    target.releaseYear = Utils.findRequiredViewAsType(source, R.id.pdp_release_year, "field 'releaseYear'", AppCompatTextView.class);
    target.cc = Utils.findRequiredViewAsType(source, R.id.pdp_cc, "field 'cc'", AppCompatTextView.class);
    // The field name uhd and the id pdp_4k differ, so a search for one name will not find the
    // other.
    target.uhd = Utils.findRequiredViewAsType(source, R.id.pdp_4k, "field 'uhd'", AppCompatTextView.class);
    target.hdr = Utils.findRequiredViewAsType(source, R.id.pdp_hdr, "field 'hdr'", AppCompatTextView.class);
    // DownloadButtonView, GetMovieView and CropImageView are custom view classes, so the layout
    // must use those exact classes at these ids.
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.pdp_download_button, "field 'downloadButton'", DownloadButtonView.class);
    target.mainActionInfo = Utils.findRequiredViewAsType(source, R.id.pdp_main_action_info, "field 'mainActionInfo'", AppCompatTextView.class);
    target.getMovie = Utils.findRequiredViewAsType(source, R.id.pdp_get_movie, "field 'getMovie'", GetMovieView.class);
    target.scenePoints = Utils.findRequiredViewAsType(source, R.id.pdp_scene_points_could_earn_prompt, "field 'scenePoints'", AppCompatTextView.class);
    target.descriptionPlaceholder = Utils.findRequiredViewAsType(source, R.id.pdp_description_placeholder, "field 'descriptionPlaceholder'", LinearLayout.class);
    // DescriptionView is taken from this package, not from the shared views package.
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.pdp_description_view, "field 'descriptionView'", DescriptionView.class);
    target.pinRestrictionInfo = Utils.findRequiredViewAsType(source, R.id.pdp_pin_restriction_info, "field 'pinRestrictionInfo'", LinearLayout.class);
    target.pinRestrictionMessaging = Utils.findRequiredViewAsType(source, R.id.pdp_pin_restriction_messaging, "field 'pinRestrictionMessaging'", AppCompatTextView.class);
    target.hdDisclaimer = Utils.findRequiredViewAsType(source, R.id.pdp_hd_disclaimer, "field 'hdDisclaimer'", AppCompatTextView.class);
    target.learnMore = Utils.findRequiredViewAsType(source, R.id.pdp_learn_more, "field 'learnMore'", AppCompatTextView.class);
    // The read more link is bound from an id named under the description view, but it is stored as
    // a plain field on the activity.
    target.readMore = Utils.findRequiredViewAsType(source, R.id.pdp_description_view_read_more, "field 'readMore'", AppCompatTextView.class);
    target.detailsGroup = Utils.findRequiredViewAsType(source, R.id.pdp_details_group, "field 'detailsGroup'", LinearLayout.class);
    target.directorTitle = Utils.findRequiredViewAsType(source, R.id.pdp_director_title, "field 'directorTitle'", AppCompatTextView.class);
    target.directorText = Utils.findRequiredViewAsType(source, R.id.pdp_director_content, "field 'directorText'", AppCompatTextView.class);
    target.castTitle = Utils.findRequiredViewAsType(source, R.id.pdp_cast_title, "field 'castTitle'", AppCompatTextView.class);
    target.castText = Utils.findRequiredViewAsType(source, R.id.pdp_cast_content, "field 'castText'", AppCompatTextView.class);
    target.runtimeTitle = Utils.findRequiredViewAsType(source, R.id.pdp_runtime_title, "field 'runtimeTitle'", AppCompatTextView.class);
    target.runtimeText = Utils.findRequiredViewAsType(source, R.id.pdp_runtime_content, "field 'runtimeText'", AppCompatTextView.class);
    target.genresTitle = Utils.findRequiredViewAsType(source, R.id.pdp_genres_title, "field 'genresTitle'", AppCompatTextView.class);
    target.genresText = Utils.findRequiredViewAsType(source, R.id.pdp_genres_content, "field 'genresText'", AppCompatTextView.class);
    target.relatedTitlesText = Utils.findRequiredViewAsType(source, R.id.pdp_related_titles_text, "field 'relatedTitlesText'", AppCompatTextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are set elsewhere.
    target.relatedTitles = Utils.findRequiredViewAsType(source, R.id.pdp_related_titles, "field 'relatedTitles'", RecyclerView.class);
    target.metaInfo = Utils.findRequiredViewAsType(source, R.id.pdp_meta_info, "field 'metaInfo'", LinearLayoutCompat.class);
    target.metaInfoPlaceholder = Utils.findRequiredViewAsType(source, R.id.pdp_meta_info_placeholder, "field 'metaInfoPlaceholder'", AppCompatImageView.class);
  }

  /**
   * Releases every view reference so the activity no longer holds views after its layout goes
   * away.
   */
  @Override
  public void unbind() {
    PDPActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that may have been set
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null.
    target.root = null;
    target.background = null;
    target.back = null;
    target.titleView = null;
    target.mainActionsWrapper = null;
    target.mainAction = null;
    target.boxArtView = null;
    target.mainActionButton = null;
    target.mainActionTitlePlaceholder = null;
    target.mainActionTitle = null;
    target.secondaryAction = null;
    target.secondaryActionImage = null;
    target.secondaryActionTitle = null;
    target.hd = null;
    target.score = null;
    target.rating = null;
    target.releaseYear = null;
    target.cc = null;
    target.uhd = null;
    target.hdr = null;
    target.downloadButton = null;
    target.mainActionInfo = null;
    target.getMovie = null;
    target.scenePoints = null;
    target.descriptionPlaceholder = null;
    target.descriptionView = null;
    target.pinRestrictionInfo = null;
    target.pinRestrictionMessaging = null;
    target.hdDisclaimer = null;
    target.learnMore = null;
    target.readMore = null;
    target.detailsGroup = null;
    target.directorTitle = null;
    target.directorText = null;
    target.castTitle = null;
    target.castText = null;
    target.runtimeTitle = null;
    target.runtimeText = null;
    target.genresTitle = null;
    target.genresText = null;
    target.relatedTitlesText = null;
    target.relatedTitles = null;
    target.metaInfo = null;
    target.metaInfoPlaceholder = null;
  }
}
