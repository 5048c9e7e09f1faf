/*
 * Binds the account web view layout, a FrameLayout root with a single WebView, to a typed field.
 * The inflate overloads pass the inflated root to bind, which looks up the WebView and returns a
 * binding only if it exists.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class FragmentAccountWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewAccountTermOrPrivacy;

  private FragmentAccountWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webViewAccountTermOrPrivacy) {
    this.rootView = rootView;
    this.webViewAccountTermOrPrivacy = webViewAccountTermOrPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is looked up, so when the error is thrown it always names
      // web_view_account_term_or_privacy.
      id = R.id.web_view_account_term_or_privacy;
      WebView webViewAccountTermOrPrivacy = rootView.findViewById(id);
      if (webViewAccountTermOrPrivacy == null) {
        break missingId;
      }

      // The root must be a FrameLayout in the layout, or this cast throws ClassCastException.
      return new FragmentAccountWebViewBinding((FrameLayout) rootView,
          webViewAccountTermOrPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
