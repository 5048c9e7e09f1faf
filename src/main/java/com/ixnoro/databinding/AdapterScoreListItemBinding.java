/*
 * Wraps the adapter_score_list_item layout so callers reach its eight views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which looks up each child by ID, casts the root to RelativeLayout and hands everything to the
 * private constructor. bind can also be called on a tree inflated elsewhere. Once built, the
 * object holds only final references and never queries the tree again.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class AdapterScoreListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrowScoreCard;

  @NonNull
  public final ImageButton imagePercentCalc;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here rather than
   * looking it up by ID.
   */
  @NonNull
  public final RelativeLayout relLayoutScoreHolderId;

  @NonNull
  public final FrameLayout scoreFrameId;

  @NonNull
  public final TextView textScoreDate;

  @NonNull
  public final TextView textScoreRankNum;

  @NonNull
  public final TextView textScoreValue;

  @NonNull
  public final View viewScoresDivider;

  private AdapterScoreListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrowScoreCard, @NonNull ImageButton imagePercentCalc,
      @NonNull RelativeLayout relLayoutScoreHolderId, @NonNull FrameLayout scoreFrameId,
      @NonNull TextView textScoreDate, @NonNull TextView textScoreRankNum,
      @NonNull TextView textScoreValue, @NonNull View viewScoresDivider) {
    this.rootView = rootView;
    this.imageArrowScoreCard = imageArrowScoreCard;
    this.imagePercentCalc = imagePercentCalc;
    this.relLayoutScoreHolderId = relLayoutScoreHolderId;
    this.scoreFrameId = scoreFrameId;
    this.textScoreDate = textScoreDate;
    this.textScoreRankNum = textScoreRankNum;
    this.textScoreValue = textScoreValue;
    this.viewScoresDivider = viewScoresDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root comes back detached and its layout
   * attributes are not turned into layout parameters from any parent.
   */
  @NonNull
  public static AdapterScoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout parameters.
    // Attachment is always false here and is done by addView below when requested; with
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_score_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScoreListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of this block, id still
    // names the view that was not found. For example, if only text_score_date is absent, the image
    // and frame lookups succeed, the break happens with id set to R.id.text_score_date, and that
    // name goes into the exception.
    missingId: {
      id = R.id.image_arrow_score_card;
      ImageView imageArrowScoreCard = rootView.findViewById(id);
      if (imageArrowScoreCard == null) {
        break missingId;
      }

      id = R.id.image_percent_calc;
      ImageButton imagePercentCalc = rootView.findViewById(id);
      if (imagePercentCalc == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is this view. A root that
      // is not a RelativeLayout fails here with ClassCastException before any later ID is checked.
      RelativeLayout relLayoutScoreHolderId = (RelativeLayout) rootView;

      id = R.id.scoreFrameId;
      FrameLayout scoreFrameId = rootView.findViewById(id);
      if (scoreFrameId == null) {
        break missingId;
      }

      id = R.id.text_score_date;
      TextView textScoreDate = rootView.findViewById(id);
      if (textScoreDate == null) {
        break missingId;
      }

      id = R.id.text_score_rank_num;
      TextView textScoreRankNum = rootView.findViewById(id);
      if (textScoreRankNum == null) {
        break missingId;
      }

      id = R.id.text_score_value;
      TextView textScoreValue = rootView.findViewById(id);
      if (textScoreValue == null) {
        break missingId;
      }

      id = R.id.view_scores_divider;
      View viewScoresDivider = rootView.findViewById(id);
      if (viewScoresDivider == null) {
        break missingId;
      }

      return new AdapterScoreListItemBinding((RelativeLayout) rootView, imageArrowScoreCard,
          imagePercentCalc, relLayoutScoreHolderId, scoreFrameId, textScoreDate, textScoreRankNum,
          textScoreValue, viewScoresDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
