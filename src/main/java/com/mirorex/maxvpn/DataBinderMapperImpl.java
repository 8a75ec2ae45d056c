/*
 * Turns the root view of an inflated layout into its generated binding object, chosen by layout
 * resource id. A static table maps each of the 22 layout resource ids to a small internal number
 * from 1 to 22. getDataBinder looks up that number, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and constructs the matching binding class. getLayoutId goes
 * the other way, from a tag string to a resource id, and convertBrIdToString maps BR ids to
 * variable names. All lookup tables are filled once in static initialisers, and
 * collectDependencies adds the base-adapters mapper from the data-binding library.
 */
package com.mirorex.maxvpn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.databinding.ActivityDemoUiBindingImpl;
import com.mirorex.maxvpn.databinding.ActivityMainBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentAppFilterBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentConnectBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentGetMoreDataBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentGoPremiumBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentHomeBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentLanguageBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentMainBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentOtherBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentServerSelectionBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentServersBindingImpl;
import com.mirorex.maxvpn.databinding.FragmentSplashBindingImpl;
import com.mirorex.maxvpn.databinding.FrmTermAndPrivacyBindingImpl;
import com.mirorex.maxvpn.databinding.ItemAppFilterBindingImpl;
import com.mirorex.maxvpn.databinding.ItemLanguageBindingImpl;
import com.mirorex.maxvpn.databinding.ItemServerBindingImpl;
import com.mirorex.maxvpn.databinding.ItemServerChildBindingImpl;
import com.mirorex.maxvpn.databinding.ItemServerParentBindingImpl;
import com.mirorex.maxvpn.databinding.LayoutBannerAdsBindingImpl;
import com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBindingImpl;
import com.mirorex.maxvpn.databinding.LayoutRightNavigationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper hooks, and every lookup goes through the static tables declared
 * here. Adding a layout therefore means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case and an InnerLayoutIdLookup entry together, or the layout will not resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key,
   * and getDataBinder treats 0 as meaning the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYDEMOUI = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_FRAGMENTAPPFILTER = 3;

  private static final int LAYOUT_FRAGMENTCONNECT = 4;

  private static final int LAYOUT_FRAGMENTGETMOREDATA = 5;

  private static final int LAYOUT_FRAGMENTGOPREMIUM = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 8;

  private static final int LAYOUT_FRAGMENTMAIN = 9;

  private static final int LAYOUT_FRAGMENTOTHER = 10;

  private static final int LAYOUT_FRAGMENTSERVERSELECTION = 11;

  private static final int LAYOUT_FRAGMENTSERVERS = 12;

  private static final int LAYOUT_FRAGMENTSPLASH = 13;

  private static final int LAYOUT_FRMTERMANDPRIVACY = 14;

  private static final int LAYOUT_ITEMAPPFILTER = 15;

  private static final int LAYOUT_ITEMLANGUAGE = 16;

  private static final int LAYOUT_ITEMSERVER = 17;

  private static final int LAYOUT_ITEMSERVERCHILD = 18;

  private static final int LAYOUT_ITEMSERVERPARENT = 19;

  private static final int LAYOUT_LAYOUTBANNERADS = 20;

  private static final int LAYOUT_LAYOUTITEMSUBMOREDATA = 21;

  /**
   * The last internal number, 22, equals the layout count and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_LAYOUTRIGHTNAVIGATION = 22;

  /**
   * Maps an R.layout resource id to one of the internal numbers above. It is sized for its 22
   * entries so it does not have to grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once when the class initialises. Each resource id gets a distinct internal number, so
    // the switch in getDataBinder can tell the layouts apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_ui, LAYOUT_ACTIVITYDEMOUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_filter, LAYOUT_FRAGMENTAPPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_more_data, LAYOUT_FRAGMENTGETMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_premium, LAYOUT_FRAGMENTGOPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_selection, LAYOUT_FRAGMENTSERVERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_servers, LAYOUT_FRAGMENTSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frm_term_and_privacy, LAYOUT_FRMTERMANDPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_filter, LAYOUT_ITEMAPPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server, LAYOUT_ITEMSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_child, LAYOUT_ITEMSERVERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_parent, LAYOUT_ITEMSERVERPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_ads, LAYOUT_LAYOUTBANNERADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sub_more_data, LAYOUT_LAYOUTITEMSUBMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_right_navigation, LAYOUT_LAYOUTRIGHTNAVIGATION);
  }

  /**
   * Returns the binding for a single root view. For example, with layoutId R.layout.fragment_home
   * the lookup yields 7, the tag must be "layout/fragment_home_0", and a FragmentHomeBindingImpl
   * is built. An unknown layoutId yields 0, and null is returned without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids not in the table come back as 0, which the positive check below relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. The string it must hold is the layout name with a
      // "layout/" prefix and an "_0" suffix.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails hard instead of returning null, because no
      // binding class can be chosen without the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag that is not a String, or holds a
      // different string, simply fails to match and falls through to that case's exception.
      switch(localizedLayoutId) {
        // Case 1, activity_demo_ui. Every case below follows the same pattern: one exact tag that
        // leads to a constructor call, and otherwise an exception.
        case  LAYOUT_ACTIVITYDEMOUI: {
          if ("layout/activity_demo_ui_0".equals(tag)) {
            return new ActivityDemoUiBindingImpl(component, view);
          }
          // A tag from another layout, or from no layout, ends in this exception instead of
          // building the wrong binding class for the view.
          throw new IllegalArgumentException("The tag for activity_demo_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPFILTER: {
          if ("layout/fragment_app_filter_0".equals(tag)) {
            return new FragmentAppFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECT: {
          if ("layout/fragment_connect_0".equals(tag)) {
            return new FragmentConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETMOREDATA: {
          if ("layout/fragment_get_more_data_0".equals(tag)) {
            return new FragmentGetMoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_more_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOPREMIUM: {
          if ("layout/fragment_go_premium_0".equals(tag)) {
            return new FragmentGoPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new FragmentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVERSELECTION: {
          if ("layout/fragment_server_selection_0".equals(tag)) {
            return new FragmentServerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVERS: {
          if ("layout/fragment_servers_0".equals(tag)) {
            return new FragmentServersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_servers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMTERMANDPRIVACY: {
          if ("layout/frm_term_and_privacy_0".equals(tag)) {
            return new FrmTermAndPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frm_term_and_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFILTER: {
          if ("layout/item_app_filter_0".equals(tag)) {
            return new ItemAppFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVER: {
          if ("layout/item_server_0".equals(tag)) {
            return new ItemServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERCHILD: {
          if ("layout/item_server_child_0".equals(tag)) {
            return new ItemServerChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERPARENT: {
          if ("layout/item_server_parent_0".equals(tag)) {
            return new ItemServerParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERADS: {
          if ("layout/layout_banner_ads_0".equals(tag)) {
            return new LayoutBannerAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSUBMOREDATA: {
          if ("layout/layout_item_sub_more_data_0".equals(tag)) {
            return new LayoutItemSubMoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sub_more_data is invalid. Received: " + tag);
        }
        // Case 22, the last one. A new layout needs its own case here, matching the tag string
        // registered in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTRIGHTNAVIGATION: {
          if ("layout/layout_right_navigation_0".equals(tag)) {
            return new LayoutRightNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_right_navigation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 22 layouts, since every known-layout path above
    // either returns a binding or throws.
    return null;
  }

  /**
   * The variant for layouts bound from several root views. No layout here has a case for it, so it
   * returns null unless the tag check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means an unknown layout as the single-view
    // method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout whose first view lacks a tag throws,
      // as in the single-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in the table is bound from an array of views, so every path that does not throw
    // ends here.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. For "layout/item_server_0" it returns
   * R.layout.item_server. A null tag, or one not in the map, returns 0, the same value that means
   * unknown elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only when the key was found. Unboxing the null that HashMap.get returns
    // for a missing key would throw a NullPointerException, hence the ternary.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its variable name, for example 4 to "server". SparseArray.get returns
   * null for ids outside 0 to 5, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here it is only the library's
   * base-adapters mapper, so that the layouts it knows about resolve too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when convertBrIdToString first reads sKeys,
   * following Java's rule that a class initialises on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The keys and names mirror the constants in BR, from 0 for _all to 5 for viewModel, and
      // must stay in step with them.
      sKeys.put(0, "_all");
      sKeys.put(1, "app");
      sKeys.put(2, "country");
      sKeys.put(3, "language");
      sKeys.put(4, "server");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, likewise initialised on first use, here by getLayoutId. Its
   * keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 22 rounds up to 32 buckets with a resize threshold of 24, so all 22
     * entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the exact form the switch in
      // getDataBinder accepts. A tag that resolves here therefore also passes that check for the
      // same layout.
      sKeys.put("layout/activity_demo_ui_0", R.layout.activity_demo_ui);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_app_filter_0", R.layout.fragment_app_filter);
      sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_get_more_data_0", R.layout.fragment_get_more_data);
      sKeys.put("layout/fragment_go_premium_0", R.layout.fragment_go_premium);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_other_0", R.layout.fragment_other);
      sKeys.put("layout/fragment_server_selection_0", R.layout.fragment_server_selection);
      sKeys.put("layout/fragment_servers_0", R.layout.fragment_servers);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/frm_term_and_privacy_0", R.layout.frm_term_and_privacy);
      sKeys.put("layout/item_app_filter_0", R.layout.item_app_filter);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_server_0", R.layout.item_server);
      sKeys.put("layout/item_server_child_0", R.layout.item_server_child);
      sKeys.put("layout/item_server_parent_0", R.layout.item_server_parent);
      sKeys.put("layout/layout_banner_ads_0", R.layout.layout_banner_ads);
      sKeys.put("layout/layout_item_sub_more_data_0", R.layout.layout_item_sub_more_data);
      sKeys.put("layout/layout_right_navigation_0", R.layout.layout_right_navigation);
    }
  }
}
