/*
 * Binds fragment_account_information, a ScrollView holding privacy and terms text views, a sync
 * image, a ConstraintLayout, two Material TextInputLayouts, and the text views for version and
 * last sync time. The inflate overloads produce the view tree and route it through bind. bind
 * resolves eight children by ID in field order and throws NullPointerException naming the first
 * absent one; otherwise it casts the root and stores every reference. Callers read the public
 * fields and use getRoot for the scroll view.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnoro.R;

public final class FragmentAccountInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so bind requires the element with this ID to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView buttonAboutPrivacy;

  @NonNull
  public final TextView buttonAboutTermsCond;

  @NonNull
  public final ImageView buttonSync;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Held alongside textLastSyncTime; both are found from the root independently, so bind does not
   * check that the text view lies inside this input layout.
   */
  @NonNull
  public final TextInputLayout lastSyncInputLayout;

  @NonNull
  public final TextInputLayout layoutInputTextAboutVersion;

  @NonNull
  public final TextView textAboutVersion;

  @NonNull
  public final TextView textLastSyncTime;

  private FragmentAccountInformationBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonAboutPrivacy, @NonNull TextView buttonAboutTermsCond,
      @NonNull ImageView buttonSync, @NonNull ConstraintLayout constraintLayout1,
      @NonNull TextInputLayout lastSyncInputLayout,
      @NonNull TextInputLayout layoutInputTextAboutVersion, @NonNull TextView textAboutVersion,
      @NonNull TextView textLastSyncTime) {
    this.rootView = rootView;
    this.buttonAboutPrivacy = buttonAboutPrivacy;
    this.buttonAboutTermsCond = buttonAboutTermsCond;
    this.buttonSync = buttonSync;
    this.constraintLayout1 = constraintLayout1;
    this.lastSyncInputLayout = lastSyncInputLayout;
    this.layoutInputTextAboutVersion = layoutInputTextAboutVersion;
    this.textAboutVersion = textAboutVersion;
    this.textLastSyncTime = textLastSyncTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller gets a detached scroll view to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the ScrollView as the returned root that bind
    // casts. Attachment follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups proceed in this order: privacy, terms, sync, constraint layout, the two input
    // layouts, then the two text views. If last_sync_input_layout is absent, four lookups succeed
    // and the fifth breaks with id holding R.id.last_sync_input_layout for the message.
    missingId: {
      id = R.id.button_about_privacy;
      TextView buttonAboutPrivacy = rootView.findViewById(id);
      if (buttonAboutPrivacy == null) {
        break missingId;
      }

      id = R.id.button_about_terms_cond;
      TextView buttonAboutTermsCond = rootView.findViewById(id);
      if (buttonAboutTermsCond == null) {
        break missingId;
      }

      id = R.id.button_sync;
      ImageView buttonSync = rootView.findViewById(id);
      if (buttonSync == null) {
        break missingId;
      }

      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.last_sync_input_layout;
      TextInputLayout lastSyncInputLayout = rootView.findViewById(id);
      if (lastSyncInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_input_text_about_version;
      TextInputLayout layoutInputTextAboutVersion = rootView.findViewById(id);
      if (layoutInputTextAboutVersion == null) {
        break missingId;
      }

      id = R.id.text_about_version;
      TextView textAboutVersion = rootView.findViewById(id);
      if (textAboutVersion == null) {
        break missingId;
      }

      id = R.id.text_last_sync_time;
      TextView textLastSyncTime = rootView.findViewById(id);
      if (textLastSyncTime == null) {
        break missingId;
      }

      // The ScrollView cast waits until every child is found, so a root of another type raises
      // ClassCastException only when no view is missing.
      return new FragmentAccountInformationBinding((ScrollView) rootView, buttonAboutPrivacy,
          buttonAboutTermsCond, buttonSync, constraintLayout1, lastSyncInputLayout,
          layoutInputTextAboutVersion, textAboutVersion, textLastSyncTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
