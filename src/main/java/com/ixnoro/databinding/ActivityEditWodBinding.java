/*
 * Binds the activity_edit_wod layout to typed fields. inflate builds the tree and passes its root
 * to bind, which looks up each required child by ID and builds the binding once all of them are
 * found. The root must be a RelativeLayout. One child is an included layout, so its root View is
 * wrapped in a LayoutEditWodActionButtonsBinding, and the field holds that nested binding. The
 * first missing ID ends the lookups with a NullPointerException naming it.
 */
package com.ixnoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixnoro.R;

public final class ActivityEditWodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCloseEditWod;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageEditWodBg;

  /**
   * Holds the nested binding that bind builds from the included layout's root, not that root View
   * itself.
   */
  @NonNull
  public final LayoutEditWodActionButtonsBinding includeLayoutEditWodActionButtons;

  @NonNull
  public final ScrollView scrollViewEditEod;

  @NonNull
  public final TextView textTitleEditWodPage;

  private ActivityEditWodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonCloseEditWod, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageEditWodBg,
      @NonNull LayoutEditWodActionButtonsBinding includeLayoutEditWodActionButtons,
      @NonNull ScrollView scrollViewEditEod, @NonNull TextView textTitleEditWodPage) {
    this.rootView = rootView;
    this.buttonCloseEditWod = buttonCloseEditWod;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageEditWodBg = imageEditWodBg;
    this.includeLayoutEditWodActionButtons = includeLayoutEditWodActionButtons;
    this.scrollViewEditEod = scrollViewEditEod;
    this.textTitleEditWodPage = textTitleEditWodPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root (with true it would return parent).
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_wod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWodBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, leaving id on the view
    // that was missing.
    missingId: {
      id = R.id.buttonCloseEditWod;
      ImageView buttonCloseEditWod = rootView.findViewById(id);
      if (buttonCloseEditWod == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_edit_wod_bg;
      ImageView imageEditWodBg = rootView.findViewById(id);
      if (imageEditWodBg == null) {
        break missingId;
      }

      id = R.id.include_layout_edit_wod_action_buttons;
      // The included root is found as a plain View and only checked for null; the typed wrapping
      // happens in the next step.
      View includeLayoutEditWodActionButtons = rootView.findViewById(id);
      if (includeLayoutEditWodActionButtons == null) {
        break missingId;
      }
      // This runs before the last two lookups, so anything this call throws surfaces before
      // scroll_view_edit_eod and textTitleEditWodPage are checked.
      LayoutEditWodActionButtonsBinding binding_includeLayoutEditWodActionButtons = LayoutEditWodActionButtonsBinding.bind(includeLayoutEditWodActionButtons);

      id = R.id.scroll_view_edit_eod;
      ScrollView scrollViewEditEod = rootView.findViewById(id);
      if (scrollViewEditEod == null) {
        break missingId;
      }

      id = R.id.textTitleEditWodPage;
      TextView textTitleEditWodPage = rootView.findViewById(id);
      if (textTitleEditWodPage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ActivityEditWodBinding((RelativeLayout) rootView, buttonCloseEditWod, guidelineEnd,
          guidelineStart, imageEditWodBg, binding_includeLayoutEditWodActionButtons,
          scrollViewEditEod, textTitleEditWodPage);
    }
    // getResourceName gives the ID's package:type/entry name, so the message identifies the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
