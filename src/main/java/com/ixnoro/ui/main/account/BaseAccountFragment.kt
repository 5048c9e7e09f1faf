/*
 * Base for the account screens. On attach it takes the host context as both listener types, which
 * subclasses use to report data states and to drive the keyboard and the progress bar. Each
 * subclass says how to cancel its own jobs.
 */
package com.ixnoro.ui.main.account

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.ixnoro.ui.DataStateChangeListener
import com.ixnoro.ui.UICommunicationListener
import timber.log.Timber

/**
 * The account screens' base: the hosting activity shows their requests' progress and messages.
 */
abstract class BaseAccountFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    lateinit var stateChangeListener: DataStateChangeListener
    lateinit var uiCommunicationListener: UICommunicationListener

    abstract fun cancelActiveJobs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            stateChangeListener = context as DataStateChangeListener
            uiCommunicationListener = context as UICommunicationListener
        } catch (e: ClassCastException) {
            Timber.tag("AppDebug").e("BaseAccountFragment: onAttach: $context must implement DataStateChangeListener and UICommunicationListener")
        }
    }
}
