/*
 * Binds the account preferences layout, a ScrollView holding two toggle groups with their buttons
 * and two text input layouts, to typed fields. Both inflate overloads end in bind. bind looks up
 * each view by id inside the inflated tree and fails fast if one is absent. As a result, any
 * instance that exists holds every view, and no field needs a null check later.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

public final class FragmentAccountPreferencesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView so callers get
   * the concrete root type without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonByScoreBest;

  @NonNull
  public final Button buttonByScoreDate;

  @NonNull
  public final Button buttonUnitKg;

  @NonNull
  public final Button buttonUnitLbs;

  @NonNull
  public final TextInputLayout layoutScoreSort;

  @NonNull
  public final TextInputLayout layoutUnits;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupScoreSort;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonUnits;

  /**
   * Private, so instances come only from bind, and it calls this only after all eight lookups
   * returned non-null views.
   */
  private FragmentAccountPreferencesBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonByScoreBest, @NonNull Button buttonByScoreDate,
      @NonNull Button buttonUnitKg, @NonNull Button buttonUnitLbs,
      @NonNull TextInputLayout layoutScoreSort, @NonNull TextInputLayout layoutUnits,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupScoreSort,
      @NonNull MaterialButtonToggleGroup toggleButtonUnits) {
    this.rootView = rootView;
    this.buttonByScoreBest = buttonByScoreBest;
    this.buttonByScoreDate = buttonByScoreDate;
    this.buttonUnitKg = buttonUnitKg;
    this.buttonUnitLbs = buttonUnitLbs;
    this.layoutScoreSort = layoutScoreSort;
    this.layoutUnits = layoutUnits;
    this.toggleButtonGroupScoreSort = toggleButtonGroupScoreSort;
    this.toggleButtonUnits = toggleButtonUnits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container to build the root's layout params from, and
   * the returned root stays detached.
   */
  @NonNull
  public static FragmentAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the parent can be used to resolve the
    // root's layout_ attributes into layout params, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_account_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPreferencesBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all eight views were found.
    missingId: {
      // The lookup order decides which view the error names. If both button_unit_kg and
      // layout_units are absent, only button_unit_kg is reported, since the block exits at the
      // first miss.
      id = R.id.button_by_score_best;
      Button buttonByScoreBest = rootView.findViewById(id);
      if (buttonByScoreBest == null) {
        break missingId;
      }

      id = R.id.button_by_score_date;
      Button buttonByScoreDate = rootView.findViewById(id);
      if (buttonByScoreDate == null) {
        break missingId;
      }

      id = R.id.button_unit_kg;
      Button buttonUnitKg = rootView.findViewById(id);
      if (buttonUnitKg == null) {
        break missingId;
      }

      id = R.id.button_unit_lbs;
      Button buttonUnitLbs = rootView.findViewById(id);
      if (buttonUnitLbs == null) {
        break missingId;
      }

      id = R.id.layout_score_sort;
      TextInputLayout layoutScoreSort = rootView.findViewById(id);
      if (layoutScoreSort == null) {
        break missingId;
      }

      id = R.id.layout_units;
      TextInputLayout layoutUnits = rootView.findViewById(id);
      if (layoutUnits == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_score_sort;
      MaterialButtonToggleGroup toggleButtonGroupScoreSort = rootView.findViewById(id);
      if (toggleButtonGroupScoreSort == null) {
        break missingId;
      }

      id = R.id.toggle_button_units;
      MaterialButtonToggleGroup toggleButtonUnits = rootView.findViewById(id);
      if (toggleButtonUnits == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; a different root type fails
      // here with a ClassCastException rather than at the lookups.
      return new FragmentAccountPreferencesBinding((ScrollView) rootView, buttonByScoreBest,
          buttonByScoreDate, buttonUnitKg, buttonUnitLbs, layoutScoreSort, layoutUnits,
          toggleButtonGroupScoreSort, toggleButtonUnits);
    }
    // getResourceName gives the full name, for example "com.ixnoro:id/button_unit_kg", which
    // makes the missing view easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on every public
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
