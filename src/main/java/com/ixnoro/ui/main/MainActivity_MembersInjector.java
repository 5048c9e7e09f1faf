/*
 * Sets three fields on a MainActivity that already exists: a SessionManager, a Glide
 * RequestManager and a BillingClientLifecycle. injectMembers() resolves each provider and passes
 * the value to a static setter, one setter per field. The setters are public, so other code can
 * inject a single field on its own. Each call to injectMembers() overwrites all three fields.
 */
package com.ixnoro.ui.main;

import com.bumptech.glide.RequestManager;
import com.ixnoro.billing.BillingClientLifecycle;
import com.ixnoro.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  public MainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SessionManager> sessionManagerProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider, requestManagerProvider, billingClientLifecycleProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in declaration order, and each provider is resolved just before its own
    // assignment. If a provider throws, the fields after it stay unset.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
  }

  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRequestManager(MainActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectBillingClientLifecycle(MainActivity instance,
      BillingClientLifecycle billingClientLifecycle) {
    // Like the other setters, this assigns the field directly, so MainActivity must keep these
    // fields non-private and visible within this package.
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
