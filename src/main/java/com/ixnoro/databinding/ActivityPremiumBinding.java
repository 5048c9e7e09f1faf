/*
 * Binds the activity_premium layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds eight children by ID in field order. If all eight exist, bind builds
 * the binding around a CoordinatorLayout root. The first missing child ends the search with a
 * NullPointerException carrying that ID's resource name. The fields are final and set once in the
 * private constructor, so inflate and bind are the only ways to get an instance.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnoro.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutPremium;

  /**
   * Found by ID only; bind neither creates nor checks any children inside this container.
   */
  @NonNull
  public final LinearLayout linearLayoutContainerInAppPurchase;

  @NonNull
  public final ProgressBar progressBarPremium;

  @NonNull
  public final NestedScrollView scrollViewPremium;

  @NonNull
  public final TextView textPremiumFoundingMemberDiscount;

  @NonNull
  public final TextView textPremiumOneTimePayment;

  @NonNull
  public final Toolbar toolbarPremium;

  /**
   * Typed as a plain View, so any view carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View viewToolbarDivider;

  private ActivityPremiumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayoutPremium,
      @NonNull LinearLayout linearLayoutContainerInAppPurchase,
      @NonNull ProgressBar progressBarPremium, @NonNull NestedScrollView scrollViewPremium,
      @NonNull TextView textPremiumFoundingMemberDiscount,
      @NonNull TextView textPremiumOneTimePayment, @NonNull Toolbar toolbarPremium,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.appBarLayoutPremium = appBarLayoutPremium;
    this.linearLayoutContainerInAppPurchase = linearLayoutContainerInAppPurchase;
    this.progressBarPremium = progressBarPremium;
    this.scrollViewPremium = scrollViewPremium;
    this.textPremiumFoundingMemberDiscount = textPremiumFoundingMemberDiscount;
    this.textPremiumOneTimePayment = textPremiumOneTimePayment;
    this.toolbarPremium = toolbarPremium;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller decides where the view returned by
    // getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because inflate would otherwise return
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this labeled block to the throw, with id left on the lookup
    // that failed.
    missingId: {
      id = R.id.app_bar_layout_premium;
      AppBarLayout appBarLayoutPremium = rootView.findViewById(id);
      if (appBarLayoutPremium == null) {
        break missingId;
      }

      id = R.id.linear_layout_container_in_app_purchase;
      LinearLayout linearLayoutContainerInAppPurchase = rootView.findViewById(id);
      if (linearLayoutContainerInAppPurchase == null) {
        break missingId;
      }

      id = R.id.progress_bar_premium;
      ProgressBar progressBarPremium = rootView.findViewById(id);
      if (progressBarPremium == null) {
        break missingId;
      }

      id = R.id.scroll_view_premium;
      NestedScrollView scrollViewPremium = rootView.findViewById(id);
      if (scrollViewPremium == null) {
        break missingId;
      }

      id = R.id.text_premium_founding_member_discount;
      TextView textPremiumFoundingMemberDiscount = rootView.findViewById(id);
      if (textPremiumFoundingMemberDiscount == null) {
        break missingId;
      }

      id = R.id.text_premium_one_time_payment;
      TextView textPremiumOneTimePayment = rootView.findViewById(id);
      if (textPremiumOneTimePayment == null) {
        break missingId;
      }

      id = R.id.toolbar_premium;
      Toolbar toolbarPremium = rootView.findViewById(id);
      if (toolbarPremium == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all eight views were non-null.
      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = rootView.findViewById(id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type fails here with
      // ClassCastException after the lookups have passed.
      return new ActivityPremiumBinding((CoordinatorLayout) rootView, appBarLayoutPremium,
          linearLayoutContainerInAppPurchase, progressBarPremium, scrollViewPremium,
          textPremiumFoundingMemberDiscount, textPremiumOneTimePayment, toolbarPremium,
          viewToolbarDivider);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name, so the
    // exception message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
