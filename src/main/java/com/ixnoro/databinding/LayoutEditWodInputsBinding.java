/*
 * Holds typed references to the thirteen views of the layout_edit_wod_inputs layout, so callers
 * reach them without their own findViewById calls. inflate merges the layout straight into a
 * caller-supplied parent, and bind then searches that parent's subtree, so the binding's root is
 * the parent itself rather than a view of the layout. bind looks up each id in a fixed order. It
 * either builds the binding with all thirteen views or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

import java.util.Objects;

public final class LayoutEditWodInputsBinding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the parent the
   * layout was merged into, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonAddExercise;

  @NonNull
  public final ImageView imageIcTitleDesc;

  @NonNull
  public final ImageView imageIcTitleExercises;

  @NonNull
  public final ImageView imageIcTitleName;

  @NonNull
  public final ImageView imageIcTitleNotes;

  @NonNull
  public final LinearLayout layoutInputEditWodDesc;

  @NonNull
  public final LinearLayout layoutInputEditWodExercises;

  @NonNull
  public final LinearLayout layoutInputEditWodName;

  @NonNull
  public final LinearLayout layoutInputEditWodNotes;

  @NonNull
  public final TextView textHeaderEditWodDesc;

  @NonNull
  public final TextView textHeaderEditWodExercises;

  @NonNull
  public final TextView textHeaderEditWodName;

  @NonNull
  public final TextView textHeaderEditWodNotes;

  /**
   * Only stores views that bind has already found and checked. Nothing is validated here, so any
   * new caller must pass non-null views as the annotations require.
   */
  private LayoutEditWodInputsBinding(@NonNull View rootView, @NonNull ImageButton buttonAddExercise,
      @NonNull ImageView imageIcTitleDesc, @NonNull ImageView imageIcTitleExercises,
      @NonNull ImageView imageIcTitleName, @NonNull ImageView imageIcTitleNotes,
      @NonNull LinearLayout layoutInputEditWodDesc,
      @NonNull LinearLayout layoutInputEditWodExercises,
      @NonNull LinearLayout layoutInputEditWodName, @NonNull LinearLayout layoutInputEditWodNotes,
      @NonNull TextView textHeaderEditWodDesc, @NonNull TextView textHeaderEditWodExercises,
      @NonNull TextView textHeaderEditWodName, @NonNull TextView textHeaderEditWodNotes) {
    this.rootView = rootView;
    this.buttonAddExercise = buttonAddExercise;
    this.imageIcTitleDesc = imageIcTitleDesc;
    this.imageIcTitleExercises = imageIcTitleExercises;
    this.imageIcTitleName = imageIcTitleName;
    this.imageIcTitleNotes = imageIcTitleNotes;
    this.layoutInputEditWodDesc = layoutInputEditWodDesc;
    this.layoutInputEditWodExercises = layoutInputEditWodExercises;
    this.layoutInputEditWodName = layoutInputEditWodName;
    this.layoutInputEditWodNotes = layoutInputEditWodNotes;
    this.textHeaderEditWodDesc = textHeaderEditWodDesc;
    this.textHeaderEditWodExercises = textHeaderEditWodExercises;
    this.textHeaderEditWodName = textHeaderEditWodName;
    this.textHeaderEditWodNotes = textHeaderEditWodNotes;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the searched container, which through inflate is the caller's parent, so adding this
    // root elsewhere would move the whole parent.
    return rootView;
  }

  @NonNull
  public static LayoutEditWodInputsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the two-argument inflate attaches the layout's views only when parent
    // is non-null. bind(parent) below also needs a real view to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload attaches the inflated views to parent and returns
    // parent, so the returned view is not needed here.
    inflater.inflate(R.layout.layout_edit_wod_inputs, parent);
    // Binds against parent, not a fresh root, so a lookup can also match a view with the same id
    // that parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutEditWodInputsBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it still identifies the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the error code after the
    // block, so that code runs only when some view was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // in the sequence, button_add_exercise before any image id.
      id = R.id.button_add_exercise;
      ImageButton buttonAddExercise = rootView.findViewById(id);
      if (buttonAddExercise == null) {
        break missingId;
      }

      id = R.id.image_ic_title_desc;
      ImageView imageIcTitleDesc = rootView.findViewById(id);
      if (imageIcTitleDesc == null) {
        break missingId;
      }

      id = R.id.image_ic_title_exercises;
      ImageView imageIcTitleExercises = rootView.findViewById(id);
      if (imageIcTitleExercises == null) {
        break missingId;
      }

      id = R.id.image_ic_title_name;
      ImageView imageIcTitleName = rootView.findViewById(id);
      if (imageIcTitleName == null) {
        break missingId;
      }

      id = R.id.image_ic_title_notes;
      ImageView imageIcTitleNotes = rootView.findViewById(id);
      if (imageIcTitleNotes == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_wod_desc;
      LinearLayout layoutInputEditWodDesc = rootView.findViewById(id);
      if (layoutInputEditWodDesc == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_wod_exercises;
      LinearLayout layoutInputEditWodExercises = rootView.findViewById(id);
      if (layoutInputEditWodExercises == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_wod_name;
      LinearLayout layoutInputEditWodName = rootView.findViewById(id);
      if (layoutInputEditWodName == null) {
        break missingId;
      }

      id = R.id.layout_input_edit_wod_notes;
      LinearLayout layoutInputEditWodNotes = rootView.findViewById(id);
      if (layoutInputEditWodNotes == null) {
        break missingId;
      }

      id = R.id.text_header_edit_wod_desc;
      TextView textHeaderEditWodDesc = rootView.findViewById(id);
      if (textHeaderEditWodDesc == null) {
        break missingId;
      }

      id = R.id.text_header_edit_wod_exercises;
      TextView textHeaderEditWodExercises = rootView.findViewById(id);
      if (textHeaderEditWodExercises == null) {
        break missingId;
      }

      id = R.id.text_header_edit_wod_name;
      TextView textHeaderEditWodName = rootView.findViewById(id);
      if (textHeaderEditWodName == null) {
        break missingId;
      }

      id = R.id.text_header_edit_wod_notes;
      TextView textHeaderEditWodNotes = rootView.findViewById(id);
      if (textHeaderEditWodNotes == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new LayoutEditWodInputsBinding(rootView, buttonAddExercise, imageIcTitleDesc,
          imageIcTitleExercises, imageIcTitleName, imageIcTitleNotes, layoutInputEditWodDesc,
          layoutInputEditWodExercises, layoutInputEditWodName, layoutInputEditWodNotes,
          textHeaderEditWodDesc, textHeaderEditWodExercises, textHeaderEditWodName,
          textHeaderEditWodNotes);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example com.ixnoro:id/image_ic_title_name when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name, so a layout edit that drops or renames one of these ids
    // shows up at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
