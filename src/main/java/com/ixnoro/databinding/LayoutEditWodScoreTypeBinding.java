/*
 * Gives typed access to the ten views of the layout_edit_wod_score_type layout: three background
 * images, three icons and three text buttons, one of each for Amrap, ForTime and Rm, plus one
 * prompt text. inflate merges the layout into a required parent and binds against that parent.
 * bind resolves every id in a fixed order and either returns a full binding or throws, naming the
 * first missing id.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

import java.util.Objects;

public final class LayoutEditWodScoreTypeBinding implements ViewBinding {
  /**
   * The searched container; through inflate it is the caller's parent rather than a view of the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageCirclesBgAmrap;

  @NonNull
  public final ImageView imageCirclesBgForTime;

  @NonNull
  public final ImageView imageCirclesBgRm;

  @NonNull
  public final ImageView imageIconEditWodTypeAmrap;

  @NonNull
  public final ImageView imageIconEditWodTypeForTime;

  @NonNull
  public final ImageView imageIconEditWodTypeRm;

  @NonNull
  public final TextView textButtonEditWodTypeAmrap;

  @NonNull
  public final TextView textButtonEditWodTypeForTime;

  @NonNull
  public final TextView textButtonEditWodTypeRm;

  @NonNull
  public final TextView textChooseWodScoreType;

  /**
   * Stores views that bind has already resolved; no checks happen here, which is why the
   * constructor stays private.
   */
  private LayoutEditWodScoreTypeBinding(@NonNull View rootView,
      @NonNull ImageView imageCirclesBgAmrap, @NonNull ImageView imageCirclesBgForTime,
      @NonNull ImageView imageCirclesBgRm, @NonNull ImageView imageIconEditWodTypeAmrap,
      @NonNull ImageView imageIconEditWodTypeForTime, @NonNull ImageView imageIconEditWodTypeRm,
      @NonNull TextView textButtonEditWodTypeAmrap, @NonNull TextView textButtonEditWodTypeForTime,
      @NonNull TextView textButtonEditWodTypeRm, @NonNull TextView textChooseWodScoreType) {
    this.rootView = rootView;
    this.imageCirclesBgAmrap = imageCirclesBgAmrap;
    this.imageCirclesBgForTime = imageCirclesBgForTime;
    this.imageCirclesBgRm = imageCirclesBgRm;
    this.imageIconEditWodTypeAmrap = imageIconEditWodTypeAmrap;
    this.imageIconEditWodTypeForTime = imageIconEditWodTypeForTime;
    this.imageIconEditWodTypeRm = imageIconEditWodTypeRm;
    this.textButtonEditWodTypeAmrap = textButtonEditWodTypeAmrap;
    this.textButtonEditWodTypeForTime = textButtonEditWodTypeForTime;
    this.textButtonEditWodTypeRm = textButtonEditWodTypeRm;
    this.textChooseWodScoreType = textChooseWodScoreType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditWodScoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the layout can only be attached to a real
    // parent and bind(parent) needs a view to search.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent and returns parent, so its result is
    // ignored.
    inflater.inflate(R.layout.layout_edit_wod_score_type, parent);
    // Searches parent's whole subtree, so any earlier child of parent with one of these ids could
    // be matched as well.
    return bind(parent);
  }

  @NonNull
  public static LayoutEditWodScoreTypeBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it names the lookup that returned null.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, leading to the
    // exception below.
    missingId: {
      // The check order sets which id is reported when several are missing: the three background
      // images first, then the icons, then the text views.
      id = R.id.image_circles_bg_amrap;
      ImageView imageCirclesBgAmrap = rootView.findViewById(id);
      if (imageCirclesBgAmrap == null) {
        break missingId;
      }

      id = R.id.image_circles_bg_for_time;
      ImageView imageCirclesBgForTime = rootView.findViewById(id);
      if (imageCirclesBgForTime == null) {
        break missingId;
      }

      id = R.id.image_circles_bg_rm;
      ImageView imageCirclesBgRm = rootView.findViewById(id);
      if (imageCirclesBgRm == null) {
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

      id = R.id.image_icon_edit_wod_type_rm;
      ImageView imageIconEditWodTypeRm = rootView.findViewById(id);
      if (imageIconEditWodTypeRm == null) {
        break missingId;
      }

      id = R.id.text_button_edit_wod_type_amrap;
      TextView textButtonEditWodTypeAmrap = rootView.findViewById(id);
      if (textButtonEditWodTypeAmrap == null) {
        break missingId;
      }

      id = R.id.text_button_edit_wod_type_for_time;
      TextView textButtonEditWodTypeForTime = rootView.findViewById(id);
      if (textButtonEditWodTypeForTime == null) {
        break missingId;
      }

      id = R.id.text_button_edit_wod_type_rm;
      TextView textButtonEditWodTypeRm = rootView.findViewById(id);
      if (textButtonEditWodTypeRm == null) {
        break missingId;
      }

      id = R.id.text_choose_wod_score_type;
      TextView textChooseWodScoreType = rootView.findViewById(id);
      if (textChooseWodScoreType == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new LayoutEditWodScoreTypeBinding(rootView, imageCirclesBgAmrap, imageCirclesBgForTime,
          imageCirclesBgRm, imageIconEditWodTypeAmrap, imageIconEditWodTypeForTime,
          imageIconEditWodTypeRm, textButtonEditWodTypeAmrap, textButtonEditWodTypeForTime,
          textButtonEditWodTypeRm, textChooseWodScoreType);
    }
    // Converts the failing id to its package:type/entry name, such as
    // com.ixnoro:id/text_button_edit_wod_type_rm, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
