/*
 * Wraps the one purchase button of the SKU details layout together with its RelativeLayout root.
 * inflate builds the tree under an optional parent and passes it to bind, which checks that the
 * button exists before it builds the binding.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class LayoutButtonBillingSkuDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonSkuPurchase;

  private LayoutButtonBillingSkuDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonSkuPurchase) {
    this.rootView = rootView;
    this.buttonSkuPurchase = buttonSkuPurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBillingSkuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonBillingSkuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_button_billing_sku_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBillingSkuDetailsBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: a missing button throws at once, and the
    // message carries its resource name.
    AppCompatButton buttonSkuPurchase = rootView.findViewById(R.id.button_sku_purchase);
    if (buttonSkuPurchase == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_sku_purchase);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new LayoutButtonBillingSkuDetailsBinding((RelativeLayout) rootView, buttonSkuPurchase);
  }
}
