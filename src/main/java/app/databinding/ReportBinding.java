/*
 * Binds the activity_report layout: an ad banner, a bar chart, back, next and today buttons, a
 * guideline, a list, a toolbar and a no-data label under a ConstraintLayout root. Both inflate
 * overloads end in bind; the one-argument form passes no parent and does not attach. bind looks up
 * nine child ids in a fixed order, from ad_view to txtv_nodata, and throws a NullPointerException
 * naming the first one it cannot find. The root is not looked up; it is cast and exposed twice, as
 * getRoot and as contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.ads.AdView;

import kr.co.pridera.block.R;
import viewutil.ViewFinder;

public final class ReportBinding {
  private final ConstraintLayout rootView;

  public final AdView adView;

  public final BarChart barChart;

  public final ImageButton backButton;

  public final ImageButton nextButton;

  public final Button todayButton;

  public final Guideline verticalGuideline;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView noDataText;

  private ReportBinding(ConstraintLayout rootView, AdView adView, BarChart barChart,
      ImageButton backButton, ImageButton nextButton, Button todayButton, Guideline verticalGuideline,
      ConstraintLayout contentLayout, RecyclerView recyclerView, Toolbar toolbar,
      TextView noDataText) {
    this.rootView = rootView;
    this.adView = adView;
    this.barChart = barChart;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.todayButton = todayButton;
    this.verticalGuideline = verticalGuideline;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.noDataText = noDataText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReportBinding inflate(LayoutInflater inflater) {
    // Used where the caller attaches the view itself; with a null parent the layout params in the
    // layout's root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view the ConstraintLayout root, which bind
    // casts; attaching is done separately below so the same root is still returned.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportBinding bind(View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // The order of lookups fixes which id is reported when several are missing; with both btn_back
    // and rvList absent, only btn_back is named.
    missingId: {
      id = R.id.ad_view;
      AdView adView = (AdView) ViewFinder.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.barchart;
      BarChart barChart = (BarChart) ViewFinder.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton nextButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button todayButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.gl_verical;
      // The guideline is treated as required like every other child, so a layout without
      // gl_verical fails here even though nothing below depends on it.
      Guideline verticalGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // This reuses the root rather than a child, so it adds no lookup and no failure case.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtv_nodata;
      TextView noDataText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new ReportBinding((ConstraintLayout) rootView, adView, barChart, backButton, nextButton,
          todayButton, verticalGuideline, contentLayout, recyclerView, toolbar, noDataText);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
