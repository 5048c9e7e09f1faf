/*
 * Parcelable premium screen state; toString prints only premiumActivated, under the label
 * acknowledgePremium, and leaves out the token.
 */
package com.ixnoro.ui.premium.state

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PremiumViewState(
    var premiumActivated: Boolean = false,
    var purchaseToken: String? = null
) : Parcelable {
    override fun toString(): String {
        return "PremiumViewState(acknowledgePremium=$premiumActivated)"
    }
}
