/*
 * Supplies a HomeViewPagerRepository from a single WodsDao. It resolves the DAO provider on every
 * get() and passes the DAO to MainModule's provideWodListRepository. Note that the module method
 * is named provideWodListRepository, not after the type it returns.
 */
package com.ixnoro.di.main;

import com.ixnoro.persistance.WodsDao;
import com.ixnoro.repository.main.HomeViewPagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideWodListRepositoryFactory implements Factory<HomeViewPagerRepository> {
  private final Provider<WodsDao> wodsDaoProvider;

  public MainModule_ProvideWodListRepositoryFactory(Provider<WodsDao> wodsDaoProvider) {
    this.wodsDaoProvider = wodsDaoProvider;
  }

  @Override
  public HomeViewPagerRepository get() {
    return provideWodListRepository(wodsDaoProvider.get());
  }

  public static MainModule_ProvideWodListRepositoryFactory create(
      Provider<WodsDao> wodsDaoProvider) {
    return new MainModule_ProvideWodListRepositoryFactory(wodsDaoProvider);
  }

  public static HomeViewPagerRepository provideWodListRepository(WodsDao wodsDao) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(MainModule.INSTANCE.provideWodListRepository(wodsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
