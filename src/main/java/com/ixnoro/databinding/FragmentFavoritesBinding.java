/*
 * Binds the favorites layout, a RelativeLayout with a RecyclerView and an included empty-state
 * layout, to typed fields. bind first wraps the included layout's root in its own binding, then
 * finds the list. The result is returned only when both lookups succeed.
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

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included empty-state layout; its views are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutNoDataYetBinding layoutNoFavoriteData;

  @NonNull
  public final RecyclerView rvFavorites;

  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataYetBinding layoutNoFavoriteData, @NonNull RecyclerView rvFavorites) {
    this.rootView = rootView;
    this.layoutNoFavoriteData = layoutNoFavoriteData;
    this.rvFavorites = rvFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_favorite_data;
      // The include is found as a plain View; typed lookups inside it are left to
      // LayoutNoDataYetBinding.bind.
      View layoutNoFavoriteData = rootView.findViewById(id);
      if (layoutNoFavoriteData == null) {
        break missingId;
      }
      // Runs before rv_favorites is checked, so a fault inside the include surfaces from the
      // nested bind first.
      LayoutNoDataYetBinding binding_layoutNoFavoriteData = LayoutNoDataYetBinding.bind(layoutNoFavoriteData);

      id = R.id.rv_favorites;
      RecyclerView rvFavorites = rootView.findViewById(id);
      if (rvFavorites == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentFavoritesBinding((RelativeLayout) rootView, binding_layoutNoFavoriteData,
          rvFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
