/*
 * Declares one method through which a component injects dependencies into WodDetailsActivity.
 */
package com.ixnoro.ui.woddetails;

public interface WodDetailsActivity_GeneratedInjector {
  void injectWodDetailsActivity(WodDetailsActivity wodDetailsActivity);
}
