/*
 * Binds the layout_no_data_yet layout, whose root must be a LinearLayout, to its image and text
 * views. inflate creates the layout detached and can add it to a parent. bind then finds both
 * children by id or throws, naming the first missing one.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutNoDataYetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final TextView textNoData;

  private LayoutNoDataYetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNoData,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.imageNoData = imageNoData;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataYetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent while leaving the view detached. This gives the caller the choice below.
    View root = inflater.inflate(R.layout.layout_no_data_yet, parent, false);
    if (attachToParent) {
      // Adding the view needs a non-null parent, so attachToParent true with a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataYetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_no_data;
      ImageView imageNoData = rootView.findViewById(id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails with
      // ClassCastException here rather than with the missing-id message.
      return new LayoutNoDataYetBinding((LinearLayout) rootView, imageNoData, textNoData);
    }
    // Names the first missing id, image_no_data before text_no_data, as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
