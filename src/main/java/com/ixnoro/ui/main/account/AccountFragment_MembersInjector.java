/*
 * Fills the requestManager field of an AccountFragment with a Glide RequestManager taken from a
 * Provider. injectMembers asks the provider for a value on each call, while the static
 * injectRequestManager assigns an instance the caller already holds.
 */
package com.ixnoro.ui.main.account;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<RequestManager> requestManagerProvider;

  public AccountFragment_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<RequestManager> requestManagerProvider) {
    return new AccountFragment_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // get() runs on every injection, so the provider's scoping decides whether fragments share one
    // RequestManager.
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(AccountFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
