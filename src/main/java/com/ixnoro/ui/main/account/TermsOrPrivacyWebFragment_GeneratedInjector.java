/*
 * Lets a Dagger component inject dependencies into a TermsOrPrivacyWebFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface TermsOrPrivacyWebFragment_GeneratedInjector {
  void injectTermsOrPrivacyWebFragment(TermsOrPrivacyWebFragment termsOrPrivacyWebFragment);
}
