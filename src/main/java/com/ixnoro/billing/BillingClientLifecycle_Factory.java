/*
 * Supplies BillingClientLifecycle objects through Dagger's Factory interface, constructing each
 * one from a Context taken from the held Provider.
 */
package com.ixnoro.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientLifecycle_Factory implements Factory<BillingClientLifecycle> {
  private final Provider<Context> contextProvider;

  public BillingClientLifecycle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientLifecycle get() {
    // Nothing is kept between calls: each get() asks the Provider for a Context again and
    // newInstance constructs a separate BillingClientLifecycle from it.
    return newInstance(contextProvider.get());
  }

  public static BillingClientLifecycle_Factory create(Provider<Context> contextProvider) {
    return new BillingClientLifecycle_Factory(contextProvider);
  }

  public static BillingClientLifecycle newInstance(Context context) {
    return new BillingClientLifecycle(context);
  }
}
