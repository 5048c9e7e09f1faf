package com.ixnoro.ui.auth

import com.ixnoro.ui.BaseActivity

/**
 * The base of the authentication screens' activity.
 */
abstract class BaseAuthActivity : BaseActivity()
