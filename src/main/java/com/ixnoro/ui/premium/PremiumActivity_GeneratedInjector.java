/*
 * Declares one method through which a component injects dependencies into PremiumActivity.
 */
package com.ixnoro.ui.premium;

public interface PremiumActivity_GeneratedInjector {
  void injectPremiumActivity(PremiumActivity premiumActivity);
}
