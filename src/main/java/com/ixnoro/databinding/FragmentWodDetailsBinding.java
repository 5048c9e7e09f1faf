/*
 * Ties together the wod details screen: two included top sections, each wrapped in its own binding
 * (LayoutWodDetailTopRmPickerBinding and LayoutWodDetailTopDescBinding), an add-score button, a
 * TabLayout with a divider below it, and a ViewPager2. inflate builds
 * R.layout.fragment_wod_details and passes the root to bind. bind resolves each required id in
 * order and throws a NullPointerException naming the first absent one. The root LinearLayout
 * itself is exposed twice, through getRoot and through layoutRootWodDetailsFragment.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnoro.R;

public final class FragmentWodDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAddNewScore;

  /**
   * A nested binding over the included top section; that section's child views are reached through
   * this object.
   */
  @NonNull
  public final LayoutWodDetailTopRmPickerBinding layoutContainerTopRmNumbers;

  @NonNull
  public final LayoutWodDetailTopDescBinding layoutContainerTopWodDetails;

  /**
   * Refers to the same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout layoutRootWodDetailsFragment;

  @NonNull
  public final TabLayout tabsScoresList;

  @NonNull
  public final View viewDividerBottomTabsScores;

  @NonNull
  public final ViewPager2 viewPager2ScoresList;

  private FragmentWodDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAddNewScore,
      @NonNull LayoutWodDetailTopRmPickerBinding layoutContainerTopRmNumbers,
      @NonNull LayoutWodDetailTopDescBinding layoutContainerTopWodDetails,
      @NonNull LinearLayout layoutRootWodDetailsFragment, @NonNull TabLayout tabsScoresList,
      @NonNull View viewDividerBottomTabsScores, @NonNull ViewPager2 viewPager2ScoresList) {
    this.rootView = rootView;
    this.buttonAddNewScore = buttonAddNewScore;
    this.layoutContainerTopRmNumbers = layoutContainerTopRmNumbers;
    this.layoutContainerTopWodDetails = layoutContainerTopWodDetails;
    this.layoutRootWodDetailsFragment = layoutRootWodDetailsFragment;
    this.tabsScoresList = tabsScoresList;
    this.viewDividerBottomTabsScores = viewDividerBottomTabsScores;
    this.viewPager2ScoresList = viewPager2ScoresList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's LinearLayout root; with true, inflate would
    // return parent, and the casts in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.fragment_wod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWodDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_add_new_score;
      AppCompatButton buttonAddNewScore = rootView.findViewById(id);
      if (buttonAddNewScore == null) {
        break missingId;
      }

      id = R.id.layout_container_top_rm_numbers;
      View layoutContainerTopRmNumbers = rootView.findViewById(id);
      if (layoutContainerTopRmNumbers == null) {
        break missingId;
      }
      // Each included section is bound immediately after it is found, so a failure inside
      // LayoutWodDetailTopRmPickerBinding.bind occurs before the description section is even
      // looked up.
      LayoutWodDetailTopRmPickerBinding binding_layoutContainerTopRmNumbers = LayoutWodDetailTopRmPickerBinding.bind(layoutContainerTopRmNumbers);

      id = R.id.layout_container_top_wod_details;
      View layoutContainerTopWodDetails = rootView.findViewById(id);
      if (layoutContainerTopWodDetails == null) {
        break missingId;
      }
      LayoutWodDetailTopDescBinding binding_layoutContainerTopWodDetails = LayoutWodDetailTopDescBinding.bind(layoutContainerTopWodDetails);

      // Taken from the root by a cast, with no lookup or null check, so id is not updated and this
      // step can never be the one reported missing.
      LinearLayout layoutRootWodDetailsFragment = (LinearLayout) rootView;

      id = R.id.tabs_scores_list;
      TabLayout tabsScoresList = rootView.findViewById(id);
      if (tabsScoresList == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom_tabs_scores;
      View viewDividerBottomTabsScores = rootView.findViewById(id);
      if (viewDividerBottomTabsScores == null) {
        break missingId;
      }

      id = R.id.view_pager2_scores_list;
      // The generic lookup result is cast to ViewPager2 on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      ViewPager2 viewPager2ScoresList = rootView.findViewById(id);
      if (viewPager2ScoresList == null) {
        break missingId;
      }

      // The first argument and layoutRootWodDetailsFragment are the same LinearLayout, and the
      // cast requires the layout's root to be one.
      return new FragmentWodDetailsBinding((LinearLayout) rootView, buttonAddNewScore,
          binding_layoutContainerTopRmNumbers, binding_layoutContainerTopWodDetails,
          layoutRootWodDetailsFragment, tabsScoresList, viewDividerBottomTabsScores,
          viewPager2ScoresList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
