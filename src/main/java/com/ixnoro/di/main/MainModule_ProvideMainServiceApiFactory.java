/*
 * Turns a Retrofit.Builder into a MainServiceApi by passing the builder from its provider to
 * MainModule's provideMainServiceApi. Each get() fetches a builder and runs the module method
 * again.
 */
package com.ixnoro.di.main;

import com.ixnoro.api.main.MainServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainModule_ProvideMainServiceApiFactory implements Factory<MainServiceApi> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public MainModule_ProvideMainServiceApiFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MainServiceApi get() {
    // There is no caching here, so whether repeated calls share one API instance depends on the
    // builder's provider and the module method.
    return provideMainServiceApi(retrofitBuilderProvider.get());
  }

  public static MainModule_ProvideMainServiceApiFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new MainModule_ProvideMainServiceApiFactory(retrofitBuilderProvider);
  }

  public static MainServiceApi provideMainServiceApi(Retrofit.Builder retrofitBuilder) {
    // A null API from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(MainModule.INSTANCE.provideMainServiceApi(retrofitBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
