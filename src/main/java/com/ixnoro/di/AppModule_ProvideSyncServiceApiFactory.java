/*
 * Yields the SyncServiceApi built by AppModule from a Retrofit.Builder. get() asks its provider
 * for a builder and forwards it to the static provideSyncServiceApi, which code with a builder
 * already in hand can invoke directly.
 */
package com.ixnoro.di;

import com.ixnoro.api.main.SyncServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSyncServiceApiFactory implements Factory<SyncServiceApi> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AppModule_ProvideSyncServiceApiFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SyncServiceApi get() {
    return provideSyncServiceApi(retrofitBuilderProvider.get());
  }

  public static AppModule_ProvideSyncServiceApiFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AppModule_ProvideSyncServiceApiFactory(retrofitBuilderProvider);
  }

  public static SyncServiceApi provideSyncServiceApi(Retrofit.Builder retrofitBuilder) {
    // A null API object from AppModule ends in NullPointerException, so every returned
    // SyncServiceApi is non-null.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideSyncServiceApi(retrofitBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
