/*
 * Declares the hook a Dagger component uses to inject EditWodActivity.
 */
package com.ixnoro.ui.editwod;

public interface EditWodActivity_GeneratedInjector {
  void injectEditWodActivity(EditWodActivity editWodActivity);
}
