/*
 * Binds the adapter_wod_list_item layout, whose root is a CardView, to seven typed child
 * references. The inflate overloads create the tree from the layout and route it through bind.
 * bind runs seven lookups in a fixed order and throws on the first one that returns null; only
 * after all succeed does it cast the root and build the object. Callers use getRoot for the card
 * itself and the public fields for its children.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class AdapterWodListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCardBackground;

  @NonNull
  public final ImageView imageStarIsFav;

  @NonNull
  public final ImageView imageWodType;

  @NonNull
  public final ImageView rippleEffectId;

  @NonNull
  public final TextView textWodBestScore;

  @NonNull
  public final RelativeLayout wodCardLayoutId;

  @NonNull
  public final TextView wodName;

  private AdapterWodListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCardBackground, @NonNull ImageView imageStarIsFav,
      @NonNull ImageView imageWodType, @NonNull ImageView rippleEffectId,
      @NonNull TextView textWodBestScore, @NonNull RelativeLayout wodCardLayoutId,
      @NonNull TextView wodName) {
    this.rootView = rootView;
    this.imageCardBackground = imageCardBackground;
    this.imageStarIsFav = imageStarIsFav;
    this.imageWodType = imageWodType;
    this.rippleEffectId = rippleEffectId;
    this.textWodBestScore = textWodBestScore;
    this.wodCardLayoutId = wodCardLayoutId;
    this.wodName = wodName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the card itself rather than
    // the parent. Attaching is then done explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_wod_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWodListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The checks run in field order and the first null ends the block, so at most one missing view
    // is ever reported even if several are absent. id is left holding that view's ID for the
    // message below.
    missingId: {
      id = R.id.image_card_background;
      ImageView imageCardBackground = rootView.findViewById(id);
      if (imageCardBackground == null) {
        break missingId;
      }

      id = R.id.image_star_is_fav;
      ImageView imageStarIsFav = rootView.findViewById(id);
      if (imageStarIsFav == null) {
        break missingId;
      }

      id = R.id.image_wod_type;
      ImageView imageWodType = rootView.findViewById(id);
      if (imageWodType == null) {
        break missingId;
      }

      id = R.id.rippleEffectId;
      ImageView rippleEffectId = rootView.findViewById(id);
      if (rippleEffectId == null) {
        break missingId;
      }

      id = R.id.text_wod_best_score;
      TextView textWodBestScore = rootView.findViewById(id);
      if (textWodBestScore == null) {
        break missingId;
      }

      id = R.id.wodCardLayoutId;
      RelativeLayout wodCardLayoutId = rootView.findViewById(id);
      if (wodCardLayoutId == null) {
        break missingId;
      }

      id = R.id.wod_name;
      TextView wodName = rootView.findViewById(id);
      if (wodName == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a CardView only fails with ClassCastException
      // after every child lookup has succeeded.
      return new AdapterWodListItemBinding((CardView) rootView, imageCardBackground, imageStarIsFav,
          imageWodType, rippleEffectId, textWodBestScore, wodCardLayoutId, wodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
