/*
 * Holds typed references to the views of the appblock_list_unit row layout, made either by
 * inflating that layout or by binding a root view that already exists. inflate always inflates
 * without attaching, adds the root to parent itself when asked, then passes the root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.pridera.block.R;
import viewutil.ViewFinder;

public final class AppBlockListUnitBinding {
  private final ConstraintLayout rootView;

  public final Button deleteButton;

  public final ImageView mainImage;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  private AppBlockListUnitBinding(ConstraintLayout rootView, Button deleteButton,
      ImageView mainImage, ConstraintLayout contentLayout, TextView titleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.mainImage = mainImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppBlockListUnitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.appblock_list_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBlockListUnitBinding bind(View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button deleteButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imgv_main;
      ImageView mainImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so this step can never
      // fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txtv_title;
      TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AppBlockListUnitBinding((ConstraintLayout) rootView, deleteButton, mainImage,
          contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
