/*
 * Pins PublicUtil's degree-to-DMS text, which drops the sign and trims trailing zeros, and its
 * decimal helpers.
 */
package com.dravetix.compass.util;

import static org.junit.Assert.assertEquals;

import com.dravetix.compass.AppTest;

import org.junit.Test;

public class PublicUtilTest extends AppTest {

    @Test
    public void degreesBecomeDegreesMinutesSeconds() {
        // 116.3975°: 0.3975 × 60 = 23.85′, and 0.85 × 60 = 51″.
        assertEquals("116°23′51″", PublicUtil.latLongitudeTransition(116.3975));
        assertEquals("39°54′15.12″", PublicUtil.latLongitudeTransition(39.9042));
        // 30°59′59.999″
        assertEquals("31°0′0″", PublicUtil.latLongitudeTransition(30 + 59 / 60.0 + 59.999 / 3600));
        assertEquals("33°52′7.68″", PublicUtil.latLongitudeTransition(-33.8688));
        assertEquals("0°0′0″", PublicUtil.latLongitudeTransition(0));
    }

    @Test
    public void decimalArithmeticIsExact() {
        // Halves round away from zero: 2.675 → 2.68 and -2.5 → -3.0, and 0.1 + 0.2 gives exactly
        // 0.3.
        assertEquals(2.68, PublicUtil.round(2.675, 2), 0);
        assertEquals(1.01, PublicUtil.round(1.005, 2), 0);
        assertEquals(-3.0, PublicUtil.round(-2.5, 0), 0);
        assertEquals(0.3, PublicUtil.add(0.1, 0.2), 0);
        assertEquals(3.33, PublicUtil.div(10, 3, 2), 0);
        assertEquals(0.667, PublicUtil.div(2, 3, 3), 0);
    }
}
