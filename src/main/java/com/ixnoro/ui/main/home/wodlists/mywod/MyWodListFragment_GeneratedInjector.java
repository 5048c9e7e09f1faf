/*
 * Declares one method through which a component injects dependencies into MyWodListFragment.
 */
package com.ixnoro.ui.main.home.wodlists.mywod;

public interface MyWodListFragment_GeneratedInjector {
  void injectMyWodListFragment(MyWodListFragment myWodListFragment);
}
