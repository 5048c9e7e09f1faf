/*
 * Binds the activity_wod_details layout to three typed child views under a RelativeLayout root.
 * inflate creates the view tree and hands its root to bind, which finds the children by ID. bind
 * returns a binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class ActivityWodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textToolbarTitleWodName;

  @NonNull
  public final Toolbar toolbarWodDetails;

  @NonNull
  public final FragmentContainerView wodDetailsFragmentsContainer;

  private ActivityWodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textToolbarTitleWodName, @NonNull Toolbar toolbarWodDetails,
      @NonNull FragmentContainerView wodDetailsFragmentsContainer) {
    this.rootView = rootView;
    this.textToolbarTitleWodName = textToolbarTitleWodName;
    this.toolbarWodDetails = toolbarWodDetails;
    this.wodDetailsFragmentsContainer = wodDetailsFragmentsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller places the view returned by getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_wod_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWodDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.textToolbarTitleWodName;
      TextView textToolbarTitleWodName = rootView.findViewById(id);
      if (textToolbarTitleWodName == null) {
        break missingId;
      }

      id = R.id.toolbarWodDetails;
      Toolbar toolbarWodDetails = rootView.findViewById(id);
      if (toolbarWodDetails == null) {
        break missingId;
      }

      id = R.id.wod_details_fragments_container;
      FragmentContainerView wodDetailsFragmentsContainer = rootView.findViewById(id);
      if (wodDetailsFragmentsContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ActivityWodDetailsBinding((RelativeLayout) rootView, textToolbarTitleWodName,
          toolbarWodDetails, wodDetailsFragmentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
