/*
 * Creates EditWodViewModel from an EditWodRepository supplied by Dagger and a SavedStateHandle
 * that the caller passes in at creation time.
 */
package com.ixnoro.ui.editwod;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.editwod.EditWodRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditWodViewModel_AssistedFactory implements ViewModelAssistedFactory<EditWodViewModel> {
  private final Provider<EditWodRepository> editWodRepository;

  @Inject
  EditWodViewModel_AssistedFactory(Provider<EditWodRepository> editWodRepository) {
    this.editWodRepository = editWodRepository;
  }

  @Override
  public EditWodViewModel create(SavedStateHandle arg) {
    // The repository provider is resolved on every create() call, so each view model gets whatever
    // the provider returns at that moment.
    return new EditWodViewModel(editWodRepository.get(), arg);
  }
}
