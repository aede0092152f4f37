/*
 * Holds typed references to the views of the app_list_unit row layout: a checkbox, two images and
 * two texts inside a ConstraintLayout root. inflate always inflates without attaching, adds the
 * root to parent itself when asked, then passes the root to bind. bind checks five child ids in a
 * fixed order and fails on the first one missing, so a layout with several gaps reports only the
 * earliest.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.pridera.block.R;
import viewutil.ViewFinder;

public final class AppListUnitBinding {
  private final ConstraintLayout rootView;

  public final CheckBox chkChoice;

  public final ImageView mainImage;

  public final ImageView moreImage;

  public final ConstraintLayout contentLayout;

  public final TextView contentText;

  public final TextView titleText;

  private AppListUnitBinding(ConstraintLayout rootView, CheckBox chkChoice, ImageView mainImage,
      ImageView moreImage, ConstraintLayout contentLayout, TextView contentText,
      TextView titleText) {
    this.rootView = rootView;
    this.chkChoice = chkChoice;
    this.mainImage = mainImage;
    this.moreImage = moreImage;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppListUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching here would make inflate return parent instead of the row root, so attaching is
    // left to the addView step below.
    View root = inflater.inflate(R.layout.app_list_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppListUnitBinding bind(View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw with id still holding the view that was missing.
    missingId: {
      id = R.id.chk_choise;
      CheckBox chkChoice = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (chkChoice == null) {
        break missingId;
      }

      id = R.id.imgv_main;
      ImageView mainImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.imgv_more;
      ImageView moreImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it needs no lookup and cannot be missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txtv_content;
      TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppListUnitBinding((ConstraintLayout) rootView, chkChoice, mainImage, moreImage,
          contentLayout, contentText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; if the
    // checkbox lookup failed, the message names the chk_choise id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
