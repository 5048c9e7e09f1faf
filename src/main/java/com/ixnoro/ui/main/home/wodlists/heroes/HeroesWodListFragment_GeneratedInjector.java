/*
 * Declares one method through which a component injects dependencies into HeroesWodListFragment.
 */
package com.ixnoro.ui.main.home.wodlists.heroes;

public interface HeroesWodListFragment_GeneratedInjector {
  void injectHeroesWodListFragment(HeroesWodListFragment heroesWodListFragment);
}
