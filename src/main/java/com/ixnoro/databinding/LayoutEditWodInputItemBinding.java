/*
 * Binds one editable row: a remove button and two EditText inputs under a RelativeLayout root.
 * Each call to inflate creates a separate row and passes it to bind. bind finds the three children
 * in order, inside that row only, and returns a binding that holds them. If any is missing, it
 * throws with the name of the first absent ID.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutEditWodInputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonEditWodRemoveItem;

  @NonNull
  public final EditText inputEditWodItem;

  @NonNull
  public final EditText inputRepsExercises;

  private LayoutEditWodInputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonEditWodRemoveItem, @NonNull EditText inputEditWodItem,
      @NonNull EditText inputRepsExercises) {
    this.rootView = rootView;
    this.buttonEditWodRemoveItem = buttonEditWodRemoveItem;
    this.inputEditWodItem = inputEditWodItem;
    this.inputRepsExercises = inputRepsExercises;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditWodInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditWodInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters while false keeps the row detached, so several rows can
    // be inflated against one container before any is added.
    View root = inflater.inflate(R.layout.layout_edit_wod_input_item, parent, false);
    // With attachToParent true the row is added to parent at once, which then must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditWodInputItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried; if input_reps_exercises is missing, the button and item input
    // are found first, and the exception below names input_reps_exercises.
    missingId: {
      id = R.id.button_edit_wod_remove_item;
      ImageButton buttonEditWodRemoveItem = rootView.findViewById(id);
      if (buttonEditWodRemoveItem == null) {
        break missingId;
      }

      id = R.id.input_edit_wod_item;
      EditText inputEditWodItem = rootView.findViewById(id);
      if (inputEditWodItem == null) {
        break missingId;
      }

      id = R.id.input_reps_exercises;
      EditText inputRepsExercises = rootView.findViewById(id);
      if (inputRepsExercises == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException after the three
      // lookups succeed.
      return new LayoutEditWodInputItemBinding((RelativeLayout) rootView, buttonEditWodRemoveItem,
          inputEditWodItem, inputRepsExercises);
    }
    // The missing int ID is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
