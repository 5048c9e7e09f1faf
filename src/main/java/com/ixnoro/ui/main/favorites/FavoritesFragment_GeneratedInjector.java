/*
 * Lets a Dagger component inject dependencies into a FavoritesFragment instance.
 */
package com.ixnoro.ui.main.favorites;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
