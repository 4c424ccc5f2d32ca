/*
 * Shows a multi-factor challenge screen that the user can't leave with the system back action. Its
 * only exits are continuing setup, which goes through the injected presenter and ends in
 * continueSetUp popping the screen off the navigation stack, or exiting and logging out through
 * the host activity. Dependencies are injected in onCreate, so they are ready before onViewCreated
 * wires the buttons.
 */
package com.fenrotor.digital.foundation.screens.mfa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.application.ViewModule
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.digital.foundation.util.Foundation
import javax.inject.Inject

class MfaChallengeFragment : Fragment(R.layout.fragment_mfa_challenge), MfaChallengeView {
    private lateinit var callback: Foundation

    @Inject
    lateinit var presenter: MfaChallengePresenter

    @Inject
    lateinit var spinner: Spinner

    @Inject
    lateinit var dialogHelper: DialogHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement Foundation; otherwise this cast throws as soon as the
        // fragment is attached.
        callback = context as Foundation
    }

    /** Lifecycle Methods  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped injection runs only when an activity and its application exist; without
        // them, the fields it would set stay uninitialised.
        activity?.application?.let { app ->
            ComponentLocator.getFoundationComponent().fragmentSubcomponent(
                FragmentModule(this, app)
            ).inject(
                this
            )
        }

        // Runs on every create, even without an activity, injecting again through the view
        // subcomponent built with ViewModule(this).
        ComponentLocator.getFoundationComponent().viewSubcomponent(ViewModule(this)).inject(this)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation is swallowed on this screen
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })

        requireView().findViewById<AppCompatButton>(R.id.continue_set_up)
            .setOnClickListener { presenter.continueSetUp() }

        requireView().findViewById<AppCompatButton>(R.id.exit_log_out)
            .setOnClickListener { callback.mfaExitAndLogout() }
    }

    /**
     * Popping the back stack is the only navigation this screen does itself; the logout path is
     * left to the host.
     */
    override fun continueSetUp() {
        val navController = findNavController()
        navController.popBackStack()
    }
}
