/*
 * Resolves layout resource ids to generated binding classes for the 26 layouts listed here, and is
 * added by the androidx mapper through addMapper. getDataBinder first looks up the tag the
 * layout's root must carry, rejects a view whose tag is missing or different, and then builds the
 * matching BindingImpl from the view. getLayoutId runs the same table in reverse, from a tag back
 * to an id. The view-array variant, BR naming and dependency collection add nothing beyond _all
 * and an empty list.
 */
package com.dravetix.compass;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.databinding.ActivityAboutBindingImpl;
import com.dravetix.compass.databinding.ActivityCompassChangeBindingImpl;
import com.dravetix.compass.databinding.ActivityCompassSettingsBindingImpl;
import com.dravetix.compass.databinding.ActivityDecibelBindingImpl;
import com.dravetix.compass.databinding.ActivityExplainBindingImpl;
import com.dravetix.compass.databinding.ActivityFeedbackBindingImpl;
import com.dravetix.compass.databinding.ActivityFlashlightBindingImpl;
import com.dravetix.compass.databinding.ActivityKepuBindingImpl;
import com.dravetix.compass.databinding.ActivityKpDetailedBindingImpl;
import com.dravetix.compass.databinding.ActivityLevelBindingImpl;
import com.dravetix.compass.databinding.ActivityLoginBindingImpl;
import com.dravetix.compass.databinding.ActivityMagneticBindingImpl;
import com.dravetix.compass.databinding.ActivityMainBindingImpl;
import com.dravetix.compass.databinding.ActivityPayBindingImpl;
import com.dravetix.compass.databinding.ActivityProtocolBindingImpl;
import com.dravetix.compass.databinding.ActivityRadarBindingImpl;
import com.dravetix.compass.databinding.ActivityRangeBindingImpl;
import com.dravetix.compass.databinding.ActivityRegisterBindingImpl;
import com.dravetix.compass.databinding.ActivityRulerBindingImpl;
import com.dravetix.compass.databinding.FragmentCompassBindingImpl;
import com.dravetix.compass.databinding.FragmentGradienterBindingImpl;
import com.dravetix.compass.databinding.FragmentHelpBindingImpl;
import com.dravetix.compass.databinding.FragmentMapBindingImpl;
import com.dravetix.compass.databinding.FragmentMineBindingImpl;
import com.dravetix.compass.databinding.FragmentToolsBindingImpl;
import com.dravetix.compass.databinding.TitleLayoutBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Layout id to binding, as the data binding compiler writes it in a normal build. The root of each
 * layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout id to its expected root tag and is the only table both lookups read. A new
     * layout needs an entry here and a case in the switch below: without the entry getDataBinder
     * returns null at the first check, and without the case it returns null at the end.
     */
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();
    static {
        LAYOUT_TAGS.put(R.layout.activity_about, "layout/activity_about_0");
        LAYOUT_TAGS.put(R.layout.activity_compass_change, "layout/activity_compass_change_0");
        LAYOUT_TAGS.put(R.layout.activity_compass_settings, "layout/activity_compass_settings_0");
        LAYOUT_TAGS.put(R.layout.activity_decibel, "layout/activity_decibel_0");
        LAYOUT_TAGS.put(R.layout.activity_explain, "layout/activity_explain_0");
        LAYOUT_TAGS.put(R.layout.activity_feedback, "layout/activity_feedback_0");
        LAYOUT_TAGS.put(R.layout.activity_flashlight, "layout/activity_flashlight_0");
        LAYOUT_TAGS.put(R.layout.activity_kepu, "layout/activity_kepu_0");
        LAYOUT_TAGS.put(R.layout.activity_kp_detailed, "layout/activity_kp_detailed_0");
        LAYOUT_TAGS.put(R.layout.activity_level, "layout/activity_level_0");
        LAYOUT_TAGS.put(R.layout.activity_login, "layout/activity_login_0");
        LAYOUT_TAGS.put(R.layout.activity_magnetic, "layout/activity_magnetic_0");
        LAYOUT_TAGS.put(R.layout.activity_main, "layout/activity_main_0");
        LAYOUT_TAGS.put(R.layout.activity_pay, "layout/activity_pay_0");
        LAYOUT_TAGS.put(R.layout.activity_protocol, "layout/activity_protocol_0");
        LAYOUT_TAGS.put(R.layout.activity_radar, "layout/activity_radar_0");
        LAYOUT_TAGS.put(R.layout.activity_range, "layout/activity_range_0");
        LAYOUT_TAGS.put(R.layout.activity_register, "layout/activity_register_0");
        LAYOUT_TAGS.put(R.layout.activity_ruler, "layout/activity_ruler_0");
        LAYOUT_TAGS.put(R.layout.fragment_compass, "layout/fragment_compass_0");
        LAYOUT_TAGS.put(R.layout.fragment_gradienter, "layout/fragment_gradienter_0");
        LAYOUT_TAGS.put(R.layout.fragment_help, "layout/fragment_help_0");
        LAYOUT_TAGS.put(R.layout.fragment_map, "layout/fragment_map_0");
        LAYOUT_TAGS.put(R.layout.fragment_mine, "layout/fragment_mine_0");
        LAYOUT_TAGS.put(R.layout.fragment_tools, "layout/fragment_tools_0");
        LAYOUT_TAGS.put(R.layout.title_layout, "layout/title_layout_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null tells the caller this mapper has no binding for the id, so an unlisted layout
        // yields no binding rather than an error.
        String expected = LAYOUT_TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        // A root without any tag was not inflated as a data binding layout, so no binding can be
        // mapped onto it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Catches a view inflated from a different layout than the id claims: for example, passing
        // R.layout.activity_about with a root tagged "layout/fragment_help_0" throws, and the
        // message names both tags.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        // Each case hands the root to its BindingImpl, which walks the view tree to fill its typed
        // fields, so the id must truly belong to that layout, as the tag check above ensures.
        switch (layoutId) {
            case R.layout.activity_about:
                return new ActivityAboutBindingImpl(component, view);
            case R.layout.activity_compass_change:
                return new ActivityCompassChangeBindingImpl(component, view);
            case R.layout.activity_compass_settings:
                return new ActivityCompassSettingsBindingImpl(component, view);
            case R.layout.activity_decibel:
                return new ActivityDecibelBindingImpl(component, view);
            case R.layout.activity_explain:
                return new ActivityExplainBindingImpl(component, view);
            case R.layout.activity_feedback:
                return new ActivityFeedbackBindingImpl(component, view);
            case R.layout.activity_flashlight:
                return new ActivityFlashlightBindingImpl(component, view);
            case R.layout.activity_kepu:
                return new ActivityKepuBindingImpl(component, view);
            case R.layout.activity_kp_detailed:
                return new ActivityKpDetailedBindingImpl(component, view);
            case R.layout.activity_level:
                return new ActivityLevelBindingImpl(component, view);
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_magnetic:
                return new ActivityMagneticBindingImpl(component, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_pay:
                return new ActivityPayBindingImpl(component, view);
            case R.layout.activity_protocol:
                return new ActivityProtocolBindingImpl(component, view);
            case R.layout.activity_radar:
                return new ActivityRadarBindingImpl(component, view);
            case R.layout.activity_range:
                return new ActivityRangeBindingImpl(component, view);
            case R.layout.activity_register:
                return new ActivityRegisterBindingImpl(component, view);
            case R.layout.activity_ruler:
                return new ActivityRulerBindingImpl(component, view);
            case R.layout.fragment_compass:
                return new FragmentCompassBindingImpl(component, view);
            case R.layout.fragment_gradienter:
                return new FragmentGradienterBindingImpl(component, view);
            case R.layout.fragment_help:
                return new FragmentHelpBindingImpl(component, view);
            case R.layout.fragment_map:
                return new FragmentMapBindingImpl(component, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(component, view);
            case R.layout.fragment_tools:
                return new FragmentToolsBindingImpl(component, view);
            case R.layout.title_layout:
                return new TitleLayoutBindingImpl(component, view);
        }
        // Reached only when an id is in LAYOUT_TAGS but has no case in the switch.
        return null;
    }

    /**
     * Multi-root layouts are never handled here; this mapper always returns null for them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear scan over the 26 entries that returns the first key whose tag equals the
        // argument, e.g. "layout/title_layout_0" gives R.layout.title_layout. A null or unknown
        // tag matches nothing.
        for (int i = 0; i < LAYOUT_TAGS.size(); i++) {
            if (LAYOUT_TAGS.valueAt(i).equals(tag)) {
                return LAYOUT_TAGS.keyAt(i);
            }
        }
        // Zero is never a valid resource id, so it signals no match.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only _all has a name; every other id gives null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // This module's mapper draws on no other module's mappers.
        return Collections.emptyList();
    }
}
