/*
 * Binds the forgot-password layout to typed fields: a WebView, a confirmation container, two text
 * views, and the root FrameLayout exposed a second time as parentView. bind checks four ids in
 * order, and the root itself needs no lookup. The binding is returned only when all four views are
 * found.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmEmailInfo;

  /**
   * This is the same object as the private root, exposed as a public field; it is not a separate
   * child view.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final LinearLayout passwordResetDoneContainer;

  @NonNull
  public final TextView returnToLauncherFragment;

  @NonNull
  public final WebView webview;

  private FragmentForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmEmailInfo, @NonNull FrameLayout parentView,
      @NonNull LinearLayout passwordResetDoneContainer,
      @NonNull TextView returnToLauncherFragment, @NonNull WebView webview) {
    this.rootView = rootView;
    this.confirmEmailInfo = confirmEmailInfo;
    this.parentView = parentView;
    this.passwordResetDoneContainer = passwordResetDoneContainer;
    this.returnToLauncherFragment = returnToLauncherFragment;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error names the view that was missing when the block
    // was left.
    int id;
    missingId: {
      id = R.id.confirm_email_info;
      TextView confirmEmailInfo = rootView.findViewById(id);
      if (confirmEmailInfo == null) {
        break missingId;
      }

      // There is no findViewById and no null check here, because this is the root passed in, cast
      // directly. A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.password_reset_done_container;
      LinearLayout passwordResetDoneContainer = rootView.findViewById(id);
      if (passwordResetDoneContainer == null) {
        break missingId;
      }

      id = R.id.return_to_launcher_fragment;
      TextView returnToLauncherFragment = rootView.findViewById(id);
      if (returnToLauncherFragment == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root appears twice in the call, once as the private root and once as parentView, so
      // both fields point to the same FrameLayout.
      return new FragmentForgotPasswordBinding((FrameLayout) rootView, confirmEmailInfo, parentView,
          passwordResetDoneContainer, returnToLauncherFragment, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception can only name one of the four looked-up ids, never parentView, since that one
    // is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
