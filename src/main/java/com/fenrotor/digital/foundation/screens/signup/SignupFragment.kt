package com.fenrotor.digital.foundation.screens.signup

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.fenrotor.digital.foundation.R
import com.fenrotor.digital.foundation.util.DialogHelper
import javax.inject.Inject

/**
 * Base of the sign-up screens: the layout with its top bar, whose back button goes back a screen.
 */
open class SignupFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    @Inject
    lateinit var dialogHelper: DialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.top_bar_title)?.setText(R.string.sign_up_toolbar_title)
        view.findViewById<AppCompatImageButton>(R.id.top_bar_back_button)?.setOnClickListener { activity?.onBackPressed() }
    }
}
