/*
 * Binds the score entry form: seven EditText inputs, three ConstraintLayout groups and six
 * TextViews under a LinearLayout root. inflate builds the tree, with an optional parent, and
 * passes it to bind. bind looks up all sixteen children in the order the fields are declared. It
 * either returns a binding that holds every one of them or throws, naming the first ID that is
 * absent. Nothing here sets text, visibility or listeners; callers act on the views through the
 * public fields.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

/**
 * Each field is final and is set only by the private constructor, which bind calls after all
 * sixteen lookups succeed, so none of the fields is ever null.
 */
public final class LayoutEditScoreInputsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEditScoreAmrapReps;

  @NonNull
  public final EditText inputEditScoreAmrapRounds;

  @NonNull
  public final EditText inputEditScoreNotes;

  @NonNull
  public final EditText inputEditScoreRmWeight;

  @NonNull
  public final EditText inputEditScoreTimeHours;

  @NonNull
  public final EditText inputEditScoreTimeMinutes;

  @NonNull
  public final EditText inputEditScoreTimeSeconds;

  @NonNull
  public final ConstraintLayout layoutInputEditScoreAmrap;

  @NonNull
  public final ConstraintLayout layoutInputEditScoreForTime;

  @NonNull
  public final ConstraintLayout layoutInputEditScoreRm;

  @NonNull
  public final TextView textAmrapPlusSign;

  @NonNull
  public final TextView textColonHhMm;

  @NonNull
  public final TextView textColonMmSs;

  @NonNull
  public final TextView textEditScoreDate;

  @NonNull
  public final TextView textErrorRepsMaxVal;

  @NonNull
  public final TextView textRmUnit;

  /**
   * bind passes arguments by position, and many of them share a type (seven EditTexts, six
   * TextViews). If the order is changed here and not in bind, views swap silently instead of
   * failing to compile.
   */
  private LayoutEditScoreInputsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEditScoreAmrapReps, @NonNull EditText inputEditScoreAmrapRounds,
      @NonNull EditText inputEditScoreNotes, @NonNull EditText inputEditScoreRmWeight,
      @NonNull EditText inputEditScoreTimeHours, @NonNull EditText inputEditScoreTimeMinutes,
      @NonNull EditText inputEditScoreTimeSeconds,
      @NonNull ConstraintLayout layoutInputEditScoreAmrap,
      @NonNull ConstraintLayout layoutInputEditScoreForTime,
      @NonNull ConstraintLayout layoutInputEditScoreRm, @NonNull TextView textAmrapPlusSign,
      @NonNull TextView textColonHhMm, @NonNull TextView textColonMmSs,
      @NonNull TextView textEditScoreDate, @NonNull TextView textErrorRepsMaxVal,
      @NonNull TextView textRmUnit) {
    this.rootView = rootView;
    this.inputEditScoreAmrapReps = inputEditScoreAmrapReps;
    this.inputEditScoreAmrapRounds = inputEditScoreAmrapRounds;
    this.inputEditScoreNotes = inputEditScoreNotes;
    this.inputEditScoreRmWeight = inputEditScoreRmWeight;
    this.inputEditScoreTimeHours = inputEditScoreTimeHours;
    this.inputEditScoreTimeMinutes = inputEditScoreTimeMinutes;
    this.inputEditScoreTimeSeconds = inputEditScoreTimeSeconds;
    this.layoutInputEditScoreAmrap = layoutInputEditScoreAmrap;
    this.layoutInputEditScoreForTime = layoutInputEditScoreForTime;
    this.layoutInputEditScoreRm = layoutInputEditScoreRm;
    this.textAmrapPlusSign = textAmrapPlusSign;
    this.textColonHhMm = textColonHhMm;
    this.textColonMmSs = textColonMmSs;
    this.textEditScoreDate = textEditScoreDate;
    this.textErrorRepsMaxVal = textErrorRepsMaxVal;
    this.textRmUnit = textRmUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditScoreInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditScoreInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; false keeps the view detached until the step
    // below.
    View root = inflater.inflate(R.layout.layout_edit_score_inputs, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditScoreInputsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup, so the code after the block reports exactly the view that
    // failed. Example: if text_error_reps_max_val is missing, the first fourteen lookups succeed,
    // the fifteenth breaks out with id set to that ID, and text_rm_unit is never looked up.
    missingId: {
      id = R.id.input_edit_score_amrap_reps;
      EditText inputEditScoreAmrapReps = rootView.findViewById(id);
      if (inputEditScoreAmrapReps == null) {
        break missingId;
      }

      id = R.id.input_edit_score_amrap_rounds;
      EditText inputEditScoreAmrapRounds = rootView.findViewById(id);
      if (inputEditScoreAmrapRounds == null) {
        break missingId;
      }

      id = R.id.input_edit_score_notes;
      EditText inputEditScoreNotes = rootView.findViewById(id);
      if (inputEditScoreNotes == null) {
        break missingId;
      }

      id = R.id.input_edit_score_rm_weight;
      EditText inputEditScoreRmWeight = rootView.findViewById(id);
      if (inputEditScoreRmWeight == null) {
        break missingId;
      }

      id = R.id.input_edit_score_time_hours;
      EditText inputEditScoreTimeHours = rootView.findViewById(id);
      if (inputEditScoreTimeHours == null) {
        break missingId;
      }

      id = R.id.input_edit_score_time_minutes;
      EditText inputEditScoreTimeMinutes = rootView.findViewById(id);
      if (inputEditScoreTimeMinutes == null) {
        break missingId;
      }

      id = R.id.input_edit_score_time_seconds;
      EditText inputEditScoreTimeSeconds = rootView.findViewById(id);
      if (inputEditScoreTimeSeconds == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_score_amrap;
      // findViewById searches the root and all its descendants and returns the first match, so
      // inputs nested inside these groups are still found from the root.
      ConstraintLayout layoutInputEditScoreAmrap = rootView.findViewById(id);
      if (layoutInputEditScoreAmrap == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_score_for_time;
      ConstraintLayout layoutInputEditScoreForTime = rootView.findViewById(id);
      if (layoutInputEditScoreForTime == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_score_rm;
      ConstraintLayout layoutInputEditScoreRm = rootView.findViewById(id);
      if (layoutInputEditScoreRm == null) {
        break missingId;
      }

      id = R.id.text_amrap_plus_sign;
      TextView textAmrapPlusSign = rootView.findViewById(id);
      if (textAmrapPlusSign == null) {
        break missingId;
      }

      id = R.id.text_colon_hh_mm;
      TextView textColonHhMm = rootView.findViewById(id);
      if (textColonHhMm == null) {
        break missingId;
      }

      id = R.id.text_colon_mm_ss;
      TextView textColonMmSs = rootView.findViewById(id);
      if (textColonMmSs == null) {
        break missingId;
      }

      id = R.id.text_edit_score_date;
      TextView textEditScoreDate = rootView.findViewById(id);
      if (textEditScoreDate == null) {
        break missingId;
      }

      id = R.id.text_error_reps_max_val;
      TextView textErrorRepsMaxVal = rootView.findViewById(id);
      if (textErrorRepsMaxVal == null) {
        break missingId;
      }

      id = R.id.text_rm_unit;
      TextView textRmUnit = rootView.findViewById(id);
      if (textRmUnit == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a layout whose root is not a LinearLayout throws
      // ClassCastException here, after all sixteen children were found.
      return new LayoutEditScoreInputsBinding((LinearLayout) rootView, inputEditScoreAmrapReps,
          inputEditScoreAmrapRounds, inputEditScoreNotes, inputEditScoreRmWeight,
          inputEditScoreTimeHours, inputEditScoreTimeMinutes, inputEditScoreTimeSeconds,
          layoutInputEditScoreAmrap, layoutInputEditScoreForTime, layoutInputEditScoreRm,
          textAmrapPlusSign, textColonHhMm, textColonMmSs, textEditScoreDate, textErrorRepsMaxVal,
          textRmUnit);
    }
    // Turns the failing int ID into its full resource name and throws a NullPointerException
    // carrying it, so the message names which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
