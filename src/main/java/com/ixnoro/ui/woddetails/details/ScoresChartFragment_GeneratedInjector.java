/*
 * Declares one method through which a component injects dependencies into ScoresChartFragment.
 */
package com.ixnoro.ui.woddetails.details;

public interface ScoresChartFragment_GeneratedInjector {
  void injectScoresChartFragment(ScoresChartFragment scoresChartFragment);
}
