/*
 * Declares the method through which Hilt injects dependencies into an EditScoreFragment.
 */
package com.ixnoro.ui.woddetails.editscore;

public interface EditScoreFragment_GeneratedInjector {
  void injectEditScoreFragment(EditScoreFragment editScoreFragment);
}
