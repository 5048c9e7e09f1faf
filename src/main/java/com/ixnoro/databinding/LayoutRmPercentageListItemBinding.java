/*
 * Binds one row of the layout_rm_percentage_list_item layout, whose root must be a
 * ConstraintLayout, to its key and result texts. inflate creates the row detached and can add it
 * to a parent. bind finds both texts by id or throws, naming the first missing one.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutRmPercentageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPercentageKey;

  @NonNull
  public final TextView textPercentageResult;

  private LayoutRmPercentageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPercentageKey, @NonNull TextView textPercentageResult) {
    this.rootView = rootView;
    this.textPercentageKey = textPercentageKey;
    this.textPercentageResult = textPercentageResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRmPercentageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRmPercentageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the caller decide placement, which code
    // holding rows for a list needs.
    View root = inflater.inflate(R.layout.layout_rm_percentage_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRmPercentageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_percentage_key;
      TextView textPercentageKey = rootView.findViewById(id);
      if (textPercentageKey == null) {
        break missingId;
      }

      id = R.id.text_percentage_result;
      TextView textPercentageResult = rootView.findViewById(id);
      if (textPercentageResult == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown here.
      return new LayoutRmPercentageListItemBinding((ConstraintLayout) rootView, textPercentageKey,
          textPercentageResult);
    }
    // Reports text_percentage_key before text_percentage_result when both are missing, as
    // package:type/entry names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
