/*
 * Assigns a Glide RequestManager from a Provider to the requestManager field of an
 * UpdateAccountFragment. injectMembers resolves the provider, and the static injectRequestManager
 * writes an instance the caller already holds.
 */
package com.ixnoro.ui.main.account;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAccountFragment_MembersInjector implements MembersInjector<UpdateAccountFragment> {
  private final Provider<RequestManager> requestManagerProvider;

  public UpdateAccountFragment_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<UpdateAccountFragment> create(
      Provider<RequestManager> requestManagerProvider) {
    return new UpdateAccountFragment_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAccountFragment instance) {
    // The provider is resolved on each call, so its scoping decides whether fragments share one
    // RequestManager.
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * This is a direct field write, so requestManager cannot be private.
   */
  public static void injectRequestManager(UpdateAccountFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
