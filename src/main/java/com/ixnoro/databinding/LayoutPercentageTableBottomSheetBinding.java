/*
 * Binds the layout_percentage_table_bottom_sheet layout, whose root must be a ConstraintLayout, to
 * its list, two title texts and two plain views. inflate creates the layout detached and can add
 * it to a parent. bind resolves the children by id in a fixed order and either returns the binding
 * or throws, naming the first missing id. The root is exposed twice: as getRoot and as
 * cardViewPercentagesTable.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutPercentageTableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root into this field and never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout cardViewPercentagesTable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textPercentTitle;

  @NonNull
  public final TextView textWeightTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTopIndicator;

  private LayoutPercentageTableBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewPercentagesTable, @NonNull RecyclerView recyclerView,
      @NonNull TextView textPercentTitle, @NonNull TextView textWeightTitle,
      @NonNull View viewDivider, @NonNull View viewTopIndicator) {
    this.rootView = rootView;
    this.cardViewPercentagesTable = cardViewPercentagesTable;
    this.recyclerView = recyclerView;
    this.textPercentTitle = textPercentTitle;
    this.textWeightTitle = textWeightTitle;
    this.viewDivider = viewDivider;
    this.viewTopIndicator = viewTopIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPercentageTableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPercentageTableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when a parent is given; parent only shapes its layout
    // params, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_percentage_table_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPercentageTableBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root stands in for this field, so the cast runs before any lookup. A root that is not
      // a ConstraintLayout fails here with ClassCastException, before id is assigned.
      ConstraintLayout cardViewPercentagesTable = (ConstraintLayout) rootView;

      // From here the order of checks decides which id the error names when several are missing:
      // recyclerView first, view_top_indicator last.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_percent_title;
      TextView textPercentTitle = rootView.findViewById(id);
      if (textPercentTitle == null) {
        break missingId;
      }

      id = R.id.text_weight_title;
      TextView textWeightTitle = rootView.findViewById(id);
      if (textWeightTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_top_indicator;
      View viewTopIndicator = rootView.findViewById(id);
      if (viewTopIndicator == null) {
        break missingId;
      }

      // rootView and cardViewPercentagesTable get the same object, so changes through either field
      // affect the same view.
      return new LayoutPercentageTableBottomSheetBinding((ConstraintLayout) rootView,
          cardViewPercentagesTable, recyclerView, textPercentTitle, textWeightTitle, viewDivider,
          viewTopIndicator);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
