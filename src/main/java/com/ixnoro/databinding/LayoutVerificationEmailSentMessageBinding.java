/*
 * Binds the layout_verification_email_sent_message layout, whose root must be a LinearLayout, to
 * two texts and a MaterialButton. It also exposes the root a second time as
 * confirmEmailSentContainer. inflate creates the layout detached and can add it to a parent. bind
 * resolves the children by id in a fixed order and either returns the binding or throws, naming
 * the first missing id.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnoro.R;

public final class LayoutVerificationEmailSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmEmailInfo;

  /**
   * The same object as rootView; bind fills it by casting the root, not through a lookup.
   */
  @NonNull
  public final LinearLayout confirmEmailSentContainer;

  @NonNull
  public final TextView confirmEmailSentTitle;

  @NonNull
  public final MaterialButton returnToLauncherFragment;

  private LayoutVerificationEmailSentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmEmailInfo, @NonNull LinearLayout confirmEmailSentContainer,
      @NonNull TextView confirmEmailSentTitle, @NonNull MaterialButton returnToLauncherFragment) {
    this.rootView = rootView;
    this.confirmEmailInfo = confirmEmailInfo;
    this.confirmEmailSentContainer = confirmEmailSentContainer;
    this.confirmEmailSentTitle = confirmEmailSentTitle;
    this.returnToLauncherFragment = returnToLauncherFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationEmailSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationEmailSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the view detached; when parent is non-null it only shapes layout params, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.layout_verification_email_sent_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationEmailSentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_email_info;
      TextView confirmEmailInfo = rootView.findViewById(id);
      if (confirmEmailInfo == null) {
        break missingId;
      }

      // Stands in for a lookup, so this cast runs after confirm_email_info is found and before the
      // title lookup. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout confirmEmailSentContainer = (LinearLayout) rootView;

      id = R.id.confirm_email_sent_title;
      TextView confirmEmailSentTitle = rootView.findViewById(id);
      if (confirmEmailSentTitle == null) {
        break missingId;
      }

      id = R.id.return_to_launcher_fragment;
      MaterialButton returnToLauncherFragment = rootView.findViewById(id);
      if (returnToLauncherFragment == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as confirmEmailSentContainer, so both fields refer
      // to one view.
      return new LayoutVerificationEmailSentMessageBinding((LinearLayout) rootView, confirmEmailInfo,
          confirmEmailSentContainer, confirmEmailSentTitle, returnToLauncherFragment);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
