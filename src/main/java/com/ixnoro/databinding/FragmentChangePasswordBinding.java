/*
 * Binds the change-password layout to typed fields: three text inputs, each with its enclosing
 * TextInputLayout, plus an update button, all under a ScrollView root. Inflation and binding run
 * in sequence. inflate builds the view tree, and bind then finds all seven views by id and either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The edit field and its layout are separate fields: text is read from the edit field, while the
   * TextInputLayout is the view that wraps it.
   */
  @NonNull
  public final TextInputEditText inputConfirmNewPassword;

  @NonNull
  public final TextInputLayout inputConfirmNewPasswordLayout;

  @NonNull
  public final TextInputEditText inputCurrentPassword;

  @NonNull
  public final TextInputLayout inputCurrentPasswordLayout;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextInputLayout inputNewPasswordLayout;

  @NonNull
  public final AppCompatButton updatePasswordButton;

  /**
   * Reached only from bind, after every argument has been checked as non-null.
   */
  private FragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText inputConfirmNewPassword,
      @NonNull TextInputLayout inputConfirmNewPasswordLayout,
      @NonNull TextInputEditText inputCurrentPassword,
      @NonNull TextInputLayout inputCurrentPasswordLayout,
      @NonNull TextInputEditText inputNewPassword,
      @NonNull TextInputLayout inputNewPasswordLayout,
      @NonNull AppCompatButton updatePasswordButton) {
    this.rootView = rootView;
    this.inputConfirmNewPassword = inputConfirmNewPassword;
    this.inputConfirmNewPasswordLayout = inputConfirmNewPasswordLayout;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputCurrentPasswordLayout = inputCurrentPasswordLayout;
    this.inputNewPassword = inputNewPassword;
    this.inputNewPasswordLayout = inputNewPasswordLayout;
    this.updatePasswordButton = updatePasswordButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when a parent is given; the parent only supplies layout
    // params, and attaching happens in the explicit step below if requested.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always holds the id that was being searched when the block
    // exits.
    int id;
    missingId: {
      // Views are checked in this fixed order. If input_current_password and
      // update_password_button were both absent, the message would name input_current_password,
      // because it is looked up first.
      id = R.id.input_confirm_new_password;
      TextInputEditText inputConfirmNewPassword = rootView.findViewById(id);
      if (inputConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.input_confirm_new_password_layout;
      TextInputLayout inputConfirmNewPasswordLayout = rootView.findViewById(id);
      if (inputConfirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.input_current_password;
      TextInputEditText inputCurrentPassword = rootView.findViewById(id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_current_password_layout;
      TextInputLayout inputCurrentPasswordLayout = rootView.findViewById(id);
      if (inputCurrentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      TextInputEditText inputNewPassword = rootView.findViewById(id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password_layout;
      TextInputLayout inputNewPasswordLayout = rootView.findViewById(id);
      if (inputNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.update_password_button;
      AppCompatButton updatePasswordButton = rootView.findViewById(id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      // The root element of the layout must be a ScrollView, otherwise this cast fails with a
      // ClassCastException.
      return new FragmentChangePasswordBinding((ScrollView) rootView, inputConfirmNewPassword,
          inputConfirmNewPasswordLayout, inputCurrentPassword, inputCurrentPasswordLayout,
          inputNewPassword, inputNewPasswordLayout, updatePasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name comes from the id saved before the break, so the message identifies
    // which of the seven views is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
