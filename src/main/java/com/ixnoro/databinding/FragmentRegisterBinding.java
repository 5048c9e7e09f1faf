/*
 * Wraps the registration screen, whose layout has one required child under a NestedScrollView
 * root: the registration fields container, exposed as its own RegistrationFieldsInputsBinding.
 * inflate builds R.layout.fragment_register and calls bind. bind finds the container and binds it,
 * or throws with the id's resource name if the container is absent.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding, so the individual input views are reached as members of
   * registrationFieldsContainer rather than as fields here.
   */
  @NonNull
  public final RegistrationFieldsInputsBinding registrationFieldsContainer;

  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull RegistrationFieldsInputsBinding registrationFieldsContainer) {
    this.rootView = rootView;
    this.registrationFieldsContainer = registrationFieldsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.registration_fields_container;
      View registrationFieldsContainer = rootView.findViewById(id);
      if (registrationFieldsContainer == null) {
        break missingId;
      }
      RegistrationFieldsInputsBinding binding_registrationFieldsContainer = RegistrationFieldsInputsBinding.bind(registrationFieldsContainer);

      // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentRegisterBinding((NestedScrollView) rootView,
          binding_registrationFieldsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
