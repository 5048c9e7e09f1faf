/*
 * Binds the score scale chooser: four images and three text views under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind finds the seven children in a fixed order
 * and returns a binding only when every one is found. It also accepts a tree inflated elsewhere,
 * as long as that tree holds all seven IDs. The first ID that is absent ends the lookup with an
 * exception that names it.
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

/**
 * Only bind calls the private constructor, and it does so after every lookup succeeds, so all
 * seven view fields are non-null in any instance.
 */
public final class LayoutChooseScoreScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCirclesBgScoreTypeRx;

  @NonNull
  public final ImageView imageCirclesBgScoreTypeScaled;

  @NonNull
  public final ImageView imageIconEditWodTypeAmrap;

  @NonNull
  public final ImageView imageIconEditWodTypeForTime;

  @NonNull
  public final TextView textViewScoreTypeRx;

  @NonNull
  public final TextView textViewScoreTypeScaled;

  @NonNull
  public final TextView txtChooseScaleTypeId;

  private LayoutChooseScoreScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCirclesBgScoreTypeRx,
      @NonNull ImageView imageCirclesBgScoreTypeScaled,
      @NonNull ImageView imageIconEditWodTypeAmrap,
      @NonNull ImageView imageIconEditWodTypeForTime, @NonNull TextView textViewScoreTypeRx,
      @NonNull TextView textViewScoreTypeScaled, @NonNull TextView txtChooseScaleTypeId) {
    this.rootView = rootView;
    this.imageCirclesBgScoreTypeRx = imageCirclesBgScoreTypeRx;
    this.imageCirclesBgScoreTypeScaled = imageCirclesBgScoreTypeScaled;
    this.imageIconEditWodTypeAmrap = imageIconEditWodTypeAmrap;
    this.imageIconEditWodTypeForTime = imageIconEditWodTypeForTime;
    this.textViewScoreTypeRx = textViewScoreTypeRx;
    this.textViewScoreTypeScaled = textViewScoreTypeScaled;
    this.txtChooseScaleTypeId = txtChooseScaleTypeId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseScoreScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseScoreScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; passing false defers any attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_choose_score_scale, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseScoreScaleBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image_icon_edit_wod_type_amrap is missing, the two earlier lookups succeed, id
    // is left at that ID, the break skips the remaining four lookups, and the message below names
    // it.
    missingId: {
      id = R.id.image_circles_bg_score_type_rx;
      ImageView imageCirclesBgScoreTypeRx = rootView.findViewById(id);
      if (imageCirclesBgScoreTypeRx == null) {
        break missingId;
      }

      id = R.id.image_circles_bg_score_type_scaled;
      ImageView imageCirclesBgScoreTypeScaled = rootView.findViewById(id);
      if (imageCirclesBgScoreTypeScaled == null) {
        break missingId;
      }

      id = R.id.image_icon_edit_wod_type_amrap;
      ImageView imageIconEditWodTypeAmrap = rootView.findViewById(id);
      if (imageIconEditWodTypeAmrap == null) {
        break missingId;
      }

      id = R.id.image_icon_edit_wod_type_for_time;
      ImageView imageIconEditWodTypeForTime = rootView.findViewById(id);
      if (imageIconEditWodTypeForTime == null) {
        break missingId;
      }

      id = R.id.text_view_score_type_rx;
      TextView textViewScoreTypeRx = rootView.findViewById(id);
      if (textViewScoreTypeRx == null) {
        break missingId;
      }

      id = R.id.text_view_score_type_scaled;
      TextView textViewScoreTypeScaled = rootView.findViewById(id);
      if (textViewScoreTypeScaled == null) {
        break missingId;
      }

      // The ID is looked up exactly as written, txtChooseScaleTypeId, so a rename in the layout
      // needs the same rename here.
      id = R.id.txtChooseScaleTypeId;
      TextView txtChooseScaleTypeId = rootView.findViewById(id);
      if (txtChooseScaleTypeId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException even when all seven children exist.
      return new LayoutChooseScoreScaleBinding((ConstraintLayout) rootView,
          imageCirclesBgScoreTypeRx, imageCirclesBgScoreTypeScaled, imageIconEditWodTypeAmrap,
          imageIconEditWodTypeForTime, textViewScoreTypeRx, textViewScoreTypeScaled,
          txtChooseScaleTypeId);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
