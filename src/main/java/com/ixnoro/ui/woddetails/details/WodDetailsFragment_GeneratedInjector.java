/*
 * Declares one method through which a component injects dependencies into WodDetailsFragment.
 */
package com.ixnoro.ui.woddetails.details;

public interface WodDetailsFragment_GeneratedInjector {
  void injectWodDetailsFragment(WodDetailsFragment wodDetailsFragment);
}
