/*
 * Binds the popup_heroes_info layout, whose root is a CardView holding an app bar, a collapsing
 * toolbar, a close button, a background image and a body text. Callers inflate through either
 * inflate overload, or call bind directly on an existing view, and receive an object whose public
 * fields reach each of those views. bind looks up each child by id in order and throws on the
 * first absent one. The scrollViewHeroPopup field is not looked up at all, because it is taken
 * from the root view itself.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixnoro.R;

public final class PopupHeroesInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppBarLayout authAppBar;

  @NonNull
  public final AppCompatImageView buttonCloseHeroPopup;

  @NonNull
  public final CollapsingToolbarLayout heroInfoToolbarLayout;

  @NonNull
  public final Toolbar heroToolbar;

  @NonNull
  public final AppCompatImageView imgHeroInfoBg;

  @NonNull
  public final CardView scrollViewHeroPopup;

  @NonNull
  public final TextView textHeroInfoPopupBody;

  private PopupHeroesInfoBinding(@NonNull CardView rootView, @NonNull AppBarLayout authAppBar,
      @NonNull AppCompatImageView buttonCloseHeroPopup,
      @NonNull CollapsingToolbarLayout heroInfoToolbarLayout, @NonNull Toolbar heroToolbar,
      @NonNull AppCompatImageView imgHeroInfoBg, @NonNull CardView scrollViewHeroPopup,
      @NonNull TextView textHeroInfoPopupBody) {
    this.rootView = rootView;
    this.authAppBar = authAppBar;
    this.buttonCloseHeroPopup = buttonCloseHeroPopup;
    this.heroInfoToolbarLayout = heroInfoToolbarLayout;
    this.heroToolbar = heroToolbar;
    this.imgHeroInfoBg = imgHeroInfoBg;
    this.scrollViewHeroPopup = scrollViewHeroPopup;
    this.textHeroInfoPopupBody = textHeroInfoPopupBody;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHeroesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHeroesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly, so that the parent only shapes the
    // LayoutParams; attachToParent then decides whether addView is called, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_heroes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHeroesInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.auth_app_bar;
      AppBarLayout authAppBar = rootView.findViewById(id);
      if (authAppBar == null) {
        break missingId;
      }

      id = R.id.button_close_hero_popup;
      AppCompatImageView buttonCloseHeroPopup = rootView.findViewById(id);
      if (buttonCloseHeroPopup == null) {
        break missingId;
      }

      id = R.id.hero_info_toolbar_layout;
      CollapsingToolbarLayout heroInfoToolbarLayout = rootView.findViewById(id);
      if (heroInfoToolbarLayout == null) {
        break missingId;
      }

      id = R.id.hero_toolbar;
      Toolbar heroToolbar = rootView.findViewById(id);
      if (heroToolbar == null) {
        break missingId;
      }

      id = R.id.img_hero_info_bg;
      AppCompatImageView imgHeroInfoBg = rootView.findViewById(id);
      if (imgHeroInfoBg == null) {
        break missingId;
      }

      // This view is the root itself, cast to CardView, so it cannot be missing and has no null
      // check. It and rootView therefore refer to the same object, and id still holds
      // R.id.img_hero_info_bg at this point.
      CardView scrollViewHeroPopup = (CardView) rootView;

      id = R.id.text_hero_info_popup_body;
      TextView textHeroInfoPopupBody = rootView.findViewById(id);
      if (textHeroInfoPopupBody == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here for the private field returned by getRoot.
      return new PopupHeroesInfoBinding((CardView) rootView, authAppBar, buttonCloseHeroPopup,
          heroInfoToolbarLayout, heroToolbar, imgHeroInfoBg, scrollViewHeroPopup,
          textHeroInfoPopupBody);
    }
    // Because the root cast has no lookup, id can only name one of the six looked-up children, for
    // example R.id.text_hero_info_popup_body when the body text is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
