/*
 * Supplies SeedWodsDataWorker_AssistedFactory to Dagger. Both get and the static newInstance pass
 * the held WodsDao provider straight to the factory constructor without resolving it, so no DAO is
 * obtained until a worker is created.
 */
package com.ixnoro.workers;

import com.ixnoro.persistance.WodsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeedWodsDataWorker_AssistedFactory_Factory implements Factory<SeedWodsDataWorker_AssistedFactory> {
  private final Provider<WodsDao> wodsDaoProvider;

  public SeedWodsDataWorker_AssistedFactory_Factory(Provider<WodsDao> wodsDaoProvider) {
    this.wodsDaoProvider = wodsDaoProvider;
  }

  @Override
  public SeedWodsDataWorker_AssistedFactory get() {
    // Returns a new assisted factory on every call; nothing is cached here.
    return newInstance(wodsDaoProvider);
  }

  /**
   * Static entry point that stores the provider; calling get on the result then yields factories
   * bound to it.
   */
  public static SeedWodsDataWorker_AssistedFactory_Factory create(
      Provider<WodsDao> wodsDaoProvider) {
    return new SeedWodsDataWorker_AssistedFactory_Factory(wodsDaoProvider);
  }

  public static SeedWodsDataWorker_AssistedFactory newInstance(Provider<WodsDao> wodsDao) {
    return new SeedWodsDataWorker_AssistedFactory(wodsDao);
  }
}
