/*
 * Pins CacheUtils' login and VIP rules: VIP needs a non-empty token and a VIP feature whose
 * validUntil is still ahead. Saved login data must also read back after Robolectric's context
 * state is reset. LoginVO values are built by Gson from JSON text so that null and empty fields
 * can be tested.
 */
package com.dravetix.compass.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowContextImpl;

public class CacheUtilsTest extends AppTest {

    /**
     * Both arguments are raw JSON, so a token is passed quoted, as "t1", or as the literal null.
     */
    private static LoginVO login(String token, String features) {
        return new Gson().fromJson("{\"userName\":\"ann\",\"token\":" + token + ",\"userFeatures\":" + features + "}", LoginVO.class);
    }

    private static String feature(String name, long validFromNow) {
        return "{\"feature\":\"" + name + "\",\"validUntil\":" + (System.currentTimeMillis() + validFromNow) + "}";
    }

    @Test
    public void vipNeedsALoginWithAValidVipFeature() {
        assertFalse(CacheUtils.isLogin());
        assertFalse(CacheUtils.isVIP());
        assertFalse(CacheUtils.isFree());
        String vip = "[" + feature("VIP", 86_400_000) + "]";
        // Each row is token, feature list and expected isVIP; only the last row passes, so an AD
        // entry ahead of VIP does not hide it. An expired VIP, an AD-only list, or an empty or
        // null token all fail.
        Object[][] cases = {
                {"\"t1\"", "null", false},
                {"\"t1\"", "[]", false},
                {"\"t1\"", "[" + feature("VIP", -1000) + "]", false},
                {"\"t1\"", "[" + feature("AD", 86_400_000) + "]", false},
                {"\"\"", vip, false},
                {"null", vip, false},
                {"\"t1\"", "[" + feature("AD", 86_400_000) + "," + feature("VIP", 86_400_000) + "]", true}};
        for (Object[] k : cases) {
            CacheUtils.setLoginData(login((String) k[0], (String) k[1]));
            assertEquals(k[0] + " " + k[1], k[2], CacheUtils.isVIP());
        }
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.isLogin());
        assertFalse(CacheUtils.isVIP());
        assertNull(CacheUtils.getLoginData());
    }

    @Test
    public void loginIsKeptAcrossARestartOfThePrefs() {
        CacheUtils.setLoginData(login("\"t1\"", "[" + feature("VIP", 86_400_000) + "]"));
        ShadowContextImpl.reset();
        assertTrue(CacheUtils.isVIP());
        assertEquals("ann", CacheUtils.getLoginData().getUserName());
        assertEquals("t1", CacheUtils.getLoginData().getToken());
    }
}
