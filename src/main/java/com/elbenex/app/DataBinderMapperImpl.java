/*
 * Maps layout resource ids and tags to binding classes for six layouts, for use by the data
 * binding runtime. getDataBinder turns a layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names the expected layout and
 * builds the matching binding. getLayoutId does the reverse lookup from tag to resource id.
 * convertBrIdToString knows only id 0, and collectDependencies adds the base adapters mapper.
 */
package com.elbenex.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.elbenex.app.databinding.ActivityTopLayoutBindingImpl;
import com.elbenex.app.databinding.Category2BindingImpl;
import com.elbenex.app.databinding.Category3BindingImpl;
import com.elbenex.app.databinding.Category4BindingImpl;
import com.elbenex.app.databinding.Category5BindingImpl;
import com.elbenex.app.databinding.DialogProductSkuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYTOPLAYOUT = 1;

  private static final int LAYOUT_CATEGORY2 = 2;

  private static final int LAYOUT_CATEGORY3 = 3;

  private static final int LAYOUT_CATEGORY4 = 4;

  private static final int LAYOUT_CATEGORY5 = 5;

  private static final int LAYOUT_DIALOGPRODUCTSKU = 6;

  /**
   * Sized for the six layouts below. Each layout must appear both here and in InnerLayoutIdLookup,
   * with matching tags, for the lookups in both directions to agree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_layout, LAYOUT_ACTIVITYTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category2, LAYOUT_CATEGORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category3, LAYOUT_CATEGORY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category4, LAYOUT_CATEGORY4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category5, LAYOUT_CATEGORY5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_product_sku, LAYOUT_DIALOGPRODUCTSKU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.category3 gives 3 and goes to the category3 case. Any other layout id
    // gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant the view was inflated from. A view without a tag cannot
      // be matched, so the method throws instead of guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOPLAYOUT: {
          // Only the tag ending in _0 is accepted. A view of this layout that carries any other
          // tag is rejected with IllegalArgumentException rather than given a null result.
          if("layout/activity_top_layout_0".equals(tag)) {
            return new ActivityTopLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORY2: {
          if("layout/category2_0".equals(tag)) {
            return new Category2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORY3: {
          if("layout/category3_0".equals(tag)) {
            return new Category3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORY4: {
          if("layout/category4_0".equals(tag)) {
            return new Category4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORY5: {
          if("layout/category5_0".equals(tag)) {
            return new Category5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category5 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSKU: {
          if("layout/dialog_product_sku_0".equals(tag)) {
            return new DialogProductSkuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_sku is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is looked at. For the six layouts here, the method throws when that tag is
    // missing and otherwise returns null, so this mapper builds no multi-root binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value getDataBinder treats as not handled.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing that mapper lets the data binding runtime also use the bindings defined in the base
    // adapters library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry, the id used when every property of a bound object is reported as
      // changed.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Keys are the same tags getDataBinder compares against. For example, "layout/category2_0"
      // returns R.layout.category2.
      sKeys.put("layout/activity_top_layout_0", com.elbenex.app.R.layout.activity_top_layout);
      sKeys.put("layout/category2_0", com.elbenex.app.R.layout.category2);
      sKeys.put("layout/category3_0", com.elbenex.app.R.layout.category3);
      sKeys.put("layout/category4_0", com.elbenex.app.R.layout.category4);
      sKeys.put("layout/category5_0", com.elbenex.app.R.layout.category5);
      sKeys.put("layout/dialog_product_sku_0", com.elbenex.app.R.layout.dialog_product_sku);
    }
  }
}
