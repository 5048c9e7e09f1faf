/*
 * Binds the scores list layout, whose RelativeLayout root holds a RecyclerView and an included
 * empty-state layout wrapped in LayoutNoDataYetBinding. inflate creates the tree from
 * R.layout.fragment_scores_list and passes it to bind. bind resolves both ids in order and throws
 * naming the first missing one; otherwise it builds the holder with both references fixed.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentScoresListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object over the included layout rather than the included view itself.
   */
  @NonNull
  public final LayoutNoDataYetBinding layoutNoScoresData;

  @NonNull
  public final RecyclerView rvScoresList;

  private FragmentScoresListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataYetBinding layoutNoScoresData, @NonNull RecyclerView rvScoresList) {
    this.rootView = rootView;
    this.layoutNoScoresData = layoutNoScoresData;
    this.rvScoresList = rvScoresList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's RelativeLayout root, which bind casts;
    // with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_scores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_no_scores_data;
      View layoutNoScoresData = rootView.findViewById(id);
      if (layoutNoScoresData == null) {
        break missingId;
      }
      LayoutNoDataYetBinding binding_layoutNoScoresData = LayoutNoDataYetBinding.bind(layoutNoScoresData);

      id = R.id.rv_scores_list;
      RecyclerView rvScoresList = rootView.findViewById(id);
      if (rvScoresList == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentScoresListBinding((RelativeLayout) rootView, binding_layoutNoScoresData,
          rvScoresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
