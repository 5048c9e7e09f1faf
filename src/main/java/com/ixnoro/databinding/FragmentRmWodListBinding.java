/*
 * Holds a reference to the single RecyclerView in R.layout.fragment_rm_wod_list, which sits under
 * a FrameLayout root. inflate creates the tree and passes its root to bind. bind either finds
 * rv_rm_wod and builds the holder, or throws a NullPointerException naming that id.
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

public final class FragmentRmWodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRmWod;

  private FragmentRmWodListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRmWod) {
    this.rootView = rootView;
    this.rvRmWod = rvRmWod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmWodListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmWodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rm_wod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmWodListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_rm_wod;
      RecyclerView rvRmWod = rootView.findViewById(id);
      if (rvRmWod == null) {
        break missingId;
      }

      // The single check above has passed; the cast assumes the layout's root is a FrameLayout and
      // throws ClassCastException otherwise.
      return new FragmentRmWodListBinding((FrameLayout) rootView, rvRmWod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
