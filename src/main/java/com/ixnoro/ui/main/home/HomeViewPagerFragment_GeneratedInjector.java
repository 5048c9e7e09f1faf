/*
 * Lets a Dagger component inject dependencies into a HomeViewPagerFragment instance.
 */
package com.ixnoro.ui.main.home;

public interface HomeViewPagerFragment_GeneratedInjector {
  void injectHomeViewPagerFragment(HomeViewPagerFragment homeViewPagerFragment);
}
