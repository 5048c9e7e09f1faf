/*
 * Collects the views of the account update screen under a ScrollView root: the update button, a
 * username text field and its TextInputLayout, a circular profile image, and two ConstraintLayout
 * guidelines. inflate builds R.layout.fragment_update_account and forwards the root to bind. bind
 * looks up the six ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. When all are present, it returns a holder whose
 * fields never change.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonUpdateAccount;

  @NonNull
  public final TextInputEditText editTextInputEditAccountUsername;

  /**
   * Guidelines are invisible ConstraintLayout helpers that other views are positioned against.
   * They are held here like any other required view, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * CircleImageView, from the circleimageview library, is an ImageView drawn clipped to a circle.
   */
  @NonNull
  public final CircleImageView imageProfileUpdate;

  @NonNull
  public final TextInputLayout usernameLayout;

  private FragmentUpdateAccountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonUpdateAccount,
      @NonNull TextInputEditText editTextInputEditAccountUsername,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CircleImageView imageProfileUpdate, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.buttonUpdateAccount = buttonUpdateAccount;
    this.editTextInputEditAccountUsername = editTextInputEditAccountUsername;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageProfileUpdate = imageProfileUpdate;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_update_account;
      AppCompatButton buttonUpdateAccount = rootView.findViewById(id);
      if (buttonUpdateAccount == null) {
        break missingId;
      }

      id = R.id.edit_text_input_edit_account_username;
      TextInputEditText editTextInputEditAccountUsername = rootView.findViewById(id);
      if (editTextInputEditAccountUsername == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_profile_update;
      // This assignment casts to a third-party class. If the layout declared a plain ImageView
      // with this id, a ClassCastException would be thrown here rather than the missing-view
      // message.
      CircleImageView imageProfileUpdate = rootView.findViewById(id);
      if (imageProfileUpdate == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout's root to be a
      // ScrollView.
      return new FragmentUpdateAccountBinding((ScrollView) rootView, buttonUpdateAccount,
          editTextInputEditAccountUsername, guidelineEnd, guidelineStart, imageProfileUpdate,
          usernameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
