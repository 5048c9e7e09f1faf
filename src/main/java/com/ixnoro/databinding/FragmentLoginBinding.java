/*
 * Holds direct references to every view the login screen's layout needs, so callers can reach the
 * email and password fields, the login and social buttons and the texts without repeated lookups.
 * Callers either call an inflate method, which builds the tree from R.layout.fragment_login and
 * hands its root to bind, or call bind on a tree they already have. bind checks each required id
 * in a fixed order and throws on the first one absent. Otherwise it passes all found views to the
 * private constructor, and the fields stay fixed for the life of the object.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to NestedScrollView in bind and exposed only through
   * getRoot, which returns that same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonFbLogin;

  @NonNull
  public final AppCompatButton buttonGoogleLogin;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextInputEditText editTextLoginInputEmail;

  @NonNull
  public final TextInputEditText editTextLoginInputPassword;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views are positioned against; it
   * is still a required view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout inputLayoutLoginEmail;

  @NonNull
  public final TextInputLayout inputLayoutLoginPassword;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextView textOrSignUp;

  @NonNull
  public final TextView textWithSocial;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonFbLogin, @NonNull AppCompatButton buttonGoogleLogin,
      @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull TextInputEditText editTextLoginInputEmail,
      @NonNull TextInputEditText editTextLoginInputPassword, @NonNull TextView forgotPassword,
      @NonNull Guideline guideline, @NonNull TextInputLayout inputLayoutLoginEmail,
      @NonNull TextInputLayout inputLayoutLoginPassword, @NonNull AppCompatButton loginButton,
      @NonNull TextView textOrSignUp, @NonNull TextView textWithSocial) {
    this.rootView = rootView;
    this.buttonFbLogin = buttonFbLogin;
    this.buttonGoogleLogin = buttonGoogleLogin;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.editTextLoginInputEmail = editTextLoginInputEmail;
    this.editTextLoginInputPassword = editTextLoginInputPassword;
    this.forgotPassword = forgotPassword;
    this.guideline = guideline;
    this.inputLayoutLoginEmail = inputLayoutLoginEmail;
    this.inputLayoutLoginPassword = inputLayoutLoginPassword;
    this.loginButton = loginButton;
    this.textOrSignUp = textOrSignUp;
    this.textWithSocial = textWithSocial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view bind received, which is the top of the tree that every other field
    // lives under.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_width and layout_height are not applied as
    // layout params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach: with true,
    // LayoutInflater.inflate returns the parent instead of the layout's root, and bind needs the
    // root itself. The parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this block, id
    // still names the view that was not found. Because the lookups run in this order, only the
    // first missing id is reported even if several are absent.
    missingId: {
      id = R.id.button_fb_login;
      // findViewById searches rootView and all its descendants, and its generic result is cast to
      // AppCompatButton on assignment. A view with this id but a different class therefore throws
      // ClassCastException instead of breaking out.
      AppCompatButton buttonFbLogin = rootView.findViewById(id);
      if (buttonFbLogin == null) {
        break missingId;
      }

      id = R.id.button_google_login;
      AppCompatButton buttonGoogleLogin = rootView.findViewById(id);
      if (buttonGoogleLogin == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = rootView.findViewById(id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = rootView.findViewById(id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.edit_text_login_input_email;
      TextInputEditText editTextLoginInputEmail = rootView.findViewById(id);
      if (editTextLoginInputEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_login_input_password;
      TextInputEditText editTextLoginInputPassword = rootView.findViewById(id);
      if (editTextLoginInputPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_layout_login_email;
      TextInputLayout inputLayoutLoginEmail = rootView.findViewById(id);
      if (inputLayoutLoginEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_login_password;
      TextInputLayout inputLayoutLoginPassword = rootView.findViewById(id);
      if (inputLayoutLoginPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.text_or_sign_up;
      TextView textOrSignUp = rootView.findViewById(id);
      if (textOrSignUp == null) {
        break missingId;
      }

      id = R.id.text_with_social;
      TextView textWithSocial = rootView.findViewById(id);
      if (textWithSocial == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout's root to be
      // a NestedScrollView, and any other root class throws ClassCastException here.
      return new FragmentLoginBinding((NestedScrollView) rootView, buttonFbLogin, buttonGoogleLogin,
          dividerLeft, dividerRight, editTextLoginInputEmail, editTextLoginInputPassword,
          forgotPassword, guideline, inputLayoutLoginEmail, inputLayoutLoginPassword, loginButton,
          textOrSignUp, textWithSocial);
    }
    // getResourceName returns the full name in the form package:id/entry, for example
    // package:id/login_button when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException serves as the signal for a layout that lacks a required view, so a
    // layout without forgot_password produces a message naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
