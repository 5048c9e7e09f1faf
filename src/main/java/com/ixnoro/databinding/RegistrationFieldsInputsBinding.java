/*
 * Binds the registration_fields_inputs layout, a LinearLayout that holds email, password and
 * password-confirm fields, each wrapped in its own input layout, plus a register button and an
 * instruction text. The inflate overloads create the view tree and delegate to bind, which finds
 * all eight children by id in a fixed order and builds the immutable binding. If any child is
 * absent, no binding is returned and a NullPointerException naming that id is thrown instead.
 * Callers then reach the fields through the public final references and reach the whole tree
 * through getRoot.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

/**
 * Each edit text and its enclosing TextInputLayout are held as separate fields, so the text and
 * the layout-level decoration of one field can be reached independently.
 */
public final class RegistrationFieldsInputsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextRegistrationInputEmail;

  @NonNull
  public final TextInputEditText editTextRegistrationInputPassword;

  @NonNull
  public final TextInputEditText editTextRegistrationInputPasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutRegistrationEmail;

  @NonNull
  public final TextInputLayout inputLayoutRegistrationPassword;

  @NonNull
  public final TextInputLayout inputLayoutRegistrationPasswordConfirm;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TextView textViewRegistrationInstructions;

  /**
   * Reached only from bind, after all eight lookups succeed, which is why every parameter can be
   * marked non-null.
   */
  private RegistrationFieldsInputsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextRegistrationInputEmail,
      @NonNull TextInputEditText editTextRegistrationInputPassword,
      @NonNull TextInputEditText editTextRegistrationInputPasswordConfirm,
      @NonNull TextInputLayout inputLayoutRegistrationEmail,
      @NonNull TextInputLayout inputLayoutRegistrationPassword,
      @NonNull TextInputLayout inputLayoutRegistrationPasswordConfirm,
      @NonNull AppCompatButton registerButton,
      @NonNull TextView textViewRegistrationInstructions) {
    this.rootView = rootView;
    this.editTextRegistrationInputEmail = editTextRegistrationInputEmail;
    this.editTextRegistrationInputPassword = editTextRegistrationInputPassword;
    this.editTextRegistrationInputPasswordConfirm = editTextRegistrationInputPasswordConfirm;
    this.inputLayoutRegistrationEmail = inputLayoutRegistrationEmail;
    this.inputLayoutRegistrationPassword = inputLayoutRegistrationPassword;
    this.inputLayoutRegistrationPasswordConfirm = inputLayoutRegistrationPasswordConfirm;
    this.registerButton = registerButton;
    this.textViewRegistrationInstructions = textViewRegistrationInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFieldsInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFieldsInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so LayoutParams come from the
    // parent while the root view stays detached until the check below.
    View root = inflater.inflate(R.layout.registration_fields_inputs, parent, false);
    // With attachToParent true and a null parent, addView would be called on null, so callers pass
    // a real parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFieldsInputsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its resource name.
    int id;
    // The six edit-text and input-layout ids use camelCase names while the last two use
    // snake_case; bind looks each one up by its exact generated constant.
    missingId: {
      id = R.id.editTextRegistrationInputEmail;
      TextInputEditText editTextRegistrationInputEmail = rootView.findViewById(id);
      if (editTextRegistrationInputEmail == null) {
        break missingId;
      }

      id = R.id.editTextRegistrationInputPassword;
      TextInputEditText editTextRegistrationInputPassword = rootView.findViewById(id);
      if (editTextRegistrationInputPassword == null) {
        break missingId;
      }

      id = R.id.editTextRegistrationInputPasswordConfirm;
      TextInputEditText editTextRegistrationInputPasswordConfirm = rootView.findViewById(id);
      if (editTextRegistrationInputPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegistrationEmail;
      TextInputLayout inputLayoutRegistrationEmail = rootView.findViewById(id);
      if (inputLayoutRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegistrationPassword;
      TextInputLayout inputLayoutRegistrationPassword = rootView.findViewById(id);
      if (inputLayoutRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutRegistrationPasswordConfirm;
      TextInputLayout inputLayoutRegistrationPasswordConfirm = rootView.findViewById(id);
      if (inputLayoutRegistrationPasswordConfirm == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing, only the earliest one
      // in this sequence is reported.
      id = R.id.register_button;
      AppCompatButton registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.text_view_registration_instructions;
      TextView textViewRegistrationInstructions = rootView.findViewById(id);
      if (textViewRegistrationInstructions == null) {
        break missingId;
      }

      // The cast requires the root view handed to bind to be a LinearLayout; any other root type
      // fails here, even when all children were found.
      return new RegistrationFieldsInputsBinding((LinearLayout) rootView,
          editTextRegistrationInputEmail, editTextRegistrationInputPassword,
          editTextRegistrationInputPasswordConfirm, inputLayoutRegistrationEmail,
          inputLayoutRegistrationPassword, inputLayoutRegistrationPasswordConfirm, registerButton,
          textViewRegistrationInstructions);
    }
    // id names the first lookup that returned null; for example, if only register_button is
    // absent, the six field views were found and the message names R.id.register_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
