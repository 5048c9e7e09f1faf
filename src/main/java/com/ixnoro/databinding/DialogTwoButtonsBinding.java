/*
 * Binds dialog_two_buttons, a CardView with a title, a body text, and negative and positive
 * buttons. Inflation feeds bind, which resolves the four children by ID. It stops with
 * NullPointerException naming the first absent one, or otherwise wraps them together with the cast
 * root.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class DialogTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the same R.id.negative_button constant as the sort dialog binding. Each lookup searches
   * only the root it is given, so the two layouts' buttons are resolved independently.
   */
  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView textDialogBody;

  @NonNull
  public final TextView textDialogTitle;

  private DialogTwoButtonsBinding(@NonNull CardView rootView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView textDialogBody,
      @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textDialogBody = textDialogBody;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attachment, when asked for, happens through
    // addView and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run in this order: negative button, positive button, body, title. If both text views
    // are absent, only text_dialog_body is reported, since the first failure ends the block.
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_dialog_body;
      TextView textDialogBody = rootView.findViewById(id);
      if (textDialogBody == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      TextView textDialogTitle = rootView.findViewById(id);
      if (textDialogTitle == null) {
        break missingId;
      }

      return new DialogTwoButtonsBinding((CardView) rootView, negativeButton, positiveButton,
          textDialogBody, textDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
