/*
 * Binds the my-wod list layout: a RecyclerView and an included empty-state layout, which is
 * wrapped in its own LayoutNoDataYetBinding. inflate builds the tree from
 * R.layout.fragment_my_wod_list and forwards its root to bind. bind looks up both views and throws
 * with the first absent id; otherwise it builds an unchanging holder whose root is a FrameLayout.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentMyWodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object built over the included layout rather than the raw included view, so that
   * layout's children are reached through this field's own members.
   */
  @NonNull
  public final LayoutNoDataYetBinding layoutNoMyWodData;

  @NonNull
  public final RecyclerView rvMyWod;

  private FragmentMyWodListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoDataYetBinding layoutNoMyWodData, @NonNull RecyclerView rvMyWod) {
    this.rootView = rootView;
    this.layoutNoMyWodData = layoutNoMyWodData;
    this.rvMyWod = rvMyWod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own FrameLayout root, which bind
    // casts; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_wod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWodListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_no_my_wod_data;
      View layoutNoMyWodData = rootView.findViewById(id);
      if (layoutNoMyWodData == null) {
        break missingId;
      }
      // The included view is bound before the RecyclerView lookup, so a failure inside
      // LayoutNoDataYetBinding.bind surfaces before rv_my_wod is checked.
      LayoutNoDataYetBinding binding_layoutNoMyWodData = LayoutNoDataYetBinding.bind(layoutNoMyWodData);

      id = R.id.rv_my_wod;
      RecyclerView rvMyWod = rootView.findViewById(id);
      if (rvMyWod == null) {
        break missingId;
      }

      return new FragmentMyWodListBinding((FrameLayout) rootView, binding_layoutNoMyWodData, rvMyWod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
