/*
 * Constructs EditWodViewModel_AssistedFactory for Dagger. get(), create() and newInstance() only
 * pass the EditWodRepository provider along and resolve nothing.
 */
package com.ixnoro.ui.editwod;

import com.ixnoro.repository.editwod.EditWodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditWodViewModel_AssistedFactory_Factory implements Factory<EditWodViewModel_AssistedFactory> {
  private final Provider<EditWodRepository> editWodRepositoryProvider;

  public EditWodViewModel_AssistedFactory_Factory(
      Provider<EditWodRepository> editWodRepositoryProvider) {
    this.editWodRepositoryProvider = editWodRepositoryProvider;
  }

  @Override
  public EditWodViewModel_AssistedFactory get() {
    // Hands over the provider unresolved, so the repository is requested only when
    // EditWodViewModel_AssistedFactory.create() runs, after a SavedStateHandle exists.
    return newInstance(editWodRepositoryProvider);
  }

  public static EditWodViewModel_AssistedFactory_Factory create(
      Provider<EditWodRepository> editWodRepositoryProvider) {
    return new EditWodViewModel_AssistedFactory_Factory(editWodRepositoryProvider);
  }

  public static EditWodViewModel_AssistedFactory newInstance(
      Provider<EditWodRepository> editWodRepositoryProvider) {
    return new EditWodViewModel_AssistedFactory(editWodRepositoryProvider);
  }
}
