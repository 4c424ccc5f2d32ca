/*
 * Shows the account screen and serves as the view for AccountPresenter. The presenter pushes user
 * details, balance and login state through the AccountView callbacks. The fragment then toggles
 * its logged-in and logged-out sections, loads images, and sends taps back to the presenter or to
 * other screens. Dependencies are injected in onAttach; views are bound and listeners wired in
 * onCreateView, and only then is the presenter set up. onResume asks the presenter to refresh and
 * onDestroyView tears it down. The forceRefresh flag links deepLinkToStoreWeb to the next
 * onResume, so the refresh after returning from the web account page is requested as forced.
 */
package com.fenrotor.store.android.screens.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.models.domain.device.DeviceInfo;
import com.fenrotor.digital.foundation.util.DialogHelper;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.navigation.ContentFragment;
import com.fenrotor.store.android.screens.settings.SettingsActivity;
import com.fenrotor.store.shared.glide.ImageLoader;
import com.fenrotor.store.shared.glide.ImageSize;
import com.fenrotor.store.shared.screens.account.AccountPresenter;
import com.fenrotor.store.shared.screens.account.AccountView;
import com.fenrotor.store.shared.views.RoundedImageView;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class AccountFragment extends ContentFragment implements AccountView {

    @BindView(R.id.account_background)
    AppCompatImageView background;

    @BindView(R.id.account_logged_in_view_section)
    ConstraintLayout loggedInView;

    @BindView(R.id.account_not_logged_in_view_section)
    ConstraintLayout notLoggedInView;

    @BindView(R.id.account_profile_image)
    RoundedImageView image;

    @BindView(R.id.account_profile_full_name)
    AppCompatTextView fullName;

    @BindView(R.id.account_profile_edit)
    AppCompatImageView edit;

    @BindView(R.id.account_profile_email)
    AppCompatTextView email;

    @BindView(R.id.account_no_scene_card)
    ConstraintLayout noSceneContainer;

    @BindView(R.id.account_scene_info)
    ConstraintLayout sceneInfoContainer;

    @BindView(R.id.account_scene_info_scene_balance)
    AppCompatTextView sceneBalance;

    @BindView(R.id.account_log_in_button)
    AppCompatButton logInButton;

    @BindView(R.id.account_sign_up)
    AppCompatTextView signUpButton;

    @BindView(R.id.account_not_logged_in_version)
    AppCompatTextView notLoggedInVersion;

    /**
     * These two rows are looked up by hand in setupButtons rather than bound, and updateLoginViews
     * uses them. onCreateView must therefore have run before any login status update arrives.
     */
    private ConstraintLayout settingsButton;
    private ConstraintLayout logOutButton;

    @Inject
    AccountPresenter accountPresenter;

    @Inject
    ImageLoader imageLoader;

    @Inject
    DialogHelper dialogHelper;

    @Inject
    DeviceInfo deviceInfo;

    /**
     * Set only when the web account page is launched. The next onResume passes it once and clears
     * it, so every other resume passes false.
     */
    private boolean forceRefresh;

    @Override
    public int getTitleId() {
        return R.string.account;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach. If getActivity() returns null, injection is
        // skipped and every @Inject field stays null.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());

        if (activity != null) {
            MobileApplication application = (MobileApplication) activity.getApplication();
            application.getControllerSubcomponent(activity, this).inject(this);
        }

        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding has to come before setupButtons and the listener wiring below, because both use
        // bound fields such as logInButton and signUpButton.
        ButterKnife.bind(this, view);

        //SETUP BUTTONS
        setupButtons(view);

        //SETUP
        view.findViewById(R.id.account_add_scene_card).setOnClickListener((view1) -> addScenePressed());
        view.findViewById(R.id.account_profile_edit).setOnClickListener((view1) -> editProfilePressed());
        // true opens the sheet with login options and false with sign-up options. The same flag
        // picks the fragment tag, "LoginOptions" or "SignUpOptions".
        logInButton.setOnClickListener(v -> launchSignInSignUpOption(true));
        signUpButton.setOnClickListener(v -> launchSignInSignUpOption(false));
        triggerPageViewAnalytics(getString(R.string.analytics_account_page_name));
        // Fills the device_info format string with four arguments in order: the version text, the
        // OS release, the device model and a fixed number.
        notLoggedInVersion.setText(String.format(getString(R.string.device_info), "4.3.1", Build.VERSION.RELEASE, Build.MODEL, 1030000087));

        //SETUP PRESENTER
        accountPresenter.setup();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the flag and then resets it, so one launch of the web page leads to at most one
        // forced refresh.
        accountPresenter.refreshAccountInfo(forceRefresh);
        forceRefresh = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setup in onCreateView. A recreated view calls setup again, so each view
        // lifetime gets one setup and one teardown.
        accountPresenter.teardown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //CHECK IF SESSION STILL ACTIVE
        if (accountPresenter != null && isVisibleToUser && isResumed()) {
            accountPresenter.checkSessionStillActive();
        }
    }

    @Override
    public void userInfoUpdated(String firstName, String lastName, String email, String profilePicURL) {
        //SET USER AVATAR IMAGE
        if (profilePicURL.isEmpty()) this.image.setImageResource(R.drawable.ic_account_default);
        else imageLoader.loadInto(this.image, profilePicURL, ImageSize.PROFILE_IMAGE);

        //SET NAME
        this.fullName.setText(getString(R.string.full_name, firstName, lastName));

        //SET EMAIL
        this.email.setText(email);

        //TRIGGER IDENTITY MAP
        triggerAddIdentityMap();
    }

    @Override
    public void sceneInfoUpdated(boolean hasValidSceneCardLinked, int sceneBalance) {
        // Grouping uses the default locale's symbols: with comma grouping, 1234567 shows as
        // 1,234,567 and 0 shows as 0. A negative balance gets a leading minus.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        this.sceneBalance.setText(formatter.format(sceneBalance));
        // The two containers are always in opposite states. A valid card shows the balance and
        // hides the add-card prompt, and no card does the reverse. The balance text is set even
        // while hidden.
        this.noSceneContainer.setVisibility(hasValidSceneCardLinked ? View.GONE : View.VISIBLE);
        this.sceneInfoContainer.setVisibility(hasValidSceneCardLinked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loginStatusUpdated(boolean isLoggedIn) {
        updateLoginViews(isLoggedIn);
    }

    @Override
    public void deepLinkToStoreWeb(String ccToken, String redirectUrl) {
        // The token and redirect URL go in under the two keys AccountManagementActivity reads in
        // its onCreate.
        Intent launchStoreWebView = new Intent(getContext(), AccountManagementActivity.class);
        launchStoreWebView.putExtra(AccountManagementActivity.TOKEN, ccToken);
        launchStoreWebView.putExtra(AccountManagementActivity.REDIRECT_URL, redirectUrl);
        startActivity(launchStoreWebView);
        // Set after startActivity so that the onResume on returning here asks for a forced
        // refresh.
        forceRefresh = true;
    }

    /**
     * Shows a two-button dialog in which only the positive button logs out and cancel does
     * nothing. Without a context, no dialog is shown.
     */
    void confirmLogout() {
        Context context = getContext();

        if (context != null) {
            DialogHelper.ButtonConfig logoutButton = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.logout, (dialog, which) -> {
                logout();
            });
            DialogHelper.ButtonConfig cancelButton = new DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.cancel, (dialog, which) -> {
                //DO NOTHING
            });
            dialogHelper.display(context, R.string.logout, R.string.confirm_logout, new DialogHelper.ButtonConfig[]{logoutButton, cancelButton});
        }
    }

    /**
     * The identity map is removed before the presenter is asked to log out.
     */
    void logout() {
        triggerRemoveIdentityMap();
        accountPresenter.logout();
    }

    private void launchSignInSignUpOption(Boolean isLoginOption) {
        SignInSignUpBottomSheetFragment signInSignUpSheet = new SignInSignUpBottomSheetFragment(isLoginOption);
        signInSignUpSheet.show(getChildFragmentManager(), isLoginOption ? "LoginOptions" : "SignUpOptions");
    }

    /**
     * The settings, help and logout rows share one row layout with title and subtitle children.
     * Each setup method fills the row found by its own id.
     */
    private void setupButtons(@NonNull View view) {
        setupSettingsButton(view);
        setupHelpButton(view);
        setupLogInOutButton(view);
    }

    private void setupSettingsButton(@NonNull View view) {
        settingsButton = view.findViewById(R.id.account_button_settings);
        AppCompatTextView title = settingsButton.findViewById(R.id.account_button_title);
        AppCompatTextView subtitle = settingsButton.findViewById(R.id.account_button_subtitle);
        title.setText(R.string.app_settings_cap);
        subtitle.setText(R.string.stream_and_download_options);
        // Only the settings row makes its subtitle visible; the help and logout rows show a title
        // alone.
        subtitle.setVisibility(View.VISIBLE);
        settingsButton.setOnClickListener((view1) -> openSettings());
    }

    private void setupHelpButton(@NonNull View view) {
        ConstraintLayout helpButton = view.findViewById(R.id.account_button_help);
        AppCompatTextView title = helpButton.findViewById(R.id.account_button_title);
        title.setText(R.string.help_cap);
        helpButton.setOnClickListener((view1) -> openHelp());
    }

    private void setupLogInOutButton(@NonNull View view) {
        logOutButton = view.findViewById(R.id.account_button_logout);
        AppCompatTextView title = logOutButton.findViewById(R.id.account_button_title);
        title.setText(getString(R.string.logout_caps));
        logOutButton.setOnClickListener((view1) -> confirmLogout());
    }

    private void openSettings() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    private void openHelp() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Opens the help page URL from resources in whichever app handles ACTION_VIEW.
        browserIntent.setData(Uri.parse(getString(R.string.get_movies_help_page_url)));
        startActivity(browserIntent);
    }

    /**
     * Logged in, the profile section and the settings and logout rows show. Logged out, only the
     * not-logged-in section shows; the help row is visible in both states.
     */
    private void updateLoginViews(boolean isLoggedIn) {
        loggedInView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        settingsButton.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        logOutButton.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        notLoggedInView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);

        //REFRESH BACKGROUND IMAGE
        if (!deviceInfo.isLowMemoryClass()) {
            //LOAD IMAGE
            imageLoader.loadFromResource(
                    background,
                    isLoggedIn ? R.drawable.defaultbackground_m_30 : R.drawable.account_not_logged_in_background);

            //SET IMAGE OPACITY
            background.setAlpha(isLoggedIn ? 0.5f : 1f);
        }
    }

    private void addScenePressed() {
        // Navigation is left to the presenter, and the page view for the target page is then
        // recorded.
        accountPresenter.showAddSceneCardPage();
        triggerPageViewAnalytics(getString(R.string.analytics_account_scene_edit_page_name));
    }

    private void editProfilePressed() {
        accountPresenter.showProfileEditPage();
        triggerPageViewAnalytics(getString(R.string.analytics_account_profile_edit_page_name));
    }
}
