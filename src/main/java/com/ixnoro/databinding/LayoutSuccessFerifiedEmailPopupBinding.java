/*
 * Binds the layout_success_ferified_email_popup layout, whose root must be a LinearLayout, to its
 * close image, OK button, check image and two texts. inflate creates the layout detached and can
 * add it to a parent. bind resolves the five children by id in a fixed order and either returns
 * the binding or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutSuccessFerifiedEmailPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an AppCompatImageView, so the layout must use a view of that type, or a subclass,
   * for this id. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView buttonCloseVerifiedEmailPopup;

  @NonNull
  public final AppCompatButton buttonOkPopup;

  @NonNull
  public final ImageView imgCheckVerifiedEmail;

  @NonNull
  public final TextView textVerifiedEmailBody;

  @NonNull
  public final TextView textVerifiedEmailTitle;

  private LayoutSuccessFerifiedEmailPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonCloseVerifiedEmailPopup,
      @NonNull AppCompatButton buttonOkPopup, @NonNull ImageView imgCheckVerifiedEmail,
      @NonNull TextView textVerifiedEmailBody, @NonNull TextView textVerifiedEmailTitle) {
    this.rootView = rootView;
    this.buttonCloseVerifiedEmailPopup = buttonCloseVerifiedEmailPopup;
    this.buttonOkPopup = buttonOkPopup;
    this.imgCheckVerifiedEmail = imgCheckVerifiedEmail;
    this.textVerifiedEmailBody = textVerifiedEmailBody;
    this.textVerifiedEmailTitle = textVerifiedEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessFerifiedEmailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessFerifiedEmailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; parent, if given, only supplies layout params, and the flag
    // below decides attachment.
    View root = inflater.inflate(R.layout.layout_success_ferified_email_popup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessFerifiedEmailPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup's result is assigned to its declared type. A view found under a matching id
      // but of another class throws ClassCastException instead of the missing-id message.
      id = R.id.button_close_verified_email_popup;
      AppCompatImageView buttonCloseVerifiedEmailPopup = rootView.findViewById(id);
      if (buttonCloseVerifiedEmailPopup == null) {
        break missingId;
      }

      id = R.id.button_ok_popup;
      AppCompatButton buttonOkPopup = rootView.findViewById(id);
      if (buttonOkPopup == null) {
        break missingId;
      }

      id = R.id.img_check_verified_email;
      ImageView imgCheckVerifiedEmail = rootView.findViewById(id);
      if (imgCheckVerifiedEmail == null) {
        break missingId;
      }

      id = R.id.text_verified_email_body;
      TextView textVerifiedEmailBody = rootView.findViewById(id);
      if (textVerifiedEmailBody == null) {
        break missingId;
      }

      id = R.id.text_verified_email_title;
      TextView textVerifiedEmailTitle = rootView.findViewById(id);
      if (textVerifiedEmailTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutSuccessFerifiedEmailPopupBinding((LinearLayout) rootView,
          buttonCloseVerifiedEmailPopup, buttonOkPopup, imgCheckVerifiedEmail, textVerifiedEmailBody,
          textVerifiedEmailTitle);
    }
    // Names the earliest missing id in check order, from button_close_verified_email_popup to
    // text_verified_email_title, as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
