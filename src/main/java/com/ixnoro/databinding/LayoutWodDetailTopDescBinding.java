/*
 * Wraps the inflated layout_wod_detail_top_desc layout in a single object that holds direct
 * references to its thirteen id-bearing child views, so callers do not repeat findViewById
 * lookups. Callers either inflate the layout through one of the two inflate overloads or hand an
 * already inflated view to bind; the inflate overloads always finish by calling bind. bind
 * resolves every child in a fixed order and either returns a fully populated binding or throws on
 * the first child it cannot find. The binding never changes after construction, and all its view
 * fields point into the one view tree rooted at getRoot().
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

/**
 * Holds view references only and no other state, so one instance stays valid for as long as the
 * caller keeps the inflated tree.
 */
public final class LayoutWodDetailTopDescBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract and
   * returns the top of the inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrowExpandDescription;

  @NonNull
  public final ImageView imageCirclesWodCatColor;

  @NonNull
  public final ImageView imageDividerNotes;

  @NonNull
  public final ImageView imageWodScoreTypeIcon;

  @NonNull
  public final RelativeLayout layoutNotesSection;

  @NonNull
  public final LinearLayout linearLayoutBulletsContainer;

  @NonNull
  public final LinearLayout linearLayoutExpandDesc;

  @NonNull
  public final LinearLayout linearViewDescription;

  @NonNull
  public final RelativeLayout relativeLayoutWodType;

  @NonNull
  public final ScrollView scrollViewDescription;

  @NonNull
  public final TextView textNotes;

  @NonNull
  public final TextView textWodDescIntro;

  @NonNull
  public final View viewAlphaRounded;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field of a
   * constructed binding is ever null.
   */
  private LayoutWodDetailTopDescBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrowExpandDescription, @NonNull ImageView imageCirclesWodCatColor,
      @NonNull ImageView imageDividerNotes, @NonNull ImageView imageWodScoreTypeIcon,
      @NonNull RelativeLayout layoutNotesSection,
      @NonNull LinearLayout linearLayoutBulletsContainer,
      @NonNull LinearLayout linearLayoutExpandDesc, @NonNull LinearLayout linearViewDescription,
      @NonNull RelativeLayout relativeLayoutWodType, @NonNull ScrollView scrollViewDescription,
      @NonNull TextView textNotes, @NonNull TextView textWodDescIntro,
      @NonNull View viewAlphaRounded) {
    this.rootView = rootView;
    this.imageArrowExpandDescription = imageArrowExpandDescription;
    this.imageCirclesWodCatColor = imageCirclesWodCatColor;
    this.imageDividerNotes = imageDividerNotes;
    this.imageWodScoreTypeIcon = imageWodScoreTypeIcon;
    this.layoutNotesSection = layoutNotesSection;
    this.linearLayoutBulletsContainer = linearLayoutBulletsContainer;
    this.linearLayoutExpandDesc = linearLayoutExpandDesc;
    this.linearViewDescription = linearViewDescription;
    this.relativeLayoutWodType = relativeLayoutWodType;
    this.scrollViewDescription = scrollViewDescription;
    this.textNotes = textNotes;
    this.textWodDescIntro = textWodDescIntro;
    this.viewAlphaRounded = viewAlphaRounded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWodDetailTopDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
    // must attach it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWodDetailTopDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it uses parent only to build matching
    // LayoutParams; the root view is returned rather than the parent, which lets bind search the
    // new tree directly.
    View root = inflater.inflate(R.layout.layout_wod_detail_top_desc, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWodDetailTopDescBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its resource name.
    int id;
    // Every lookup that succeeds falls through to the next one; only a complete set reaches the
    // return at the end of the block.
    missingId: {
      id = R.id.image_arrow_expand_description;
      ImageView imageArrowExpandDescription = rootView.findViewById(id);
      if (imageArrowExpandDescription == null) {
        break missingId;
      }

      id = R.id.image_circles_wod_cat_color;
      ImageView imageCirclesWodCatColor = rootView.findViewById(id);
      if (imageCirclesWodCatColor == null) {
        break missingId;
      }

      id = R.id.image_divider_notes;
      ImageView imageDividerNotes = rootView.findViewById(id);
      if (imageDividerNotes == null) {
        break missingId;
      }

      id = R.id.image_wod_score_type_icon;
      ImageView imageWodScoreTypeIcon = rootView.findViewById(id);
      if (imageWodScoreTypeIcon == null) {
        break missingId;
      }

      id = R.id.layout_notes_section;
      RelativeLayout layoutNotesSection = rootView.findViewById(id);
      if (layoutNotesSection == null) {
        break missingId;
      }

      id = R.id.linear_layout_bullets_container;
      LinearLayout linearLayoutBulletsContainer = rootView.findViewById(id);
      if (linearLayoutBulletsContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_expand_desc;
      LinearLayout linearLayoutExpandDesc = rootView.findViewById(id);
      if (linearLayoutExpandDesc == null) {
        break missingId;
      }

      id = R.id.linear_view_description;
      LinearLayout linearViewDescription = rootView.findViewById(id);
      if (linearViewDescription == null) {
        break missingId;
      }

      id = R.id.relative_layout_wod_type;
      RelativeLayout relativeLayoutWodType = rootView.findViewById(id);
      if (relativeLayoutWodType == null) {
        break missingId;
      }

      id = R.id.scroll_view_description;
      ScrollView scrollViewDescription = rootView.findViewById(id);
      if (scrollViewDescription == null) {
        break missingId;
      }

      id = R.id.text_notes;
      TextView textNotes = rootView.findViewById(id);
      if (textNotes == null) {
        break missingId;
      }

      id = R.id.text_wod_desc_intro;
      TextView textWodDescIntro = rootView.findViewById(id);
      if (textWodDescIntro == null) {
        break missingId;
      }

      id = R.id.view_alpha_rounded;
      View viewAlphaRounded = rootView.findViewById(id);
      if (viewAlphaRounded == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind expects a view whose root element is a
      // RelativeLayout, as inflate produces.
      return new LayoutWodDetailTopDescBinding((RelativeLayout) rootView,
          imageArrowExpandDescription, imageCirclesWodCatColor, imageDividerNotes,
          imageWodScoreTypeIcon, layoutNotesSection, linearLayoutBulletsContainer,
          linearLayoutExpandDesc, linearViewDescription, relativeLayoutWodType,
          scrollViewDescription, textNotes, textWodDescIntro, viewAlphaRounded);
    }
    // id still holds the lookup that failed. For example, if text_notes is absent, id equals
    // R.id.text_notes and the ten earlier views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name, in the form package:id/name, rather than
    // the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
