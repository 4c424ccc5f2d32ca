package com.fenrotor.store.android.screens.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign up by email, from the Account tab's "Sign up". */
@RunWith(StoreTestRunner.class)
public class SignUpTest {

    static String error(SignupActivity signup, int layout) {
        CharSequence error = ((TextInputLayout) signup.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }

    /** Fills the name step, then the email step (newsletter box ticked); returns on the password step. */
    static void nameAndEmail(SignupActivity signup, String email) {
        ((EditText) signup.findViewById(R.id.edit_first_name)).setText("Nora");
        ((EditText) signup.findViewById(R.id.edit_last_name)).setText("Newcomer");
        signup.findViewById(R.id.btn_next).performClick();
        StoreTestRunner.waitUntil("the email step", () -> signup.findViewById(R.id.edit_email) != null);
        ((EditText) signup.findViewById(R.id.edit_email)).setText(email);
        ((CheckBox) signup.findViewById(R.id.get_emails_checkbox)).setChecked(true);
        signup.findViewById(R.id.btn_next).performClick();
        StoreTestRunner.waitUntil("the password step", () -> signup.findViewById(R.id.input_edit_password) != null);
    }

    static boolean checked(SignupActivity signup, int rule) {
        return ((TextView) signup.findViewById(rule)).getCompoundDrawables()[0] != null;
    }

    @Test
    public void emailSignUpEndsSignedIn() throws Exception {
        MainActivity main = SignInTest.openSheet(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.cineplex_main_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, next).setup().get();
        nameAndEmail(signup, "nora@moviehouse.example");

        // the terms come from the server's user agreement
        signup.findViewById(R.id.btn_terms_and_conditions).performClick();
        StoreTestRunner.waitUntil("the terms", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_terms) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_terms)).length() > 0);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.top_bar_back_button).performClick();

        ((EditText) signup.findViewById(R.id.input_edit_password)).setText("Popcorn-456");
        signup.findViewById(R.id.button_finish_sign_up).performClick();
        StoreTestRunner.waitUntil("the verify-email page", () -> ShadowDialog.getLatestDialog() != terms);
        AlertDialog verify = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(signup.getString(R.string.sign_up_verify_email_body, "nora@moviehouse.example"),
                ((TextView) verify.findViewById(android.R.id.message)).getText().toString());
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StoreTestRunner.waitUntil("the sign-up finishes", signup::isFinishing);

        next = shadowOf(signup).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StoreTestRunner.waitUntil("the new account signs in", login::isFinishing);
        assertEquals(login.getString(R.string.login_succeeded), ShadowToast.getTextOfLatestToast());
        TextView profileEmail = main.findViewById(R.id.account_profile_email);
        StoreTestRunner.waitUntil("the account tab shows the new profile", () -> profileEmail.isShown()
                && "nora@moviehouse.example".contentEquals(profileEmail.getText()));
    }

    @Test
    public void namesEmailAndPasswordRulesThenAnEmailAlreadyUsed() throws Exception {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        signup.findViewById(R.id.btn_next).performClick();
        assertEquals(signup.getString(R.string.sign_up_error_please_enter_first_name), error(signup, R.id.layout_first_name));
        assertEquals(signup.getString(R.string.sign_up_error_please_enter_last_name), error(signup, R.id.layout_last_name));
        ((EditText) signup.findViewById(R.id.edit_first_name)).setText("Nora");
        ((EditText) signup.findViewById(R.id.edit_last_name)).setText("Newcomer");
        signup.findViewById(R.id.btn_next).performClick();
        StoreTestRunner.waitUntil("the email step", () -> signup.findViewById(R.id.edit_email) != null);
        ((EditText) signup.findViewById(R.id.edit_email)).setText("viewer.moviehouse.example");
        signup.findViewById(R.id.btn_next).performClick();
        assertEquals(signup.getString(R.string.sign_up_error_invalid_email), error(signup, R.id.layout_email));
        ((EditText) signup.findViewById(R.id.edit_email)).setText("viewer@moviehouse.example");
        signup.findViewById(R.id.btn_next).performClick();
        StoreTestRunner.waitUntil("the password step", () -> signup.findViewById(R.id.input_edit_password) != null);

        // a weak password: the checklist shows which rules it meets, and the presenter refuses it
        ((EditText) signup.findViewById(R.id.input_edit_password)).setText("popcorn1");
        assertEquals(true, checked(signup, R.id.text_character_length) && checked(signup, R.id.text_lower_case_letter)
                && checked(signup, R.id.text_view_atleast_one_number));
        assertEquals(false, checked(signup, R.id.text_upper_case_letter)
                || checked(signup, R.id.text_view_atleast_one_non_alphanumeric));
        signup.findViewById(R.id.button_finish_sign_up).performClick();
        assertEquals(signup.getString(R.string.sign_up_error_password_requirements), error(signup, R.id.input_password_layout));

        // a strong one goes to the server, which already has an account with that email
        ((EditText) signup.findViewById(R.id.input_edit_password)).setText("Popcorn-456");
        assertNull(error(signup, R.id.input_password_layout));
        signup.findViewById(R.id.button_finish_sign_up).performClick();
        assertEquals(signup.getString(R.string.user_already_exist_body, "viewer@moviehouse.example"),
                SignInTest.nextDialogMessage(null));
    }

    @Test
    public void googleSignUpShowsTheTermsThenSignsUpFromTheAccountResult() throws Exception {
        MainActivity main = SignInTest.openSheet(false);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.google_button).performClick();
        StoreTestRunner.waitUntil("the terms", () -> ShadowDialog.getLatestDialog() != sheet
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_terms)).length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_agree).performClick();

        ShadowActivity.IntentForResult google = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(google.intent, Activity.RESULT_OK,
                SignInTest.googleResult("google-nora-7", "nora@gmail.example", "Nora", "Newcomer"));
        StoreTestRunner.waitUntil("the account-created toast", () -> main.getString(R.string.account_created)
                .equals(ShadowToast.getTextOfLatestToast()));
        TextView profileEmail = main.findViewById(R.id.account_profile_email);
        StoreTestRunner.waitUntil("the account tab shows the new profile", () -> profileEmail.isShown()
                && "nora@gmail.example".contentEquals(profileEmail.getText()));
    }
}
