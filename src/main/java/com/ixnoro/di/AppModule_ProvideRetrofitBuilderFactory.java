/*
 * Creates a Retrofit.Builder from a Gson instance: get() obtains the Gson from its provider and
 * passes it to the static provideRetrofitBuilder, which calls AppModule.INSTANCE.
 */
package com.ixnoro.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitBuilderFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Gson gson) {
    // The builder goes to consumers that take a Provider of Retrofit.Builder, such as the API
    // factories here; a null from AppModule raises NullPointerException instead.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideRetrofitBuilder(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
