/*
 * Checks the static information screens. The About page's agreement rows start ProtocolActivity
 * with its title and string resource, the About page shows the icon, name and version and a QQ row
 * only when the package metadata holds KEFU_QQ, and each science row opens a detail page with the
 * matching KepuUtils text. Activities started by a click are not run by Robolectric, so each test
 * takes the recorded intent with nextStarted and builds the target activity from it.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.databinding.ActivityAboutBinding;
import com.dravetix.compass.databinding.ActivityKepuBinding;
import com.dravetix.compass.databinding.ActivityKpDetailedBinding;
import com.dravetix.compass.databinding.ActivityProtocolBinding;
import com.dravetix.compass.util.KepuUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InfoScreensTest extends AppTest {

    /**
     * Builds the protocol page from the intent a click recorded. It compares the header title and
     * the body with the string resource given.
     */
    private void assertProtocol(Intent intent, String title, int text) {
        try (ActivityController<ProtocolActivity> c = Robolectric.buildActivity(ProtocolActivity.class, intent).setup()) {
            ActivityProtocolBinding b = binding(c.get());
            assertEquals(title, b.include.tvTitleCenter.getText().toString());
            assertEquals(app.getString(text), b.tvContent.getText().toString());
        }
    }

    @Test
    public void protocolPagesShowTheirText() {
        try (ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup()) {
            ActivityAboutBinding b = binding(c.get());
            b.llAgreement.performClick();
            // nextStarted removes the intent it returns, so each click's intent is read exactly
            // once, in click order.
            assertProtocol(nextStarted(), "用户协议", R.string.user_agreement);
            b.llPrivacyAgreement.performClick();
            assertProtocol(nextStarted(), "隐私政策", R.string.privacy_policy);
        }
    }

    @Test
    public void aboutShowsTheAppAndTheQqRowOnlyWhenSet() {
        try (ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup()) {
            ActivityAboutBinding b = binding(c.get());
            // getCreatedFromResId tells which resource the icon drawable was loaded from, so the
            // check does not depend on comparing bitmaps.
            assertEquals(R.mipmap.ic_launcher, shadowOf(b.ivIcon.getDrawable()).getCreatedFromResId());
            assertEquals("指南针", b.tvAppName.getText().toString());
            assertEquals("V 1.0.0", b.tvVersions.getText().toString());
            assertEquals(View.GONE, b.llCustomerService.getVisibility());
        }
        // The QQ value is put into the package's application metadata after the first activity
        // closes, so only the second activity sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("KEFU_QQ", "10001");
        try (ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup()) {
            ActivityAboutBinding b = binding(c.get());
            assertEquals(View.VISIBLE, b.llCustomerService.getVisibility());
            assertEquals("QQ：10001", b.tvCustomerService.getText().toString());
        }
    }

    @Test
    public void everyScienceRowOpensItsText() {
        try (ActivityController<KePuActivity> c = Robolectric.buildActivity(KePuActivity.class).setup()) {
            ActivityKepuBinding b = binding(c.get());
            // The rows are listed in on-screen order, and row i must open the text at index i of
            // KepuUtils.getData().
            View[] rows = {b.llItem1, b.llItem2, b.llItem3, b.llItem4, b.llItem5};
            for (int i = 0; i < rows.length; i++) {
                rows[i].performClick();
                try (ActivityController<KePuDetailedActivity> d = Robolectric.buildActivity(KePuDetailedActivity.class, nextStarted()).setup()) {
                    ActivityKpDetailedBinding detail = binding(d.get());
                    assertEquals(KepuUtils.getData().get(i), detail.tvDetailed.getText().toString());
                }
            }
        }
    }
}
