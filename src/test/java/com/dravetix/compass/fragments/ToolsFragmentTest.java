/*
 * Checks the seven-item tool list in a ToolsFragment hosted on its own. A guest is sent to login,
 * a logged-in user without a current VIP to the pay screen, and a VIP to each tool. The range tool
 * at position 2 first asks for camera permission.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.activity.DecibelActivity;
import com.dravetix.compass.activity.FlashlightActivity;
import com.dravetix.compass.activity.LevelActivity;
import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.activity.MagneticActivity;
import com.dravetix.compass.activity.PayActivity;
import com.dravetix.compass.activity.RadarActivity;
import com.dravetix.compass.activity.RangeActivity;
import com.dravetix.compass.activity.RulerActivity;
import com.dravetix.compass.databinding.FragmentToolsBinding;

import org.junit.Test;

public class ToolsFragmentTest extends AppTest {

    /**
     * Scrolls first because RecyclerView binds only rows near the screen; an unbound position
     * gives a null holder, and the click would then throw.
     */
    private Intent tap(ToolsFragment page, int position) {
        RecyclerView tools = ((FragmentToolsBinding) binding(page)).toolsRv;
        tools.scrollToPosition(position);
        idle();
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return nextStarted();
    }

    private String opened(ToolsFragment page, int position) {
        Intent started = tap(page, position);
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void toolsOpenBehindLoginAndVip() {
        ToolsFragment page = host(new ToolsFragment());
        assertEquals(7, ((FragmentToolsBinding) binding(page)).toolsRv.getAdapter().getItemCount());
        assertEquals(LoginActivity.class.getName(), opened(page, 0));
        assertEquals("请先登录账号", toast());
        loginNewUser("secret12");
        assertEquals(PayActivity.class.getName(), opened(page, 1));
        // A VIP that ended a second ago counts as none and still leads to the pay screen.
        vipUntil(System.currentTimeMillis() - 1000);
        assertEquals(PayActivity.class.getName(), opened(page, 3));

        vipUntil(System.currentTimeMillis() + 86_400_000);
        // Null skips position 2, whose range tool goes through the permission request checked
        // below.
        Class<?>[] screens = {FlashlightActivity.class, RulerActivity.class, null, RadarActivity.class,
                MagneticActivity.class, LevelActivity.class, DecibelActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), opened(page, i));
            }
        }
        Intent ask = tap(page, 2);
        // Without camera permission, the tap starts Android's permission request, which
        // Robolectric records as a started intent, instead of starting the tool.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // A denial starts nothing; after a grant, the answer opens the range tool, and later taps
        // open it directly.
        answerPermissions(page, ask, PackageManager.PERMISSION_DENIED);
        assertNull(nextStarted());
        ask = tap(page, 2);
        grant(Manifest.permission.CAMERA);
        answerPermissions(page, ask, PackageManager.PERMISSION_GRANTED);
        assertEquals(RangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(RangeActivity.class.getName(), opened(page, 2));
    }
}
