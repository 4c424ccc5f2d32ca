package com.fenrotor.digital.foundation.screens

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment shown as a full screen.
 */
open class BaseDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
