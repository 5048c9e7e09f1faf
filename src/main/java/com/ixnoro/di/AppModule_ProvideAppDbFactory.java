/*
 * Builds the AppDatabase from an Android Context: get() pulls a Context from its provider and
 * passes it to the static provideAppDb, which delegates to AppModule.INSTANCE.
 */
package com.ixnoro.di;

import android.content.Context;

import com.ixnoro.persistance.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDbFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDb(contextProvider.get());
  }

  public static AppModule_ProvideAppDbFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDbFactory(contextProvider);
  }

  public static AppDatabase provideAppDb(Context context) {
    // Rejects a null database from AppModule with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideAppDb(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
