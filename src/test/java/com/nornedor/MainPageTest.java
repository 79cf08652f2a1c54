/*
 * Robolectric tests for the main page of GintamaWallpapers: looping music, the volume seek bar,
 * the store links, the options menu, the closing dialog on Back and music across stop and start.
 * Its static helpers start, key and assertOpened are shared with GalleryTest. start registers the
 * music resource with the shadow media player before building the activity. Each assertOpened
 * consumes one started intent, so tests that open several pages check them in the order they were
 * opened.
 */
package com.nornedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * Data strings expected on the VIEW intents for rating the app and for the developer's other
     * apps.
     */
    static final String RATE = "https://play.google.com/store/apps/details?id=com.nornedor";
    static final String OTHER = "https://play.google.com/store/apps/developer?id=Example+Developer";

    /** Starts the launcher activity as the host does, with the music known to the host. */
    static ActivityController<GintamaWallpapers> start() {
        // The shadow media player only knows data sources with registered info, so the music
        // resource URI is registered first. MediaInfo takes a duration of 1000 ms and a
        // preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.nornedor/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(GintamaWallpapers.class).setup();
    }

    /**
     * Sends a key press and release with the same repeat count; a count above 0 stands for a held
     * key.
     */
    static void key(GintamaWallpapers activity, int keyCode, int repeat) {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, repeat));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, repeat));
    }

    static void assertOpened(GintamaWallpapers activity, String url) {
        // getNextStartedActivity removes the earliest unchecked started intent, so consecutive
        // calls check consecutive pages.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void startShowsMainPageAndLoopsMusic() {
        GintamaWallpapers activity = start().get();
        assertNotNull(activity.findViewById(R.id.gallerybutton));
        // The activity's music field is read directly from the same package.
        assertTrue(activity.music.isPlaying());
        assertTrue(activity.music.isLooping());
    }

    @Test
    public void seekBarAndVolumeKeysFollowMusicVolume() {
        GintamaWallpapers activity = start().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = activity.findViewById(R.id.seekBar1);
        // The bar's range and position mirror the music stream's maximum and current volume.
        // Moving the bar to 9 sets the stream to 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());

        bar.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The system changes the volume on key-down; the bar follows on key-up.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        key(activity, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        // The volume is set to 4 before the key, and after key-up the bar reads 4.
        assertEquals(4, bar.getProgress());
    }

    @Test
    public void volumeKeyOffTheMainPageKeepsWorking() {
        GintamaWallpapers activity = start().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume key is pressed while the gallery is shown. After going back, the bar still
        // shows 6, so the new volume survives the page change.
        activity.findViewById(R.id.gallerybutton).performClick();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        key(activity, KeyEvent.KEYCODE_VOLUME_UP, 0);
        activity.findViewById(R.id.backbiggallery).performClick();
        assertEquals(6, ((SeekBar) activity.findViewById(R.id.seekBar1)).getProgress());
    }

    @Test
    public void rateButtonOpensStorePage() {
        GintamaWallpapers activity = start().get();
        activity.findViewById(R.id.ratebutton).performClick();
        assertOpened(activity, RATE);
    }

    @Test
    public void otherAppsButtonOpensDeveloperPage() {
        GintamaWallpapers activity = start().get();
        activity.findViewById(R.id.hotappsbutton).performClick();
        assertOpened(activity, OTHER);
    }

    @Test
    public void optionsMenuOpensPagesAndCloses() {
        GintamaWallpapers activity = start().get();
        // The menu that the host hands to the activity and passes the picked item back from.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.seekBar1)).getMenu();
        // onCreateOptionsMenu is called directly with the popup's menu to fill it, and it must
        // return true for the menu to show.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Rate This App", menu.findItem(R.id.rate).getTitle().toString());
        assertEquals("Other Apps", menu.findItem(R.id.topapps).getTitle().toString());
        assertEquals("Close", menu.findItem(R.id.close).getTitle().toString());

        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertOpened(activity, RATE);
        activity.onOptionsItemSelected(menu.findItem(R.id.topapps));
        assertOpened(activity, OTHER);
        // Close stops the music and finishes the activity.
        activity.onOptionsItemSelected(menu.findItem(R.id.close));
        assertFalse(activity.music.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnMainPageShowsClosingMenu() {
        GintamaWallpapers activity = start().get();
        // Back on the main page shows a dialog, and the dialog's own back does not dismiss it.
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        menu.onBackPressed();
        assertTrue(menu.isShowing());

        // Items 0, 1 and 2 are rate, other apps and close. Each is chosen after another back key:
        // the first two open pages without finishing, and the third stops the music and finishes.
        shadowOf(menu).clickOnItem(0);
        assertOpened(activity, RATE);
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        shadowOf(menu).clickOnItem(1);
        assertOpened(activity, OTHER);
        assertFalse(activity.isFinishing());
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        shadowOf(menu).clickOnItem(2);
        assertFalse(activity.music.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heldBackKeyRepeatsChangeNoPage() {
        GintamaWallpapers activity = start().get();
        // A repeated back key, as when held, shows no dialog and keeps the gallery open.
        key(activity, KeyEvent.KEYCODE_BACK, 1);
        assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
        activity.findViewById(R.id.gallerybutton).performClick();
        key(activity, KeyEvent.KEYCODE_BACK, 1);
        assertNotNull(activity.findViewById(R.id.bigpicture));
    }

    @Test
    public void musicPausesOnStopAndPlaysOnStart() {
        ActivityController<GintamaWallpapers> controller = start();
        // Pausing and stopping pause the music, and start plays it again.
        controller.pause().stop();
        assertFalse(controller.get().music.isPlaying());
        controller.start();
        assertTrue(controller.get().music.isPlaying());
    }
}
