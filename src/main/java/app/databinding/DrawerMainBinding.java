/*
 * Binds the drawer_main layout, whose root is a DrawerLayout holding a main content area and a
 * NavigationView. The content area is not kept as a plain view: its root is passed to
 * ActivityHomeBinding.bind, so its own children are checked and exposed through that nested
 * binding. A missing layout_main or nav_view makes bind throw a NullPointerException naming that
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import kr.co.pridera.block.R;
import viewutil.ViewFinder;

public final class DrawerMainBinding {
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final ActivityHomeBinding layoutMain;

  public final NavigationView navigationView;

  private DrawerMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      ActivityHomeBinding layoutMain, NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutMain = layoutMain;
    this.navigationView = navigationView;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static DrawerMainBinding inflate(LayoutInflater inflater) {
    // Shortcut for callers that attach the view themselves, such as setContentView; it passes no
    // parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static DrawerMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerMainBinding bind(View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_main;
      View layoutMain = ViewFinder.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind fail with that layout's
      // own error, before nav_view is checked.
      ActivityHomeBinding binding_layoutMain = ActivityHomeBinding.bind(layoutMain);

      id = R.id.nav_view;
      NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new DrawerMainBinding((DrawerLayout) rootView, drawerLayout, binding_layoutMain,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
