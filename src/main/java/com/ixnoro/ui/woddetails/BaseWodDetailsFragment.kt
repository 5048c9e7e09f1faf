/*
 * Base class for the wod details fragments. On attach it casts the host context to
 * DataStateChangeListener and UICommunicationListener and stores each one, logging through Timber
 * when the host implements neither. Subclasses must provide cancelActiveJobs.
 */
package com.ixnoro.ui.woddetails

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixnoro.ui.DataStateChangeListener
import com.ixnoro.ui.UICommunicationListener
import timber.log.Timber

abstract class BaseWodDetailsFragment(contentLayoutId: Int): Fragment(contentLayoutId) {
    val TAG = "AppDebug"

    /**
     * Set only in onAttach. If the host is not a UICommunicationListener it stays unset, and
     * reading it then throws UninitializedPropertyAccessException.
     */
    protected lateinit var uiCommunicationListener: UICommunicationListener
    lateinit var stateChangeListener: DataStateChangeListener
    abstract fun cancelActiveJobs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try{

            stateChangeListener = context as DataStateChangeListener
        }
        catch (e: ClassCastException){
            Timber.tag(TAG).e("BaseWodDetailsFragment: onAttach: ${context} must implement DataStateChangeListener")
        }

        try{
            uiCommunicationListener = context as UICommunicationListener
        }
        catch (e: ClassCastException){
            Timber.tag(TAG).e("BaseWodDetailsFragment: onAttach: ${context} must implement DataStateChangeListener")
        }
    }
}
