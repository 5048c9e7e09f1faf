/*
 * Binds the activity_auth layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds each required child by ID and constructs the binding only when every one is
 * present. The root must be a CoordinatorLayout, and it fills both rootView and authParentLayout.
 * The first missing child ends the lookups with a NullPointerException naming its ID, so a caller
 * gets either a complete binding or an exception.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixnoro.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout authAppBar;

  @NonNull
  public final FragmentContainerView authFragmentsContainer;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout authParentLayout;

  @NonNull
  public final Toolbar authToolbar;

  @NonNull
  public final CollapsingToolbarLayout authToolbarLayout;

  @NonNull
  public final ImageView imgIxnoroIcon;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityAuthBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout authAppBar,
      @NonNull FragmentContainerView authFragmentsContainer,
      @NonNull CoordinatorLayout authParentLayout, @NonNull Toolbar authToolbar,
      @NonNull CollapsingToolbarLayout authToolbarLayout, @NonNull ImageView imgIxnoroIcon,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.authAppBar = authAppBar;
    this.authFragmentsContainer = authFragmentsContainer;
    this.authParentLayout = authParentLayout;
    this.authToolbar = authToolbar;
    this.authToolbarLayout = authToolbarLayout;
    this.imgIxnoroIcon = imgIxnoroIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater can build the root's layout params
    // from it and still return the inflated root; with true, inflate returns parent instead, and
    // bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so the throw below runs only with id
    // set to the first missing view; a full pass returns from inside the block.
    missingId: {
      id = R.id.authAppBar;
      AppBarLayout authAppBar = rootView.findViewById(id);
      if (authAppBar == null) {
        break missingId;
      }

      id = R.id.authFragmentsContainer;
      FragmentContainerView authFragmentsContainer = rootView.findViewById(id);
      if (authFragmentsContainer == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the parent layout is the root itself;
      // a root of any other type fails with ClassCastException.
      CoordinatorLayout authParentLayout = (CoordinatorLayout) rootView;

      id = R.id.authToolbar;
      Toolbar authToolbar = rootView.findViewById(id);
      if (authToolbar == null) {
        break missingId;
      }

      id = R.id.authToolbarLayout;
      CollapsingToolbarLayout authToolbarLayout = rootView.findViewById(id);
      if (authToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imgIxnoroIcon;
      ImageView imgIxnoroIcon = rootView.findViewById(id);
      if (imgIxnoroIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityAuthBinding((CoordinatorLayout) rootView, authAppBar,
          authFragmentsContainer, authParentLayout, authToolbar, authToolbarLayout, imgIxnoroIcon,
          progressBar);
    }
    // getResourceName converts the integer ID to its package:type/entry name, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
