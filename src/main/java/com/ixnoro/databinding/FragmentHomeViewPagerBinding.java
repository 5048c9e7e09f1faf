/*
 * Binds the home pager layout, a RelativeLayout with a tab bar, a divider view and a ViewPager2,
 * to typed fields. bind looks up the three views in order and builds the binding only when all
 * exist; otherwise it throws, naming the first one missing. The tabs and the pager are held side
 * by side, and this class leaves any link between them to its callers.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnoro.R;

public final class FragmentHomeViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View tabLayoutDividerViewId;

  @NonNull
  public final TabLayout tabsWodCat;

  @NonNull
  public final ViewPager2 viewPager2WodCat;

  private FragmentHomeViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull View tabLayoutDividerViewId, @NonNull TabLayout tabsWodCat,
      @NonNull ViewPager2 viewPager2WodCat) {
    this.rootView = rootView;
    this.tabLayoutDividerViewId = tabLayoutDividerViewId;
    this.tabsWodCat = tabsWodCat;
    this.viewPager2WodCat = viewPager2WodCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_view_pager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeViewPagerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the view being searched at the time of the
    // break.
    int id;
    missingId: {
      // The lookup order fixes the reported view: with both tabs_wod_cat and viewPager2_wod_cat
      // absent, only tabs_wod_cat is named.
      id = R.id.tabLayoutDividerViewId;
      View tabLayoutDividerViewId = rootView.findViewById(id);
      if (tabLayoutDividerViewId == null) {
        break missingId;
      }

      id = R.id.tabs_wod_cat;
      TabLayout tabsWodCat = rootView.findViewById(id);
      if (tabsWodCat == null) {
        break missingId;
      }

      id = R.id.viewPager2_wod_cat;
      ViewPager2 viewPager2WodCat = rootView.findViewById(id);
      if (viewPager2WodCat == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new FragmentHomeViewPagerBinding((RelativeLayout) rootView, tabLayoutDividerViewId,
          tabsWodCat, viewPager2WodCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null, so callers can use the tabs and pager
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
