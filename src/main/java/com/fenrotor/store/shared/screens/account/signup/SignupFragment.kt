/*
 * Hosts a signup screen whose layout comes from the constructor, adding a close menu and a back
 * button to its toolbar and titling it "Create Account". A tap on the close menu opens a confirm
 * dialog, and its negative button ends the hosting activity with result 202. Subclasses report
 * screen views and button taps through the protected analytics helpers, which build nested context
 * maps and pass them to the injected AdobeAnalytics. Both injected fields must be set before the
 * dialog or any analytics helper runs, or the lateinit access throws.
 */
package com.fenrotor.store.shared.screens.account.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fenrotor.digital.foundation.analytics.AdobeAnalytics
import com.fenrotor.digital.foundation.util.DialogHelper
import com.fenrotor.store.shared.R
import javax.inject.Inject

/**
 * resId is the layout resource inflated in onCreateView; within this class it is only read.
 */
open class SignupFragment(private var resId: Int) : Fragment() {
    companion object {
        /**
         * Result code set on the hosting activity when the user confirms leaving signup from the
         * close dialog.
         */
        const val CANCELLED_SIGNUP_CODE = 202
    }

    @Inject
    lateinit var adobeAnalytics: AdobeAnalytics

    @Inject
    lateinit var dialogHelper: DialogHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(resId, container, false)!!
        // Every menu item click, not only close, opens the dialog, and returning true marks the
        // click as handled.
        view.findViewById<Toolbar>(R.id.main_toolbar).setOnMenuItemClickListener { item ->
            displayCloseDialog()
            true
        }
        view.findViewById<AppCompatTextView>(R.id.top_bar_title).text = "Create Account"
        view.findViewById<Toolbar>(R.id.main_toolbar).inflateMenu(R.menu.close)
        // Defers to the activity's own back handling; nothing happens if the fragment is no longer
        // attached and activity is null.
        view.findViewById<AppCompatImageButton>(R.id.top_bar_back_button).setOnClickListener { activity?.onBackPressed() }
        return view
    }

    fun displayCloseDialog() {
        // The positive button passes a null listener, so it runs no code of its own here.
        val positiveButton = DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.POSITIVE, R.string.sign_up_no_goback_dialog_positive_btn, null)
        // Only this button cancels signup: it sets result 202 with an empty intent, then finishes
        // the activity; both calls are skipped when activity is null.
        val negativeButton = DialogHelper.ButtonConfig(DialogHelper.ButtonConfig.Type.NEGATIVE, R.string.sign_up_close_dialog_negative_btn) { _, _ ->
            val returnIntent = Intent()
            activity?.setResult(CANCELLED_SIGNUP_CODE, returnIntent)
            activity?.finish()
        }
        dialogHelper.display(activity, R.string.sign_up_close_dialog_title, null, *arrayOf(positiveButton, negativeButton))
    }

    /**
     * Resolves the string resource, then delegates, so overriding the String overload changes both
     * entry points.
     */
    protected open fun triggerPageViewAnalytics(pageNameStringId: Int) {
        val pageName = getString(pageNameStringId)
        triggerPageViewAnalytics(pageName)
    }

    protected open fun triggerPageViewAnalytics(pageName: String) {
        // Sends three entries: "pagename", the page-view event under the event key, and the nested
        // map from pageDetailsData under the web key; HashMap(1) is only an initial capacity and
        // the map grows.
        val contextData: MutableMap<String, Any> = HashMap(1)

        contextData.put("pagename", pageName)
        contextData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_pageView))
        // The !! means an override of pageDetailsData that returns null makes this throw a
        // NullPointerException.
        contextData.put(getString(R.string.analytics_web), pageDetailsData(pageName)!!)

        adobeAnalytics.trackState(pageName, contextData)
    }

    /**
     * For "Email" the result is {webDetails: {productName: "Email", pageViews: {value: 1.0}}},
     * with each key read from string resources; the value is 1.0 on every call.
     */
    protected open fun pageDetailsData(pageName: String): Map<String, Any>? {
        val pageViews: MutableMap<String, Any> = HashMap()
        pageViews.put(getString(R.string.analytics_value), 1.0)

        val pageDetails: MutableMap<String, Any> = HashMap()
        pageDetails.put(getString(R.string.analytics_product_name), pageName)
        pageDetails.put(getString(R.string.analytics_web_details_pageViews), pageViews)

        val result: MutableMap<String, Any> = HashMap()
        result.put(getString(R.string.analytics_web_details), pageDetails)

        return result
    }

    protected open fun triggerPageEventAnalytics(eventNameStringId: Int, pageNameStringId: Int) {
        val eventName = getString(eventNameStringId)
        val pageName = getString(pageNameStringId)

        triggerPageEventAnalytics(eventName, pageName)
    }

    /**
     * Same shape as the page-view call, but it tags a link-click event, takes its web entry from
     * pageInteractionData and reports through trackAction under the event name.
     */
    protected open fun triggerPageEventAnalytics(eventName: String, pageName: String) {
        val contextData: MutableMap<String, Any> = HashMap(1)

        contextData.put("pagename", pageName)
        contextData.put(getString(R.string.analytics_event), getString(R.string.analytics_event_linkClicks))
        contextData.put(getString(R.string.analytics_web), pageInteractionData(eventName)!!)

        adobeAnalytics.trackAction(eventName, contextData)
    }

    protected open fun pageInteractionData(interactionName: String): Map<String, Any>? {
        val pageViews: MutableMap<String, Any> = HashMap()
        pageViews.put(getString(R.string.analytics_value), 1.0)

        val interactionDetails: MutableMap<String, Any> = HashMap()
        interactionDetails.put(getString(R.string.analytics_product_name), interactionName)
        // The interaction type is always "Button", whatever the interaction name.
        interactionDetails.put(getString(R.string.analytics_web_interaction_type), "Button")
        interactionDetails.put(getString(R.string.analytics_event_linkClicks), pageViews)

        val result: MutableMap<String, Any> = HashMap()
        result.put(getString(R.string.analytics_web_interaction), interactionDetails)

        return result
    }

}
