/*
 * Declares one method through which a component injects dependencies into ScoresListFragment.
 */
package com.ixnoro.ui.woddetails.details;

public interface ScoresListFragment_GeneratedInjector {
  void injectScoresListFragment(ScoresListFragment scoresListFragment);
}
