/*
 * Declares one method through which a component injects dependencies into GirlsWodListFragment.
 */
package com.ixnoro.ui.main.home.wodlists.girls;

public interface GirlsWodListFragment_GeneratedInjector {
  void injectGirlsWodListFragment(GirlsWodListFragment girlsWodListFragment);
}
