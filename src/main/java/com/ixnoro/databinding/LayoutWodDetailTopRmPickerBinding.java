/*
 * Gives typed access to the one RecyclerView inside the layout_wod_detail_top_rm_picker layout.
 * Both inflate overloads inflate the layout and pass the result to bind, which either returns a
 * binding or throws when the RecyclerView is absent.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutWodDetailTopRmPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRmNumPicker;

  private LayoutWodDetailTopRmPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRmNumPicker) {
    this.rootView = rootView;
    this.rvRmNumPicker = rvRmNumPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWodDetailTopRmPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWodDetailTopRmPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only LayoutParams; when attachToParent is
    // true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_wod_detail_top_rm_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWodDetailTopRmPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.rv_rm_num_picker;
      RecyclerView rvRmNumPicker = rootView.findViewById(id);
      if (rvRmNumPicker == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed. The single-child layout
      // leaves only one way for bind to fail.
      return new LayoutWodDetailTopRmPickerBinding((LinearLayout) rootView, rvRmNumPicker);
    }
    // id here can only be R.id.rv_rm_num_picker, since that is the only lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
