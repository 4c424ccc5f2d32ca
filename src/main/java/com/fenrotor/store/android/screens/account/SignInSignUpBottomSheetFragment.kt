package com.fenrotor.store.android.screens.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrotor.store.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The log-in / sign-up sheet: page 0 holds the log-in options, page 1 the sign-up options; each
 * page's switch link turns to the other page.
 */
class SignInSignUpBottomSheetFragment() : BottomSheetDialogFragment() {

    constructor(isLogin: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isLogin", isLogin) }
    }

    private val isLogin get() = requireArguments().getBoolean("isLogin")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in_sign_up_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            setPagerFragment(if (isLogin) 0 else 1)
        }
    }

    fun setPagerFragment(position: Int) {
        childFragmentManager.beginTransaction()
            .replace(R.id.sign_in_sign_up_page, SignInSignUpOptionsFragment.newInstance(position == 0))
            .commit()
    }
}
