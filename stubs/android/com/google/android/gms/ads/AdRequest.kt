// Stand-in for Google Mobile Ads (AdMob) AdRequest and its Builder, written for this project from the app's calls.
// An empty request: it carries no targeting and sends nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
