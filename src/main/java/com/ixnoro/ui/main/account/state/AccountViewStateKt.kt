@file:JvmName("AccountViewStateKt")

package com.ixnoro.ui.main.account.state

/**
 * Bundle key for saving an AccountViewState; its value is the class's full name, so it won't clash
 * with other keys.
 */
const val ACCOUNT_VIEW_STATE_BUNDLE_KEY =
    "com.ixnoro.ui.main.account.state.AccountViewState"
