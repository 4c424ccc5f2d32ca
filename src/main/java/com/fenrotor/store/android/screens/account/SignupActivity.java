package com.fenrotor.store.android.screens.account;

import android.os.Bundle;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.ToolbarActivity;

/**
 * Hosts the sign-up steps of R.navigation.signup_navigation: name, email, password, then the
 * verify-email dialog.
 */
public class SignupActivity extends ToolbarActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lockOrientation();
    setContentView(R.layout.activity_signup);
  }
}
