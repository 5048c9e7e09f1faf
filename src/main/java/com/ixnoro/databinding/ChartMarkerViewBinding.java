/*
 * Binds chart_marker_view, a RelativeLayout holding one TextView, so callers can reach that text
 * through a typed field. Both inflate overloads end in bind, which finds the text by ID and throws
 * NullPointerException naming the ID if it is absent.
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

import com.ixnoro.R;

public final class ChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textChartScoreMarker;

  private ChartMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textChartScoreMarker) {
    this.rootView = rootView;
    this.textChartScoreMarker = textChartScoreMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the result is
    // always the layout's own root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.text_chart_score_marker;
      TextView textChartScoreMarker = rootView.findViewById(id);
      if (textChartScoreMarker == null) {
        break missingId;
      }

      // The root is cast only after the text view is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ChartMarkerViewBinding((RelativeLayout) rootView, textChartScoreMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
