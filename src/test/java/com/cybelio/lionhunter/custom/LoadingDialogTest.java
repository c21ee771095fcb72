/*
 * Checks LoadingDialog: show starts the wave animation from 0, so progress set before show is not
 * kept. Back and outside touches leave the dialog open, setProgress works while it is shown, and
 * dismiss stops the animation and sets the wave back to 0.
 */
package com.cybelio.lionhunter.custom;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;

import com.cybelio.lionhunter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showRunsUncancellableWaveAndDismissResetsIt() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(a);
        dialog.setProgress(70);
        dialog.show();
        WaveView w = dialog.findViewById(R.id.popup_loading);
        // The 70 set before show was cleared, so show starts empty.
        assertEquals(0f, w.percent, 0);
        assertTrue(w.animator.isRunning());
        dialog.onBackPressed();
        // A touch outside the window at -50, -50 must not close it either.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        assertTrue(dialog.isShowing());
        dialog.setProgress(40);
        assertEquals(40f, w.percent, 0);
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertEquals(0f, w.percent, 0);
        assertFalse(w.animator.isRunning());
    }
}
