/*
 * Maps layout resource ids and view tags to data-binding objects for nineteen layouts, and
 * binding-variable ids to their string names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 19, which getDataBinder switches on. The
 * view's tag must then equal that layout's "layout/<name>_0" string before the matching binding
 * class is built. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. All tables are filled in static initializers and only read afterwards, and
 * collectDependencies names three further mappers for layouts outside this set.
 */
package com.ttlock.hotel.tenant;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.databinding.ActivityAboutBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityAddFingerPrintGuide1BindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityAddFingerPrintSuccessBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityFeedbackBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityKeyDetailBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityKeyListBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityLoginBindingImpl;
import com.ttlock.hotel.tenant.databinding.ActivityPrivacyPolicyBindingImpl;
import com.ttlock.hotel.tenant.databinding.DialogIconFontAlertLayoutBindingImpl;
import com.ttlock.hotel.tenant.databinding.DialogLockStatusBindingImpl;
import com.ttlock.hotel.tenant.databinding.FragmentHomePageBindingImpl;
import com.ttlock.hotel.tenant.databinding.FragmentMeBindingImpl;
import com.ttlock.hotel.tenant.databinding.ItemActivateLiftLayoutBindingImpl;
import com.ttlock.hotel.tenant.databinding.ItemKeyListBindingImpl;
import com.ttlock.hotel.tenant.databinding.ItemLockStatusBindingImpl;
import com.ttlock.hotel.tenant.databinding.ItemPowerSaverBindingImpl;
import com.ttlock.hotel.tenant.databinding.PagingRvWithRefreshBindingImpl;
import com.ttlock.hotel.tenant.databinding.TitleBarBindingImpl;
import com.ttlock.hotel.tenant.databinding.UpgradeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave identically; all data lives in static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout codes are dense and start at 1 so that 0, which SparseIntArray.get returns for
     * a missing key, can mean "not one of ours"; each code must stay unique and match a case label
     * in getDataBinder.
     */
    public static final int LAYOUT_ACTIVITYABOUT = 1;

    public static final int LAYOUT_ACTIVITYADDFINGERPRINTGUIDE1 = 2;

    public static final int LAYOUT_ACTIVITYADDFINGERPRINTSUCCESS = 3;

    public static final int LAYOUT_ACTIVITYFEEDBACK = 4;

    public static final int LAYOUT_ACTIVITYKEYDETAIL = 5;

    public static final int LAYOUT_ACTIVITYKEYLIST = 6;

    public static final int LAYOUT_ACTIVITYLOGIN = 7;

    public static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 8;

    public static final int LAYOUT_DIALOGICONFONTALERTLAYOUT = 9;

    public static final int LAYOUT_DIALOGLOCKSTATUS = 10;

    public static final int LAYOUT_FRAGMENTHOMEPAGE = 11;

    public static final int LAYOUT_FRAGMENTME = 12;

    public static final int LAYOUT_ITEMACTIVATELIFTLAYOUT = 13;

    public static final int LAYOUT_ITEMKEYLIST = 14;

    public static final int LAYOUT_ITEMLOCKSTATUS = 15;

    public static final int LAYOUT_ITEMPOWERSAVER = 16;

    public static final int LAYOUT_PAGINGRVWITHREFRESH = 17;

    public static final int LAYOUT_TITLEBAR = 18;

    public static final int LAYOUT_UPGRADEDIALOG = 19;

    /**
     * Keyed by resource layout id, valued by the local codes above; filled once in the static
     * block below and only read afterwards.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each put pairs one layout resource with its local code; if two resources shared an id,
        // the later put would overwrite the earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ttlock.hotel.tenant.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_finger_print_guide1, LAYOUT_ACTIVITYADDFINGERPRINTGUIDE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_finger_print_success, LAYOUT_ACTIVITYADDFINGERPRINTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_detail, LAYOUT_ACTIVITYKEYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_list, LAYOUT_ACTIVITYKEYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_icon_font_alert_layout, LAYOUT_DIALOGICONFONTALERTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_status, LAYOUT_DIALOGLOCKSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activate_lift_layout, LAYOUT_ITEMACTIVATELIFTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_list, LAYOUT_ITEMKEYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lock_status, LAYOUT_ITEMLOCKSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_saver, LAYOUT_ITEMPOWERSAVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paging_rv_with_refresh, LAYOUT_PAGINGRVWITHREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_dialog, LAYOUT_UPGRADEDIALOG);
    }

    /**
     * Lists the other mappers whose layouts this one does not cover, so a layout missing from
     * INTERNAL_LAYOUT_ID_LOOKUP can still be resolved by one of them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity of 3 matches the three mappers added below; adding more only makes the
        // list grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.rvmvvmlib.DataBinderMapperImpl());
        result.add(new com.brirozo.custom.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one root view: resolves the local code, demands a tag, and returns
     * the binding class whose expected tag string matches exactly.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id not in the table the lookup yields 0, the positive check fails, and the
        // method falls through to return null without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view from another module's
            // layout never triggers the exception below.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so control leaves the switch only
            // if the local code has no case, which the table rules out.
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUT: {
                    // Calling equals on the literal makes a non-String tag compare false instead
                    // of failing, so it lands in the IllegalArgumentException path with its value
                    // in the message.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The received tag is appended so a view inflated from a different layout, or
                    // one whose tag was overwritten, can be told apart from a missing tag.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDFINGERPRINTGUIDE1: {
                    if ("layout/activity_add_finger_print_guide1_0".equals(tag)) {
                        return new ActivityAddFingerPrintGuide1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_finger_print_guide1 is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDFINGERPRINTSUCCESS: {
                    if ("layout/activity_add_finger_print_success_0".equals(tag)) {
                        return new ActivityAddFingerPrintSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_finger_print_success is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYKEYDETAIL: {
                    if ("layout/activity_key_detail_0".equals(tag)) {
                        return new ActivityKeyDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_key_detail is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYKEYLIST: {
                    if ("layout/activity_key_list_0".equals(tag)) {
                        return new ActivityKeyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_key_list is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new ActivityPrivacyPolicyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                // Dialog and item layouts follow the same rule as activities: the tag string, not
                // the view type, decides which binding is built.
                case LAYOUT_DIALOGICONFONTALERTLAYOUT: {
                    if ("layout/dialog_icon_font_alert_layout_0".equals(tag)) {
                        return new DialogIconFontAlertLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_icon_font_alert_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGLOCKSTATUS: {
                    if ("layout/dialog_lock_status_0".equals(tag)) {
                        return new DialogLockStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_lock_status is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOMEPAGE: {
                    if ("layout/fragment_home_page_0".equals(tag)) {
                        return new FragmentHomePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTME: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new FragmentMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMACTIVATELIFTLAYOUT: {
                    if ("layout/item_activate_lift_layout_0".equals(tag)) {
                        return new ItemActivateLiftLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_activate_lift_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMKEYLIST: {
                    if ("layout/item_key_list_0".equals(tag)) {
                        return new ItemKeyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_key_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOCKSTATUS: {
                    if ("layout/item_lock_status_0".equals(tag)) {
                        return new ItemLockStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_lock_status is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPOWERSAVER: {
                    if ("layout/item_power_saver_0".equals(tag)) {
                        return new ItemPowerSaverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_power_saver is invalid. Received: " + tag);
                }
                case LAYOUT_PAGINGRVWITHREFRESH: {
                    if ("layout/paging_rv_with_refresh_0".equals(tag)) {
                        return new PagingRvWithRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for paging_rv_with_refresh is invalid. Received: " + tag);
                }
                case LAYOUT_TITLEBAR: {
                    if ("layout/title_bar_0".equals(tag)) {
                        return new TitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
                }
                // Last local code, 19; a new layout needs a constant, a table entry, a tag entry
                // in InnerLayoutIdLookup and a case here, kept in step.
                case LAYOUT_UPGRADEDIALOG: {
                    if ("layout/upgrade_dialog_0".equals(tag)) {
                        return new UpgradeDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upgrade_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller this mapper has no binding for the given layout id.
        return null;
    }

    /**
     * Variant for layouts inflated into several root views; only the first view is inspected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the first view must carry a tag; the remaining views are never
            // examined.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw returns null, so this mapper never yields a binding for
        // several root views.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag such as "layout/title_bar_0" to its layout resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, which is also the result for any
        // unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // The boxed lookup is null for unknown tags; the conditional turns that into 0 rather than
        // letting unboxing throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding-variable id, or null when the id is not one of those
     * listed in InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Nested holder whose static table is built on first access, the first time
     * convertBrIdToString runs, not when the outer class loads.
     */
    private static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Id 0 is reserved for "_all", followed by eight variable names with ids 1 through 8;
            // ids must stay unique or a later put replaces an earlier name.
            sKeys.put(0, "_all");
            sKeys.put(1, "number");
            sKeys.put(2, "viewModel");
            sKeys.put(3, "lift");
            sKeys.put(4, "power");
            sKeys.put(5, "check");
            sKeys.put(6, "device");
            sKeys.put(7, "fingerPrint");
            sKeys.put(8, "user");
        }
    }

    /**
     * Inverse of the tag checks in getDataBinder: each key here must be identical to the literal
     * tested in the matching case, or tag and layout lookups disagree.
     */
    private static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // Values use the same resource ids as INTERNAL_LAYOUT_ID_LOOKUP, so a tag resolved
            // here can be fed straight back into getDataBinder.
            sKeys.put("layout/activity_about_0", com.ttlock.hotel.tenant.R.layout.activity_about);
            sKeys.put("layout/activity_add_finger_print_guide1_0", com.ttlock.hotel.tenant.R.layout.activity_add_finger_print_guide1);
            sKeys.put("layout/activity_add_finger_print_success_0", com.ttlock.hotel.tenant.R.layout.activity_add_finger_print_success);
            sKeys.put("layout/activity_feedback_0", com.ttlock.hotel.tenant.R.layout.activity_feedback);
            sKeys.put("layout/activity_key_detail_0", com.ttlock.hotel.tenant.R.layout.activity_key_detail);
            sKeys.put("layout/activity_key_list_0", com.ttlock.hotel.tenant.R.layout.activity_key_list);
            sKeys.put("layout/activity_login_0", com.ttlock.hotel.tenant.R.layout.activity_login);
            sKeys.put("layout/activity_privacy_policy_0", com.ttlock.hotel.tenant.R.layout.activity_privacy_policy);
            sKeys.put("layout/dialog_icon_font_alert_layout_0", com.ttlock.hotel.tenant.R.layout.dialog_icon_font_alert_layout);
            sKeys.put("layout/dialog_lock_status_0", com.ttlock.hotel.tenant.R.layout.dialog_lock_status);
            sKeys.put("layout/fragment_home_page_0", com.ttlock.hotel.tenant.R.layout.fragment_home_page);
            sKeys.put("layout/fragment_me_0", com.ttlock.hotel.tenant.R.layout.fragment_me);
            sKeys.put("layout/item_activate_lift_layout_0", com.ttlock.hotel.tenant.R.layout.item_activate_lift_layout);
            sKeys.put("layout/item_key_list_0", com.ttlock.hotel.tenant.R.layout.item_key_list);
            sKeys.put("layout/item_lock_status_0", com.ttlock.hotel.tenant.R.layout.item_lock_status);
            sKeys.put("layout/item_power_saver_0", com.ttlock.hotel.tenant.R.layout.item_power_saver);
            sKeys.put("layout/paging_rv_with_refresh_0", com.ttlock.hotel.tenant.R.layout.paging_rv_with_refresh);
            sKeys.put("layout/title_bar_0", com.ttlock.hotel.tenant.R.layout.title_bar);
            sKeys.put("layout/upgrade_dialog_0", com.ttlock.hotel.tenant.R.layout.upgrade_dialog);
        }
    }
}
