package com.ixnoro.ui.auth

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The base of the authentication screens hosted by AuthActivity.
 */
abstract class BaseAuthFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes)
