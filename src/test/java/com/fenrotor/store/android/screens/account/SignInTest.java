package com.fenrotor.store.android.screens.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.fenrotor.stubs.backend.BackendServer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sign in from the Account tab's "Log in". */
@RunWith(StoreTestRunner.class)
public class SignInTest {

    static ActivityController<MainActivity> mainController;
    static MainActivity main;
    static LoginActivity login;

    /** From the launcher: Account tab, "Log in", the sheet's main button; returns the LoginActivity it starts. */
    static LoginActivity openLogin() throws Exception {
        openSheet(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.cineplex_main_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return SignInTest.login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** From the launcher: the Account tab's "Log in" (or "Sign up"); returns the main activity under the sheet. */
    static MainActivity openSheet(boolean logIn) throws Exception {
        main = (mainController = StoreTestRunner.<MainActivity>launchLauncherActivity()).get();
        ViewPager pager = main.findViewById(R.id.navigation_view_pager);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        StoreTestRunner.waitUntil("the account tab", () -> pager.getCurrentItem() == 3);
        main.findViewById(logIn ? R.id.account_log_in_button : R.id.account_sign_up).performClick();
        StoreTestRunner.waitUntil("the sheet's main button", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cineplex_main_button) != null);
        return main;
    }

    @Test
    public void theSheetKeepsItsPageWhenTheScreenIsRecreated() throws Exception {
        openSheet(true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        mainController.recreate();
        StoreTestRunner.waitUntil("the log-in page again", () -> ShadowDialog.getLatestDialog() != sheet
                && ShadowDialog.getLatestDialog().findViewById(R.id.cineplex_main_button) != null);
        assertEquals(main.getString(R.string.login_with_cineplex), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.cineplex_main_button)).getText().toString());
    }

    @Test
    public void wrongThenRightPasswordSignsIn() throws Exception {
        LoginActivity login = openLogin();
        TextInputLayout passwordLayout = login.findViewById(R.id.login_password_layout);
        ((EditText) login.findViewById(R.id.login_email_field)).setText("viewer@moviehouse.example");
        ((EditText) login.findViewById(R.id.login_password_field)).setText("wrong-password");
        login.findViewById(R.id.login_button).performClick();
        StoreTestRunner.waitUntil("the wrong password is flagged", () -> passwordLayout.getError() != null);
        assertEquals(login.getString(R.string.incorrect_email_or_password), passwordLayout.getError().toString());

        ((EditText) login.findViewById(R.id.login_password_field)).setText("Popcorn-123");
        login.findViewById(R.id.login_button).performClick();
        StoreTestRunner.waitUntil("the login finishes", login::isFinishing);
        assertEquals(login.getString(R.string.login_succeeded), ShadowToast.getTextOfLatestToast());
        TextView profileEmail = main.findViewById(R.id.account_profile_email);
        StoreTestRunner.waitUntil("the account tab shows the profile", () -> profileEmail.isShown()
                && "viewer@moviehouse.example".contentEquals(profileEmail.getText()));
        waitForTheSavedUserToBeACineClubMember();
    }

    /** The latest dialog's message, once a dialog other than {@code before} shows. */
    static String nextDialogMessage(Dialog before) {
        StoreTestRunner.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void malformedInputLockedAccountAndForgotPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout emailLayout = login.findViewById(R.id.login_email_layout);
        TextInputLayout passwordLayout = login.findViewById(R.id.login_password_layout);
        EditText email = login.findViewById(R.id.login_email_field);
        EditText password = login.findViewById(R.id.login_password_field);
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.empty_email_field), emailLayout.getError().toString());
        email.setText("viewer.moviehouse.example");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.invalid_email), emailLayout.getError().toString());
        email.setText("locked@moviehouse.example");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.empty_password_field), passwordLayout.getError().toString());
        password.setText("Popcorn-123");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.locked_error_message), nextDialogMessage(null));
        Dialog locked = ShadowDialog.getLatestDialog();
        // an account whose other device fills its limit: the device-limit dialog
        email.setText("full@moviehouse.example");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.device_limit_error_message), nextDialogMessage(locked));

        // forgot password: an unknown email gets the server's answer, a known one the email-sent message
        for (String address : new String[] {"nobody@moviehouse.example", "viewer@moviehouse.example"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            email.setText(address);
            login.findViewById(R.id.login_forgot_pass_button).performClick();
            AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(address, ((EditText) form.findViewById(R.id.reset_password_email)).getText().toString());
            form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(address.startsWith("nobody") ? "No account uses that email address."
                    : login.getString(R.string.reset_password_successful_message), nextDialogMessage(form));
        }

        // no connection to the server: the network error
        Dialog before = ShadowDialog.getLatestDialog();
        BackendServer.stop();
        email.setText("viewer@moviehouse.example");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Not Connected", nextDialogMessage(before));
    }

    /** Signs in from the start with an MFA account; returns the MfaActivity the login opens. */
    static MfaActivity signInToMfa(String email) throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_field)).setText("Popcorn-123");
        login.findViewById(R.id.login_button).performClick();
        StoreTestRunner.waitUntil("the MFA screen starts", () -> shadowOf(StoreTestRunner.application()).peekNextStartedActivity() != null);
        Intent next = shadowOf(StoreTestRunner.application()).getNextStartedActivity();
        assertEquals(MfaActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MfaActivity.class, next).setup().get();
    }

    /** On the code screen: a wrong code shows the server's error, the right one finishes MFA and the login. */
    static void verifyCode(MfaActivity mfa) {
        StoreTestRunner.waitUntil("the code screen", () -> mfa.findViewById(R.id.verification_code_entered) != null);
        String code = BackendServer.lastMfaCode();
        EditText field = mfa.findViewById(R.id.verification_code_entered);
        TextView error = mfa.findViewById(R.id.verification_code_error);
        field.setText(code.equals("123456") ? "654321" : "123456");
        mfa.findViewById(R.id.verify_btn).performClick();
        StoreTestRunner.waitUntil("the wrong code is flagged", error::isShown);
        assertEquals("That code is not correct.", error.getText().toString());
        field.setText(code);
        mfa.findViewById(R.id.verify_btn).performClick();
        StoreTestRunner.waitUntil("MFA finishes", mfa::isFinishing);
        StoreTestRunner.waitUntil("the login finishes", () -> login.isFinishing());
        assertEquals(mfa.getString(R.string.login_succeeded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mfaEnrolmentSendsACodeToTheNewNumber() throws Exception {
        MfaActivity mfa = signInToMfa("enrol@moviehouse.example");
        mfa.findViewById(R.id.set_up_now).performClick();
        StoreTestRunner.waitUntil("the number screen", () -> mfa.findViewById(R.id.first_time_phone_no) != null);
        EditText number = mfa.findViewById(R.id.first_time_phone_no);
        number.setText("4165550199");
        assertEquals("(416) 555-0199", number.getText().toString());
        mfa.findViewById(R.id.btn_text_me).performClick();
        verifyCode(mfa);
    }

    @Test
    public void mfaEnrolmentCanBeSkippedWhileSkipsRemain() throws Exception {
        MfaActivity mfa = signInToMfa("enrol@moviehouse.example");
        mfa.findViewById(R.id.skip_this_time).performClick();
        StoreTestRunner.waitUntil("the login finishes", () -> mfa.isFinishing() && login.isFinishing());
        assertEquals(mfa.getString(R.string.login_succeeded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mfaChallengeSendsACodeToTheAccountsNumber() throws Exception {
        MfaActivity mfa = signInToMfa("mfa@moviehouse.example");
        StoreTestRunner.waitUntil("the challenge screen", () -> mfa.findViewById(R.id.challenge_btn_call_me) != null);
        assertEquals("4165550123", ((TextView) mfa.findViewById(R.id.enrolled_phone_no)).getText().toString());
        mfa.findViewById(R.id.challenge_btn_call_me).performClick();
        verifyCode(mfa);
    }

    @Test
    public void mfaChallengeShowsWhyNoCodeWasSent() throws Exception {
        MfaActivity mfa = signInToMfa("mfa@moviehouse.example");
        StoreTestRunner.waitUntil("the challenge screen", () -> mfa.findViewById(R.id.challenge_btn_text_me) != null);
        Fragment challenge = mfa.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        StoreTestRunner.waitUntil("the account's number is looked up",
                () -> !"".equals(ReflectionHelpers.getField(challenge, "mfaContactNumber")));
        Dialog before = ShadowDialog.getLatestDialog();
        BackendServer.stop();
        mfa.findViewById(R.id.challenge_btn_text_me).performClick();
        assertEquals("Not Connected", nextDialogMessage(before));
    }

    /** The result Google's sign-in screen hands back for an account (that screen can't exist here). */
    static Intent googleResult(String id, String email, String givenName, String familyName) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "id-token", email, givenName + " " + familyName,
                givenName, familyName, null, Long.MAX_VALUE / 2000, "obfuscated-" + id, new HashSet<>());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    @Test
    public void googleSignInFromTheAccountResult() throws Exception {
        MainActivity main = openSheet(true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // an account no store account is linked to gets the server's answer; the viewer's Google account signs in
        for (String id : new String[] {"google-nobody-9", "google-viewer-1"}) {
            sheet.findViewById(R.id.google_button).performClick();
            ShadowActivity.IntentForResult google = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
            shadowOf(main).receiveResult(google.intent, Activity.RESULT_OK, googleResult(id, "g@gmail.example", "G", "User"));
        }
        assertEquals("No account is linked to this Google account.", nextDialogMessage(sheet));
        StoreTestRunner.waitUntil("the sign-in toast", () -> main.getString(R.string.login_succeeded)
                .equals(ShadowToast.getTextOfLatestToast()));
        TextView profileEmail = main.findViewById(R.id.account_profile_email);
        StoreTestRunner.waitUntil("the account tab shows the profile", () -> profileEmail.isShown()
                && "viewer@moviehouse.example".contentEquals(profileEmail.getText()));
        waitForTheSavedUserToBeACineClubMember();
    }

    /** The saved session keeps the CineClub subscription the server answers for the account. */
    private static void waitForTheSavedUserToBeACineClubMember() {
        File user = new File(StoreTestRunner.application().getFilesDir(), "models/user.json");
        StoreTestRunner.waitUntil("the saved user is a CineClub member", () -> {
            try {
                return new String(Files.readAllBytes(user.toPath()), StandardCharsets.UTF_8).contains("\"isCineClubMember\":true");
            } catch (IOException e) {
                return false;
            }
        });
    }
}
