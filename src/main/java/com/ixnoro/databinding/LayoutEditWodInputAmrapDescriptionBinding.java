/*
 * Binds a description row built around a time cap input: a remove button, an EditText and two
 * TextViews on either side, under a RelativeLayout root. inflate creates the row and passes it to
 * bind. bind looks up the four children in order and returns a binding only when all of them
 * exist. Otherwise it throws with the name of the first missing ID.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

/**
 * Constructed only by bind, so each field refers to a view inside this binding's own root.
 */
public final class LayoutEditWodInputAmrapDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonEditWodRemoveItem;

  @NonNull
  public final EditText inputEditWodAmrapTimeCap;

  @NonNull
  public final TextView textEditWodDescIntroEnd;

  @NonNull
  public final TextView textEditWodDescIntroStart;

  private LayoutEditWodInputAmrapDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonEditWodRemoveItem,
      @NonNull EditText inputEditWodAmrapTimeCap,
      @NonNull TextView textEditWodDescIntroEnd,
      @NonNull TextView textEditWodDescIntroStart) {
    this.rootView = rootView;
    this.buttonEditWodRemoveItem = buttonEditWodRemoveItem;
    this.inputEditWodAmrapTimeCap = inputEditWodAmrapTimeCap;
    this.textEditWodDescIntroEnd = textEditWodDescIntroEnd;
    this.textEditWodDescIntroStart = textEditWodDescIntroStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditWodInputAmrapDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditWodInputAmrapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false defers attaching to the branch below.
    View root = inflater.inflate(R.layout.layout_edit_wod_input_amrap_description, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditWodInputAmrapDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id always names the latest lookup; if text_edit_wod_desc_intro_end is missing, the first two
    // views are found, the break leaves id at that ID, and the last lookup does not run.
    missingId: {
      // The input item binding looks up this same ID; each bind searches only inside its own root,
      // so rows inflated separately each find their own button.
      id = R.id.button_edit_wod_remove_item;
      ImageButton buttonEditWodRemoveItem = rootView.findViewById(id);
      if (buttonEditWodRemoveItem == null) {
        break missingId;
      }

      id = R.id.input_edit_wod_amrap_time_cap;
      EditText inputEditWodAmrapTimeCap = rootView.findViewById(id);
      if (inputEditWodAmrapTimeCap == null) {
        break missingId;
      }

      id = R.id.text_edit_wod_desc_intro_end;
      TextView textEditWodDescIntroEnd = rootView.findViewById(id);
      if (textEditWodDescIntroEnd == null) {
        break missingId;
      }

      id = R.id.text_edit_wod_desc_intro_start;
      TextView textEditWodDescIntroStart = rootView.findViewById(id);
      if (textEditWodDescIntroStart == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout and throws ClassCastException if the layout root
      // has another type.
      return new LayoutEditWodInputAmrapDescriptionBinding((RelativeLayout) rootView,
          buttonEditWodRemoveItem, inputEditWodAmrapTimeCap, textEditWodDescIntroEnd,
          textEditWodDescIntroStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
