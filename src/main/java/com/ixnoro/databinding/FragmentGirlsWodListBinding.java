/*
 * Binds the girls wod list layout, a FrameLayout holding one RecyclerView, to a typed field. The
 * inflate overloads pass the inflated root to bind, which returns a binding only if the list is
 * found.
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

public final class FragmentGirlsWodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGirlsWod;

  private FragmentGirlsWodListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGirlsWod) {
    this.rootView = rootView;
    this.rvGirlsWod = rvGirlsWod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirlsWodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirlsWodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_girls_wod_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlsWodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so any error thrown from bind names rv_girls_wod.
      id = R.id.rv_girls_wod;
      RecyclerView rvGirlsWod = rootView.findViewById(id);
      if (rvGirlsWod == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, or it throws
      // ClassCastException.
      return new FragmentGirlsWodListBinding((FrameLayout) rootView, rvGirlsWod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
