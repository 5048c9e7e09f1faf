/*
 * Gives typed access to the scores chart screen: a LineChart, a reset-zoom button, date and units
 * TextViews, the RelativeLayout layout_chart_data, and an included empty-state layout bound
 * through LayoutNoDataYetBinding. inflate builds R.layout.fragment_scores_chart and hands the root
 * to bind. bind checks the six ids in a fixed order and throws a NullPointerException naming the
 * first one absent. Otherwise it fills the final fields once.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.ixnoro.R;

public final class FragmentScoresChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonChartResetZoom;

  /**
   * LineChart is the chart view class from the MPAndroidChart library; this field holds that view
   * itself.
   */
  @NonNull
  public final LineChart chartLineScores;

  /**
   * A second RelativeLayout besides the root, found by id rather than cast. Since findViewById
   * also matches rootView itself, it is either a descendant or the root if the root carries that
   * id.
   */
  @NonNull
  public final RelativeLayout layoutChartData;

  @NonNull
  public final LayoutNoDataYetBinding layoutNoChartData;

  @NonNull
  public final TextView textChartDate;

  @NonNull
  public final TextView textChartUnits;

  private FragmentScoresChartBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonChartResetZoom, @NonNull LineChart chartLineScores,
      @NonNull RelativeLayout layoutChartData, @NonNull LayoutNoDataYetBinding layoutNoChartData,
      @NonNull TextView textChartDate, @NonNull TextView textChartUnits) {
    this.rootView = rootView;
    this.buttonChartResetZoom = buttonChartResetZoom;
    this.chartLineScores = chartLineScores;
    this.layoutChartData = layoutChartData;
    this.layoutNoChartData = layoutNoChartData;
    this.textChartDate = textChartDate;
    this.textChartUnits = textChartUnits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scores_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_chart_reset_zoom;
      MaterialButton buttonChartResetZoom = rootView.findViewById(id);
      if (buttonChartResetZoom == null) {
        break missingId;
      }

      id = R.id.chart_line_scores;
      // The generic lookup result is cast to LineChart on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      LineChart chartLineScores = rootView.findViewById(id);
      if (chartLineScores == null) {
        break missingId;
      }

      id = R.id.layout_chart_data;
      RelativeLayout layoutChartData = rootView.findViewById(id);
      if (layoutChartData == null) {
        break missingId;
      }

      id = R.id.layout_no_chart_data;
      View layoutNoChartData = rootView.findViewById(id);
      if (layoutNoChartData == null) {
        break missingId;
      }
      // Bound right after its own lookup, so any failure inside the nested bind happens before
      // text_chart_date is checked.
      LayoutNoDataYetBinding binding_layoutNoChartData = LayoutNoDataYetBinding.bind(layoutNoChartData);

      id = R.id.text_chart_date;
      TextView textChartDate = rootView.findViewById(id);
      if (textChartDate == null) {
        break missingId;
      }

      id = R.id.text_chart_units;
      TextView textChartUnits = rootView.findViewById(id);
      if (textChartUnits == null) {
        break missingId;
      }

      return new FragmentScoresChartBinding((RelativeLayout) rootView, buttonChartResetZoom,
          chartLineScores, layoutChartData, binding_layoutNoChartData, textChartDate,
          textChartUnits);
    }
    // id holds the last value assigned before the break. For example, if only text_chart_units is
    // missing, the five earlier lookups pass and the message names text_chart_units.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
