/*
 * Feeds orientation samples to a hosted GradienterFragment and checks that its level view moves
 * the bubble and that the texts show the tilt.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Sensor;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.databinding.FragmentGradienterBinding;
import com.dravetix.compass.view.LevelView;

import org.junit.Test;

public class GradienterFragmentTest extends AppTest {

    /** Where the level view draws its bubble, its last circle. */
    private static PointF bubble(LevelView view) {
        // This Canvas subclass keeps the centre of the last drawCircle call, so the bubble must be
        // the last circle the view draws.
        PointF at = new PointF();
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                at.set(cx, cy);
            }
        });
        return at;
    }

    @Test
    public void tiltMovesTheBubbleAndTexts() {
        FragmentGradienterBinding b = binding(host(new GradienterFragment()));
        sensor(Sensor.TYPE_ORIENTATION, 0f, 0f, 0f);
        PointF level = bubble(b.mLevelView);
        // Pitch 10 and roll 20 must move the bubble by more than one pixel on both axes. The
        // horizontal text shows the roll negated as "-20°", and the vertical text shows the pitch
        // as "10°".
        sensor(Sensor.TYPE_ORIENTATION, 0f, 10f, 20f);
        PointF tilted = bubble(b.mLevelView);
        assertNotEquals(level.x, tilted.x, 1f);
        assertNotEquals(level.y, tilted.y, 1f);
        assertEquals("-20°", b.tvHorz.getText().toString());
        assertEquals("10°", b.tvVert.getText().toString());
    }
}
