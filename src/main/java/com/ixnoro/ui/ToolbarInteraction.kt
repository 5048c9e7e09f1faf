/*
 * Declares the callbacks for toolbar title, visibility, nav-host params and a floating button,
 * with the button's extended flag and text nullable.
 */
package com.ixnoro.ui

interface ToolbarInteraction {

    fun setToolbarTitle(text: String?, hasBackBtn: Boolean)

    fun showToolbar(show: Boolean, animate: Boolean)

    fun setToolbarParamsByNavHost(
            isAccountScreen: Boolean)

    fun showFab(show: Boolean, extended: Boolean?, text: String?)
}
