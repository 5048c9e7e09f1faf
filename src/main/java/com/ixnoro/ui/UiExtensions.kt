/*
 * Small screen helpers: long toasts, OK-only error and info dialogs, the take-action dialog and
 * its premium variant, view visibility, and the bottom navigation's long-press handling.
 */
package com.ixnoro.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnoro.R
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.dialogs.TakeActionDialogFragment

fun displayToast(activity: Activity, message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}

fun displayToast(activity: Activity, @StringRes message: Int) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}

fun displayErrorDialog(activity: Activity, message: String?) {
    MaterialDialog(activity).show {
        title(text = "Error")
        // A null message shows the generic unknown-error text under the "Error" title.
        message(text = message ?: ErrorHandling.ERROR_UNKNOWN)
        positiveButton(R.string.text_ok)
    }
}

fun displayInfoDialog(activity: Activity, message: String) {
    MaterialDialog(activity).show {
        message(text = message)
        positiveButton(R.string.text_ok)
    }
}

/**
 * Shows a TakeActionDialogFragment; the host's TakeActionDialogListener gets the click with the tag.
 */
fun displayTakeActionDialogFragment(activity: FragmentActivity, title: String?, body: String, posBtnText: String, tag: String) {
    TakeActionDialogFragment().apply {
        // Title, body and button text go in as fragment arguments under these keys; the title may
        // be null.
        arguments = Bundle().apply {
            putString("title", title)
            putString("body", body)
            putString("posBtnText", posBtnText)
        }
    }.show(activity.supportFragmentManager, tag)
}

/**
 * Tells a free user that this needs premium; the host opens the premium screen on the positive click.
 */
fun showNeedPremiumDialog(activity: FragmentActivity, message: String, tag: String) {
    // The premium string serves as both the dialog title and the positive button text.
    displayTakeActionDialogFragment(activity, activity.getString(R.string.premium), message, activity.getString(R.string.premium), tag)
}

fun showNeedPremiumDialog(fragment: Fragment, message: String, tag: String) {
    // requireActivity throws if the fragment isn't attached to an activity.
    showNeedPremiumDialog(fragment.requireActivity(), message, tag)
}

fun View.setVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

// Long-pressing a bottom navigation item shows no tooltip.
fun disableTooltipText(view: BottomNavigationView) {
    // Each menu item's view is found by its item id, and returning true consumes the long press.
    // An id with no matching view is skipped.
    for (i in 0 until view.menu.size()) {
        view.findViewById<View>(view.menu.getItem(i).itemId)?.setOnLongClickListener { true }
    }
}
