/*
 * Tests the order in which UIApplication hands out backgrounds to unlock, and its text-cutting
 * helpers.
 */
package com.weltetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIApplicationTest
{
    @Test
    public void firstStartLocksTheLastBackgroundsAndKeepsFlagsLater()
    {
        UIApplication app = (UIApplication)RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        for(int i = 1; i <= 10; i++)
            assertEquals("bg" + i, i > 5, prefs.getBoolean("backgrounds_bg" + i, false));
        assertEquals("bg6", UIApplication.nextBackgroundToUnlock(app));

        prefs.edit().putBoolean("backgrounds_bg6", false).commit();
        // Calling init again keeps the bg6 flag already written, so the next background to unlock
        // is bg7.
        app.init();
        assertEquals("bg7", UIApplication.nextBackgroundToUnlock(app));

        for(int i = 7; i <= 10; i++)
            prefs.edit().putBoolean("backgrounds_bg" + i, false).commit();
        // Once all ten are unlocked, there is no name to return.
        assertNull(UIApplication.nextBackgroundToUnlock(app));
    }

    @Test
    public void textHelpersCutOnlyLongText()
    {
        // Text longer than the limit keeps the first six characters plus an ellipsis; text exactly
        // at the limit comes back whole.
        assertEquals("Weltet\u2026", UIApplication.formatTitleText("Weltetro wallpaper", 6));
        assertEquals("Weltetro", UIApplication.formatTitleText("Weltetro", 8));
        assertNull(UIApplication.formatTitleText(null, 6));
        // The 30-character call-to-action text is cut to its first 25 characters, with no
        // ellipsis.
        assertEquals("Download the new wallpape", UIApplication.formatCallToActionText("Download the new wallpaper now"));
        assertEquals("Download", UIApplication.formatCallToActionText("Download"));
        assertNull(UIApplication.formatCallToActionText(null));
    }
}
