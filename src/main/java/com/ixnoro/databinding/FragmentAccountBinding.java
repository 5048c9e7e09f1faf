/*
 * Binds fragment_account, a ScrollView whose thirteen referenced children include a
 * ConstraintLayout with a Guideline, image views (one of them a circular profile image from the
 * CircleImageView library) and eight TextViews. The inflate overloads build the tree and call
 * bind, which looks up each child by ID in field order and throws on the first one not found. Only
 * after all thirteen succeed is the root cast to ScrollView and the final fields filled, so a
 * partially bound object is never returned.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton buttonEditProfile;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * A Guideline is a zero-size positioning helper for ConstraintLayout. It is held here like any
   * other child and, if absent, fails bind just the same.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imagePremiumNewBadge;

  @NonNull
  public final CircleImageView imageProfile;

  /**
   * Typed as a TextView rather than a Button, so the layout element with this ID must be a
   * TextView or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textAccountUsername;

  @NonNull
  public final TextView textInviteFriend;

  @NonNull
  public final TextView textPreferences;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView textPremiumStatus;

  @NonNull
  public final TextView textSendFeedback;

  private FragmentAccountBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonEditProfile, @NonNull ConstraintLayout constraintLayout1,
      @NonNull Guideline guideline2, @NonNull ImageView imagePremiumNewBadge,
      @NonNull CircleImageView imageProfile, @NonNull TextView logoutButton,
      @NonNull TextView textAbout, @NonNull TextView textAccountUsername,
      @NonNull TextView textInviteFriend, @NonNull TextView textPreferences,
      @NonNull TextView textPremium, @NonNull TextView textPremiumStatus,
      @NonNull TextView textSendFeedback) {
    this.rootView = rootView;
    this.buttonEditProfile = buttonEditProfile;
    this.constraintLayout1 = constraintLayout1;
    this.guideline2 = guideline2;
    this.imagePremiumNewBadge = imagePremiumNewBadge;
    this.imageProfile = imageProfile;
    this.logoutButton = logoutButton;
    this.textAbout = textAbout;
    this.textAccountUsername = textAccountUsername;
    this.textInviteFriend = textInviteFriend;
    this.textPreferences = textPreferences;
    this.textPremium = textPremium;
    this.textPremiumStatus = textPremiumStatus;
    this.textSendFeedback = textSendFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the scroll view comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false, the inflater returns the ScrollView itself, which bind
    // then needs as its root. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Thirteen lookups run in sequence and each stores its ID first. For example, if image_profile
    // is missing, the first four succeed, the fifth breaks out with id equal to
    // R.id.image_profile, and the message below carries that resource's full name.
    missingId: {
      id = R.id.button_edit_profile;
      ImageButton buttonEditProfile = rootView.findViewById(id);
      if (buttonEditProfile == null) {
        break missingId;
      }

      id = R.id.constraint_layout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_premium_new_badge;
      ImageView imagePremiumNewBadge = rootView.findViewById(id);
      if (imagePremiumNewBadge == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // The generic findViewById infers CircleImageView here, so a view with this ID of any other
      // class fails with ClassCastException instead of the missing-view message.
      CircleImageView imageProfile = rootView.findViewById(id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.text_about;
      TextView textAbout = rootView.findViewById(id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.text_account_username;
      TextView textAccountUsername = rootView.findViewById(id);
      if (textAccountUsername == null) {
        break missingId;
      }

      id = R.id.text_invite_friend;
      TextView textInviteFriend = rootView.findViewById(id);
      if (textInviteFriend == null) {
        break missingId;
      }

      id = R.id.text_preferences;
      TextView textPreferences = rootView.findViewById(id);
      if (textPreferences == null) {
        break missingId;
      }

      id = R.id.text_premium;
      TextView textPremium = rootView.findViewById(id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.text_premium_status;
      TextView textPremiumStatus = rootView.findViewById(id);
      if (textPremiumStatus == null) {
        break missingId;
      }

      id = R.id.text_send_feedback;
      TextView textSendFeedback = rootView.findViewById(id);
      if (textSendFeedback == null) {
        break missingId;
      }

      return new FragmentAccountBinding((ScrollView) rootView, buttonEditProfile, constraintLayout1,
          guideline2, imagePremiumNewBadge, imageProfile, logoutButton, textAbout,
          textAccountUsername, textInviteFriend, textPreferences, textPremium, textPremiumStatus,
          textSendFeedback);
    }
    // getResourceName returns the full package:type/entry name for the ID, so the message names
    // the view rather than printing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
