/*
 * Builds WallpaperActivity under Robolectric, prints each preference row, then taps the first row
 * to open the background dialog. It then prints each background's name, lock state and selection,
 * printing rather than asserting.
 */
package com.weltetro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of the app under Robolectric, its host here: Android creates UIApplication, the
 * launcher opens WallpaperActivity, and the background preference is tapped in the settings list.
 * Run with: mvn -B -q test -Dtest=LaunchWallpaperSettings
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchWallpaperSettings
{
    @Test
    public void launch()
    {
        // setup() drives the activity through create, start and resume, so its list is populated
        // before it is read.
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        ListView list = activity.getListView();
        for(int i = 0; i < list.getAdapter().getCount(); i++)
        {
            Preference preference = (Preference)list.getAdapter().getItem(i);
            // The id to look up depends on the preference type. The view is read only when the
            // title is null, so a titled preference whose row lacks that id is never dereferenced.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(preference instanceof MoreAppsPreference ? R.id.txtPreferenceText : R.id.txtPrivacyPolicy);
            System.out.println("preference: " + (preference.getTitle() != null ? preference.getTitle() : text.getText()));
        }
        // Position 0 is the background preference. Idling the main looper runs the queued work
        // that shows its dialog.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        PartSelectableList backgrounds = (PartSelectableList)activity.findPreference("optionBackground");
        LinearLayout rows = backgrounds.getDialog().findViewById(R.id.bgSelectionMain);
        for(int i = 0; i < rows.getChildCount(); i++)
        {
            // Each row holds the name at child 0, the lock icon at child 1 (visible while locked)
            // and the radio button at child 2.
            LinearLayout row = (LinearLayout)rows.getChildAt(i);
            System.out.println("background: " + ((TextView)row.getChildAt(0)).getText()
                    + (row.getChildAt(1).getVisibility() == View.VISIBLE ? ", locked" : ", unlocked")
                    + (((RadioButton)row.getChildAt(2)).isChecked() ? ", checked" : ""));
        }
    }
}
