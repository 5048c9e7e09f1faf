/*
 * Yields the AuthServiceApi that AuthModule builds from a Retrofit.Builder; get() fetches a
 * builder from the injected provider and forwards it to the static provideAuthServiceApi.
 */
package com.ixnoro.di.auth;

import com.ixnoro.api.auth.AuthServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthServiceApiFactory implements Factory<AuthServiceApi> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AuthModule_ProvideAuthServiceApiFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AuthServiceApi get() {
    return provideAuthServiceApi(retrofitBuilderProvider.get());
  }

  public static AuthModule_ProvideAuthServiceApiFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Construction stores the provider only; no builder is requested until get() runs.
    return new AuthModule_ProvideAuthServiceApiFactory(retrofitBuilderProvider);
  }

  public static AuthServiceApi provideAuthServiceApi(Retrofit.Builder retrofitBuilder) {
    // AuthModule returning null causes NullPointerException here, so callers always receive a
    // non-null AuthServiceApi.
    return Preconditions.checkNotNull(
        AuthModule.INSTANCE.provideAuthServiceApi(retrofitBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
