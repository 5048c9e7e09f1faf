package com.ixnoro.ui.woddetails.editscore

import androidx.annotation.LayoutRes
import com.ixnoro.ui.woddetails.BaseWodDetailsFragment

/**
 * The base of the screens that enter a score on a workout's details page.
 */
abstract class BaseEnterWodFragment(@LayoutRes layoutRes: Int) : BaseWodDetailsFragment(layoutRes)
