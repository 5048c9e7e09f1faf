/*
 * Gives typed, final access to the views of the bullet exercise layout, so callers skip repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child in turn, throws on the first one that is absent, and otherwise stores them all.
 * The root is also the layoutConstraintExerciseBullet field, so both references point at the same
 * view.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutBulletExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBulletDivider;

  @NonNull
  public final ImageView imageBulletExercise;

  @NonNull
  public final ConstraintLayout layoutConstraintExerciseBullet;

  @NonNull
  public final TextView textExercise;

  private LayoutBulletExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBulletDivider, @NonNull ImageView imageBulletExercise,
      @NonNull ConstraintLayout layoutConstraintExerciseBullet, @NonNull TextView textExercise) {
    this.rootView = rootView;
    this.imageBulletDivider = imageBulletDivider;
    this.imageBulletExercise = imageBulletExercise;
    this.layoutConstraintExerciseBullet = layoutConstraintExerciseBullet;
    this.textExercise = textExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulletExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while false keeps the new
    // view detached until the explicit step below.
    View root = inflater.inflate(R.layout.layout_bullet_exercise, parent, false);
    // Attaching happens only when asked; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletExerciseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the missing view;
    // if image_bullet_divider is absent, id stays at that ID and no later lookup runs.
    missingId: {
      id = R.id.image_bullet_divider;
      ImageView imageBulletDivider = rootView.findViewById(id);
      if (imageBulletDivider == null) {
        break missingId;
      }

      id = R.id.image_bullet_exercise;
      ImageView imageBulletExercise = rootView.findViewById(id);
      if (imageBulletExercise == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, and the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout layoutConstraintExerciseBullet = (ConstraintLayout) rootView;

      id = R.id.text_exercise;
      TextView textExercise = rootView.findViewById(id);
      if (textExercise == null) {
        break missingId;
      }

      return new LayoutBulletExerciseBinding((ConstraintLayout) rootView, imageBulletDivider,
          imageBulletExercise, layoutConstraintExerciseBullet, textExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
