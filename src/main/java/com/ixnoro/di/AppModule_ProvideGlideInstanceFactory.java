/*
 * Produces Glide's RequestManager from two inputs, a Context and a RequestOptions, each drawn from
 * its own Provider. get() resolves both and calls the static provideGlideInstance, which delegates
 * to AppModule.INSTANCE and checks the result for null.
 */
package com.ixnoro.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlideInstanceFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the RequestOptions passed alongside the Context into AppModule's
   * provideGlideInstance.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  public AppModule_ProvideGlideInstanceFactory(
      Provider<Context> contextProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.contextProvider = contextProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // RequestOptions provider.
    return provideGlideInstance(contextProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(
      Provider<Context> contextProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new AppModule_ProvideGlideInstanceFactory(contextProvider, requestOptionsProvider);
  }

  public static RequestManager provideGlideInstance(
      Context context,
      RequestOptions requestOptions) {
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideGlideInstance(context, requestOptions),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
