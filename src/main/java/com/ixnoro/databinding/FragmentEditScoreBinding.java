/*
 * Binds the edit-score layout, a RelativeLayout with a background image, a close button, a title
 * and three included sub-layouts, to typed fields. For each included sub-layout, bind finds its
 * root view by id and hands it to that sub-layout's own binding class. The nested bindings are
 * then stored as fields, so callers reach views inside the includes through them rather than
 * through this class directly.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentEditScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageViewId;

  @NonNull
  public final AppCompatImageView buttonCloseEditScore;

  /**
   * Holds the nested binding for the included layout, not its root View; its own fields give
   * access to the views inside it.
   */
  @NonNull
  public final LayoutChooseScoreScaleBinding layoutChooseScoreScale;

  @NonNull
  public final LayoutEditWodActionButtonsBinding layoutEditScoreActionButtons;

  @NonNull
  public final LayoutEditScoreInputsBinding layoutEditScoreDateNotes;

  @NonNull
  public final TextView textEditScoreTitle;

  /**
   * Takes the three nested bindings already built by bind, so a partially bound instance cannot
   * exist.
   */
  private FragmentEditScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImageViewId, @NonNull AppCompatImageView buttonCloseEditScore,
      @NonNull LayoutChooseScoreScaleBinding layoutChooseScoreScale,
      @NonNull LayoutEditWodActionButtonsBinding layoutEditScoreActionButtons,
      @NonNull LayoutEditScoreInputsBinding layoutEditScoreDateNotes,
      @NonNull TextView textEditScoreTitle) {
    this.rootView = rootView;
    this.bgImageViewId = bgImageViewId;
    this.buttonCloseEditScore = buttonCloseEditScore;
    this.layoutChooseScoreScale = layoutChooseScoreScale;
    this.layoutEditScoreActionButtons = layoutEditScoreActionButtons;
    this.layoutEditScoreDateNotes = layoutEditScoreDateNotes;
    this.textEditScoreTitle = textEditScoreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only resolves layout params here; attaching is a separate step so it
    // can follow the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_edit_score, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditScoreBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that a break reports the right view.
    int id;
    missingId: {
      id = R.id.bgImageViewId;
      ImageView bgImageViewId = rootView.findViewById(id);
      if (bgImageViewId == null) {
        break missingId;
      }

      id = R.id.button_close_edit_score;
      AppCompatImageView buttonCloseEditScore = rootView.findViewById(id);
      if (buttonCloseEditScore == null) {
        break missingId;
      }

      // The include is located by its id in this layout, and only a plain View is needed, since
      // the nested binding class does its own typed lookups.
      id = R.id.layout_choose_score_scale;
      View layoutChooseScoreScale = rootView.findViewById(id);
      if (layoutChooseScoreScale == null) {
        break missingId;
      }
      // The nested bind is called as soon as its root is found, so if a view inside the include is
      // missing, that nested call throws before text_edit_score_title is even checked.
      LayoutChooseScoreScaleBinding binding_layoutChooseScoreScale = LayoutChooseScoreScaleBinding.bind(layoutChooseScoreScale);

      id = R.id.layout_edit_score_action_buttons;
      View layoutEditScoreActionButtons = rootView.findViewById(id);
      if (layoutEditScoreActionButtons == null) {
        break missingId;
      }
      // The field name refers to the score action buttons, while the binding type is the one for
      // the wod action buttons layout; it is the same include bound through that class.
      LayoutEditWodActionButtonsBinding binding_layoutEditScoreActionButtons = LayoutEditWodActionButtonsBinding.bind(layoutEditScoreActionButtons);

      id = R.id.layout_edit_score_date_notes;
      View layoutEditScoreDateNotes = rootView.findViewById(id);
      if (layoutEditScoreDateNotes == null) {
        break missingId;
      }
      LayoutEditScoreInputsBinding binding_layoutEditScoreDateNotes = LayoutEditScoreInputsBinding.bind(layoutEditScoreDateNotes);

      id = R.id.text_edit_score_title;
      TextView textEditScoreTitle = rootView.findViewById(id);
      if (textEditScoreTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new FragmentEditScoreBinding((RelativeLayout) rootView, bgImageViewId,
          buttonCloseEditScore, binding_layoutChooseScoreScale, binding_layoutEditScoreActionButtons,
          binding_layoutEditScoreDateNotes, textEditScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only failures of this class's own lookups; a missing view inside an include is
    // reported by the nested binding's own bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
