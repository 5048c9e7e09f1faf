/*
 * Declares one method through which a component injects dependencies into RmWodListFragment.
 */
package com.ixnoro.ui.main.home.wodlists.rm;

public interface RmWodListFragment_GeneratedInjector {
  void injectRmWodListFragment(RmWodListFragment rmWodListFragment);
}
