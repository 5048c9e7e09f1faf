/*
 * Binds the save, update and delete buttons and a LinearLayout under a RelativeLayout root.
 * inflate creates the tree, with an optional parent, and passes it to bind. bind resolves the four
 * children in order and builds the binding only if each one exists; otherwise it throws, naming
 * the first ID it could not find.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

/**
 * Instances come only from bind through the private constructor, so all four view fields are
 * non-null and fixed for the life of the binding.
 */
public final class LayoutEditWodActionButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonDeleteWod;

  @NonNull
  public final AppCompatButton buttonSaveWod;

  @NonNull
  public final AppCompatButton buttonUpdateWod;

  @NonNull
  public final LinearLayout layoutButtonsDelUpdate;

  private LayoutEditWodActionButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonDeleteWod, @NonNull AppCompatButton buttonSaveWod,
      @NonNull AppCompatButton buttonUpdateWod, @NonNull LinearLayout layoutButtonsDelUpdate) {
    this.rootView = rootView;
    this.buttonDeleteWod = buttonDeleteWod;
    this.buttonSaveWod = buttonSaveWod;
    this.buttonUpdateWod = buttonUpdateWod;
    this.layoutButtonsDelUpdate = layoutButtonsDelUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditWodActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditWodActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater layout parameters, while false leaves attaching to the explicit
    // branch below.
    View root = inflater.inflate(R.layout.layout_edit_wod_action_buttons, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditWodActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if button_update_wod is missing, the delete and save buttons are found, id is left
    // at the update button's ID, the layout lookup is skipped, and the message names that ID.
    missingId: {
      id = R.id.button_delete_wod;
      AppCompatButton buttonDeleteWod = rootView.findViewById(id);
      if (buttonDeleteWod == null) {
        break missingId;
      }

      id = R.id.button_save_wod;
      AppCompatButton buttonSaveWod = rootView.findViewById(id);
      if (buttonSaveWod == null) {
        break missingId;
      }

      id = R.id.button_update_wod;
      AppCompatButton buttonUpdateWod = rootView.findViewById(id);
      if (buttonUpdateWod == null) {
        break missingId;
      }

      id = R.id.layout_buttons_del_update;
      LinearLayout layoutButtonsDelUpdate = rootView.findViewById(id);
      if (layoutButtonsDelUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new LayoutEditWodActionButtonsBinding((RelativeLayout) rootView, buttonDeleteWod,
          buttonSaveWod, buttonUpdateWod, layoutButtonsDelUpdate);
    }
    // The int ID becomes a readable resource name, and a NullPointerException is thrown with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
