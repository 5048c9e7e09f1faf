/*
 * Binds the adapter_rm_picker_recycle_view layout to four typed child views under a RelativeLayout
 * root. inflate creates the view tree and passes its root to bind. bind finds each child by ID in
 * field order, constructs the binding if all four exist, and otherwise throws a
 * NullPointerException named after the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class AdapterRmPickerRecycleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBgCircleRmPickerItem;

  /**
   * Found by ID and held as it is; the two TextView fields are looked up from rootView directly,
   * not through this layout.
   */
  @NonNull
  public final ConstraintLayout layoutConstraintText;

  @NonNull
  public final TextView textRmPickerNumber;

  @NonNull
  public final TextView textStaticRm;

  private AdapterRmPickerRecycleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBgCircleRmPickerItem,
      @NonNull ConstraintLayout layoutConstraintText, @NonNull TextView textRmPickerNumber,
      @NonNull TextView textStaticRm) {
    this.rootView = rootView;
    this.imageBgCircleRmPickerItem = imageBgCircleRmPickerItem;
    this.layoutConstraintText = layoutConstraintText;
    this.textRmPickerNumber = textRmPickerNumber;
    this.textStaticRm = textStaticRm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRmPickerRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRmPickerRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attach stays false
    // so the returned view is the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.adapter_rm_picker_recycle_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRmPickerRecycleViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id set to the view that was
    // missing.
    missingId: {
      id = R.id.image_bg_circle_rmPicker_item;
      ImageView imageBgCircleRmPickerItem = rootView.findViewById(id);
      if (imageBgCircleRmPickerItem == null) {
        break missingId;
      }

      id = R.id.layout_constraint_text;
      ConstraintLayout layoutConstraintText = rootView.findViewById(id);
      if (layoutConstraintText == null) {
        break missingId;
      }

      id = R.id.text_rm_picker_number;
      TextView textRmPickerNumber = rootView.findViewById(id);
      if (textRmPickerNumber == null) {
        break missingId;
      }

      id = R.id.text_static_rm;
      TextView textStaticRm = rootView.findViewById(id);
      if (textStaticRm == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new AdapterRmPickerRecycleViewBinding((RelativeLayout) rootView,
          imageBgCircleRmPickerItem, layoutConstraintText, textRmPickerNumber, textStaticRm);
    }
    // The ID is turned into its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
