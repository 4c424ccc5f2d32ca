/*
 * Attaches a GenresFragment's view fields to the views of its inflated layout and detaches them
 * again. The constructor looks up each view by resource id under source and assigns it to the
 * matching field, and unbind sets every field back to null. The constructor runs once per layout,
 * and unbind may run only once after it, since a second call throws.
 */
package com.fenrotor.store.android.screens.genres;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrotor.store.android.R;
import com.fenrotor.store.shared.screens.genres.GenreResultsContainer;
import com.fenrotor.store.shared.views.CropImageView;

public class GenresFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private GenresFragment target;

    public GenresFragment_ViewBinding(GenresFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name appears in that error message.
        target.onlineView = Utils.findRequiredViewAsType(source, R.id.genres_online_view, "field 'onlineView'", ConstraintLayout.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.genres_background, "field 'background'", CropImageView.class);
        target.fteText = Utils.findRequiredViewAsType(source, R.id.select_genre_fte_text, "field 'fteText'", AppCompatTextView.class);
        target.fteRecycler = Utils.findRequiredViewAsType(source, R.id.select_genre_fte_recycler, "field 'fteRecycler'", RecyclerView.class);
        target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.genre_results_container, "field 'resultsContainer'", GenreResultsContainer.class);
        // Only this view is fetched without a class check, so a View of any type under this id is
        // accepted.
        target.genresForeground = Utils.findRequiredView(source, R.id.genres_foreground, "field 'genresForeground'");
        target.cta = Utils.findRequiredViewAsType(source, R.id.genres_offline_cta, "field 'cta'", ConstraintLayout.class);
        target.ctaIcon = Utils.findRequiredViewAsType(source, R.id.cta_icon, "field 'ctaIcon'", AppCompatImageView.class);
        target.ctaTitle = Utils.findRequiredViewAsType(source, R.id.cta_title, "field 'ctaTitle'", AppCompatTextView.class);
        target.ctaDetails = Utils.findRequiredViewAsType(source, R.id.cta_details, "field 'ctaDetails'", AppCompatTextView.class);
        target.ctaButton = Utils.findRequiredViewAsType(source, R.id.cta_button, "field 'ctaButton'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        GenresFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, and the fields are then nulled through the
        // local copy.
        this.target = null;

        target.onlineView = null;
        target.background = null;
        target.fteText = null;
        target.fteRecycler = null;
        target.resultsContainer = null;
        target.genresForeground = null;
        target.cta = null;
        target.ctaIcon = null;
        target.ctaTitle = null;
        target.ctaDetails = null;
        target.ctaButton = null;
    }
}
