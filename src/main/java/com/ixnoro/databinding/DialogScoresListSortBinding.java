/*
 * Binds dialog_scores_list_sort, a CardView holding a title, a radio group with two radio buttons,
 * and a pair of buttons. The inflate overloads build the tree and pass it to bind. bind finds the
 * six children by ID in field order and throws, naming the first one not found; otherwise it casts
 * the root and stores all references in final fields.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class DialogScoresListSortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton filterDate;

  /**
   * Held separately from filterDate and filterScoresValue. Each of the three is found from the
   * root by its own ID, so the binding does not itself check that the radio buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RadioButton filterScoresValue;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  private DialogScoresListSortBinding(@NonNull CardView rootView, @NonNull RadioButton filterDate,
      @NonNull RadioGroup filterGroup, @NonNull RadioButton filterScoresValue,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterGroup = filterGroup;
    this.filterScoresValue = filterScoresValue;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoresListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoresListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so with attachToParent true the parent must be non-null
    // or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_scores_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoresListSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it names the failed one. With all
    // views present except the title, five lookups pass and the exception reports R.id.title.
    missingId: {
      id = R.id.filter_date;
      RadioButton filterDate = rootView.findViewById(id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filter_group;
      RadioGroup filterGroup = rootView.findViewById(id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_scores_value;
      RadioButton filterScoresValue = rootView.findViewById(id);
      if (filterScoresValue == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogScoresListSortBinding((CardView) rootView, filterDate, filterGroup,
          filterScoresValue, negativeButton, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
