/*
 * Robolectric tests that drive GintamaWallpapers through its portrait and landscape galleries by
 * clicking views, and check which drawable resource each ImageView ends up showing. Every test
 * starts a fresh activity through MainPageTest.start, so no test depends on another's state. The
 * two shared helpers, assertGalleryWraps and assertWallpaperSet, run the same steps for both
 * orientations, given the ids of that orientation's views and images. Wallpaper checks read the
 * bitmap that ShadowWallpaperService kept when the app set it, and the adapter test builds the
 * activity's inner adapters directly.
 */
package com.nornedor;

import static com.nornedor.MainPageTest.key;
import static com.nornedor.MainPageTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.nornedor.stubs.ShadowWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Reads back the resource id that the view's drawable was built from, through its Robolectric
     * shadow. The id must name an ImageView, or the cast fails.
     */
    static int shown(GintamaWallpapers activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void click(GintamaWallpapers activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens a gallery, steps through both wraps, and leaves it by Back and by the back key. */
    static void assertGalleryWraps(int button, int picture, int first, int second, int last) {
        GintamaWallpapers activity = start().get();
        click(activity, button);
        // Stepping left from the first picture wraps to the last, and right brings back the first.
        // For the portrait gallery, aa goes left to cb, right back to aa, then right again to ab.
        assertEquals(first, shown(activity, picture));
        click(activity, R.id.leftbiggallery);
        assertEquals(last, shown(activity, picture));
        click(activity, R.id.rightbiggallery);
        assertEquals(first, shown(activity, picture));
        click(activity, R.id.rightbiggallery);
        assertEquals(second, shown(activity, picture));

        // Leaves once by the Back button, then reopens and leaves by the back key. The final click
        // on the main page's rate button must start an activity, which checks that the key also
        // led back to the main page.
        click(activity, R.id.backbiggallery);
        click(activity, button);
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        click(activity, R.id.ratebutton);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void portraitGalleryWrapsAndReturns() {
        assertGalleryWraps(R.id.gallerybutton, R.id.bigpicture, R.drawable.aa, R.drawable.ab, R.drawable.cb);
    }

    @Test
    public void landscapeGalleryWrapsAndReturns() {
        assertGalleryWraps(R.id.gallerybutton2, R.id.bigpicture2, R.drawable.aal, R.drawable.abl, R.drawable.cel);
    }

    @Test
    public void portraitPreviewShowsImageAndReturns() {
        GintamaWallpapers activity = start().get();
        click(activity, R.id.gallerybutton);
        click(activity, R.id.rightbiggallery);
        // Clicking the big picture opens the full-screen view of the same image (ab after one step
        // right). Leaving it by a click or by the back key shows that image again in the gallery.
        click(activity, R.id.bigpicture);
        assertEquals(R.drawable.ab, shown(activity, R.id.fullscreen));
        click(activity, R.id.fullscreen);
        assertEquals(R.drawable.ab, shown(activity, R.id.bigpicture));
        click(activity, R.id.bigpicture);
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        assertEquals(R.drawable.ab, shown(activity, R.id.bigpicture));
    }

    @Test
    public void landscapePreviewTurnsAndReturnsInPortrait() {
        GintamaWallpapers activity = start().get();
        click(activity, R.id.gallerybutton2);
        click(activity, R.id.leftbiggallery);
        click(activity, R.id.bigpicture2);
        // The landscape preview asks for landscape orientation and, on leaving by click or back
        // key, asks for portrait again. One step left from the first landscape image reaches cel,
        // the last.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.cel, shown(activity, R.id.fullscreen2));
        click(activity, R.id.fullscreen2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.cel, shown(activity, R.id.bigpicture2));
        click(activity, R.id.bigpicture2);
        key(activity, KeyEvent.KEYCODE_BACK, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.cel, shown(activity, R.id.bigpicture2));
    }

    /** Sets the gallery's current image as wallpaper and checks it is centred on black, 1.6 screens large. */
    static void assertWallpaperSet(int button, int setButton, int image) {
        GintamaWallpapers activity = start().get();
        click(activity, button);
        click(activity, R.id.rightbiggallery);
        click(activity, setButton);

        // Shadow.extract returns the ShadowWallpaperService registered for WallpaperManager, whose
        // getBitmap gives back what the app passed to setBitmap.
        ShadowWallpaperService service = Shadow.extract(WallpaperManager.getInstance(activity));
        Bitmap wallpaper = service.getBitmap();
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), image);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The wallpaper is 1.6 screens in each direction, truncated by the int cast; a 320 by 480
        // screen gives 512 by 768.
        int width = (int) (screen.widthPixels * 1.6), height = (int) (screen.heightPixels * 1.6);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(height, wallpaper.getHeight());
        // Robolectric's shadow bitmap records its drawing steps as text: a black fill, then the
        // picture at a centred offset. Each half is truncated separately, so a 300-pixel-wide
        // picture on 512 pixels lands at 256 - 150 = 106.
        assertEquals("Bitmap (" + width + " x " + height + ")draw color " + Color.BLACK
                + "\nBitmap for resource:com.nornedor:drawable/" + activity.getResources().getResourceEntryName(image)
                + " at (" + (width / 2 - picture.getWidth() / 2) + "," + (height / 2 - picture.getHeight() / 2) + ")",
                shadowOf(wallpaper).getDescription());
        // The toast confirms the change to the user.
        assertEquals("Wallpaper changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsPortraitWallpaper() {
        assertWallpaperSet(R.id.gallerybutton, R.id.setwallpaper, R.drawable.ab);
    }

    @Test
    public void setsLandscapeWallpaper() {
        assertWallpaperSet(R.id.gallerybutton2, R.id.setwallpaper2, R.drawable.abl);
    }

    @Test
    public void adaptersGiveThumbnailsInOrder() {
        GintamaWallpapers activity = start().get();
        // Both adapters are inner classes, so they need an enclosing activity instance. There are
        // 22 portrait thumbnails and 25 landscape ones.
        GintamaWallpapers.ImageAdapter portrait = activity.new ImageAdapter(activity);
        GintamaWallpapers.ImageAdapter2 landscape = activity.new ImageAdapter2(activity);
        assertEquals(22, portrait.getCount());
        assertEquals(25, landscape.getCount());

        View thumb = portrait.getView(0, null, null);
        // Each thumbnail is 85 by 85 pixels.
        assertEquals(85, thumb.getLayoutParams().width);
        assertEquals(85, thumb.getLayoutParams().height);
        assertEquals(R.drawable.aa, shadowOf(((ImageView) thumb).getDrawable()).getCreatedFromResId());
        // Passing an existing view back in reuses it and only swaps its drawable. This works even
        // across adapters, and indexes 21 and 24 are the last entries, cb and cel.
        assertSame(thumb, portrait.getView(21, thumb, null));
        assertEquals(R.drawable.cb, shadowOf(((ImageView) thumb).getDrawable()).getCreatedFromResId());
        assertSame(thumb, landscape.getView(24, thumb, null));
        assertEquals(R.drawable.cel, shadowOf(((ImageView) thumb).getDrawable()).getCreatedFromResId());
    }
}
