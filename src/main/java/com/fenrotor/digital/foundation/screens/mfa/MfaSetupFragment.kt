/*
 * Shows the MFA setup screen, sends the user's choice to the presenter and carries out the
 * presenter's replies through the MfaSetupView callbacks. onAttach keeps the host as a Foundation
 * callback, and onCreate injects the presenter, spinner and dialog helper. onViewCreated wires the
 * buttons, then calls presenter.onLoad with the skipsRemaining navigation argument. The spinner
 * shown on skip is hidden again only by exitMfaSetup or skipMfaFailure.
 */
package com.fenrotor.digital.foundation.screens.mfa

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.application.ComponentLocator
import com.fenrotor.digital.foundation.application.FragmentModule
import com.fenrotor.digital.foundation.application.ViewModule
import com.fenrotor.digital.foundation.screens.spinner.Spinner
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.digital.foundation.util.Foundation
import javax.inject.Inject

class MfaSetupFragment : Fragment(R.layout.mfa_setup), MfaSetupView {

    companion object {
        @JvmField
        val SKIPS_REMAINING = "skipsRemaining"
    }

    private lateinit var callback: Foundation

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var presenter: MfaSetupPresenter

    @Inject
    lateinit var spinner: Spinner

    private val args: MfaSetupFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Foundation; otherwise this cast throws at attach time.
        this.callback = context as Foundation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment subcomponent is built only when the activity and its application are
        // non-null; the view subcomponent below is injected either way.
        activity?.application?.let {
            ComponentLocator.foundationComponent.fragmentSubcomponent(FragmentModule(this, it))
                .inject(this)
        }
        ComponentLocator.foundationComponent.viewSubcomponent(
            ViewModule(this)
        ).inject(this)

        // Without this, onCreateOptionsMenu is not called and the close item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_navigation_mfa_setup_to_navigation_mfa_challenge)
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.set_up_now)
            .setOnClickListener {
                presenter.startMfaEnroll()
            }
        requireView().findViewById<AppCompatTextView>(R.id.skip_this_time).setOnClickListener {
            // The root view must be a ViewGroup, or this cast throws.
            spinner.show(view as ViewGroup)
            presenter.skipMfaEnroll()
        }

        // Up and home are hidden, so the screen is left only by back, close, skip or set-up.
        val actionbar = (activity as AppCompatActivity).supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(false)
        val actionbar1 = (activity as AppCompatActivity).supportActionBar
        actionbar1?.setDisplayShowHomeEnabled(false)

        // Runs after the listeners and views exist, because the presenter may call
        // hideSkipsRemaining, which uses requireView.
        presenter.onLoad(args.skipsRemaining)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true to consume the close item; other items fall through to the superclass.
        return if (item.itemId == R.id.login_close_button) {
            view?.findNavController()?.navigate(R.id.navigation_login)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.close, menu)
    }

    /**
     * requireView throws if this is called while the fragment has no view.
     */
    override fun hideSkipsRemaining() {
        requireView().findViewById<AppCompatTextView>(R.id.skip_this_time).visibility = View.GONE
    }

    override fun setupMfaEnroll() {
      // With no view this safe call does nothing, unlike the requireView-based callbacks.
      view?.findNavController()?.navigate(R.id.action_mfa_phone_verification)
    }

    override fun exitMfaSetup() {
        // Hides the spinner first, then hands navigation to the host activity.
        spinner.hide()
        callback.navigateBackToLogin()
    }

    override fun skipMfaFailure(errorMessage: String) {
        // After a failed skip the skip link is hidden, leaving only set-up, and the message shows
        // as a long toast.
        requireView().findViewById<AppCompatTextView>(R.id.skip_this_time).visibility = View.GONE
        spinner.hide()
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

}
