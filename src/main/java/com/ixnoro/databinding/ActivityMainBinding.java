/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up seven children by ID in field order and constructs the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent ID. The root
 * must be a CoordinatorLayout, which getRoot returns.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixnoro.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ExtendedFloatingActionButton fabExtendedAddMyWod;

  @NonNull
  public final FragmentContainerView mainFragmentsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbarMainActivity;

  /**
   * Typed as a plain View, so bind only checks that some view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View viewDividerBottomNav;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ExtendedFloatingActionButton fabExtendedAddMyWod,
      @NonNull FragmentContainerView mainFragmentsContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbarMainActivity, @NonNull View viewDividerBottomNav) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.fabExtendedAddMyWod = fabExtendedAddMyWod;
    this.mainFragmentsContainer = mainFragmentsContainer;
    this.progressBar = progressBar;
    this.toolbarMainActivity = toolbarMainActivity;
    this.viewDividerBottomNav = viewDividerBottomNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller decides where the view returned by
    // getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflate would then return
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block straight to the throw, with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab_extended_add_my_wod;
      ExtendedFloatingActionButton fabExtendedAddMyWod = rootView.findViewById(id);
      if (fabExtendedAddMyWod == null) {
        break missingId;
      }

      id = R.id.main_fragments_container;
      FragmentContainerView mainFragmentsContainer = rootView.findViewById(id);
      if (mainFragmentsContainer == null) {
        break missingId;
      }

      // progress_bar is searched for only under this root, so the same ID used in another layout
      // does not interfere.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_main_activity;
      Toolbar toolbarMainActivity = rootView.findViewById(id);
      if (toolbarMainActivity == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom_nav;
      View viewDividerBottomNav = rootView.findViewById(id);
      if (viewDividerBottomNav == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarLayout, bottomNavigationView,
          fabExtendedAddMyWod, mainFragmentsContainer, progressBar, toolbarMainActivity,
          viewDividerBottomNav);
    }
    // The int ID is converted to its resource name, so a missing bottom_navigation_view, for
    // example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
