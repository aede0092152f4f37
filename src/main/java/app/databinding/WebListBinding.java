/*
 * Declares the typed fields of the data-binding class for the activity_web_list layout: an ad
 * banner, an app bar, a toolbar, a query field and its layout, a divider, a list, a progress bar
 * and an apply button. The static inflate overloads create it through
 * ViewDataBinding.inflateInternal, which picks the concrete subclass, so callers get a
 * WebListBinding without naming that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.pridera.block.R;

public abstract class WebListBinding extends ViewDataBinding {
  public final AdView adView;

  public final AppBarLayout appBar;

  public final Button applyButton;

  public final View divider;

  public final TextInputEditText queryEdit;

  public final TextInputLayout queryLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  protected WebListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppBarLayout appBar, Button applyButton, View divider,
      TextInputEditText queryEdit, TextInputLayout queryLayout, ProgressBar progressBar,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.divider = divider;
    this.queryEdit = queryEdit;
    this.queryLayout = queryLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static WebListBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, which may be null when none
    // was set.
    return WebListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a window or
    // container itself; the cast holds because this layout maps to a WebListBinding subclass.
    return (WebListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_list, null, false, component);
  }
}
