/*
 * Maps a layout resource id to the data binding class for a view. A static table turns each of
 * four layout ids into a small local index. getDataBinder switches on that index and checks the
 * view's tag before building the matching binding. Ids not in the table give null.
 * collectDependencies adds the base adapters mapper to the set of mappers.
 */
package kr.co.pridera.block;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import databinding.RestrictScreenBindingImpl;
import app.databinding.SearchSiteBlockBindingImpl;
import app.databinding.SiteBlockBindingImpl;
import app.databinding.WebListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * the layout is not in this table.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static  {
    layoutIds.put(R.layout.activity_web_list, 1);
    layoutIds.put(R.layout.fragment_app_block, 2);
    layoutIds.put(R.layout.fragment_web_block, 3);
    layoutIds.put(R.layout.restrict_screen, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from elsewhere gives 0 here and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag is not a data-bound layout root, so it fails fast instead of being
      // bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be exactly "layout/<name>_0". Any other tag throws, so no binding is
          // built over a view from a different layout.
          if ("layout/activity_web_list_0".equals(tag)) {
            return new WebListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_app_block_0".equals(tag)) {
            return new SiteBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_block is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_web_block_0".equals(tag)) {
            return new SearchSiteBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_block is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/restrict_screen_0".equals(tag)) {
            return new RestrictScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restrict_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Array form for layouts with several roots. A null or empty array gives null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here gets a binding from this form, so a
      // known id with a tag still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This mapper's layouts are found by id; it names none by tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts bind no variables, so there is no BR id to name.
    return null;
  }
}
