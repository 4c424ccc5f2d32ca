/*
 * Hosts the MFA navigation graph, choosing enrollment or challenge by whether the launch intent
 * carries SKIPS_REMAINING, then reports the result to LoginActivity through local broadcasts
 * before closing. Through the Foundation interface, the fragments call navigateBackToLogin after
 * successful verification and mfaExitAndLogout to abandon sign-in.
 */
package com.fenrotor.store.android.screens.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fenrotor.digital.foundation.screens.mfa.MfaContactVerificationChallengeFragment;
import com.fenrotor.digital.foundation.screens.mfa.MfaSetupFragment;
import com.fenrotor.digital.foundation.util.Foundation;
import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.ToolbarActivity;

public class MfaActivity extends ToolbarActivity implements Foundation {

  private Toolbar toolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lockOrientation();
    setContentView(R.layout.activity_mfa);

    toolbar = findViewById(R.id.mfa_toolbar);
    setSupportActionBar(toolbar);

    NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);

    Bundle bundle = new Bundle();

    // Example: launchMfaEnrollment(2) sets SKIPS_REMAINING to 2, so the bundle gets 2 and
    // mfa_navigation starts; the default 0 is never used because the extra is known to be present.
    if(getIntent().hasExtra(MfaSetupFragment.SKIPS_REMAINING))
    {
      bundle.putInt(MfaSetupFragment.SKIPS_REMAINING, getIntent().getIntExtra(MfaSetupFragment.SKIPS_REMAINING, 0));
      controller.setGraph(R.navigation.mfa_navigation, bundle);
    }
    else
    {
      // Any intent without SKIPS_REMAINING lands here, even one that has no contact number, in
      // which case a null value is passed on.
      bundle.putString(MfaContactVerificationChallengeFragment.MFA_CONTACT_NUMBER,
          getIntent().getStringExtra(MfaContactVerificationChallengeFragment.MFA_CONTACT_NUMBER));
      controller.setGraph(R.navigation.mfa_challenge_navigation, bundle);
    }
  }

  @Override
  public void navigateBackToLogin() {
    // LoginActivity's receiver for this action shows its spinner and resumes the presenter's
    // login.
    Intent intent = new Intent("mfaActivity-login");
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    finish();
  }

  @Override
  public void mfaExitAndLogout() {
    // LoginActivity's receiver for this action logs out through its presenter and closes too, so
    // the user returns past the login screen.
    Intent intent = new Intent("mfaActivity-logout");
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    finish();
  }
}
