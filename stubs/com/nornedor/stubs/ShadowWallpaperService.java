package com.nornedor.stubs;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's wallpaper service, on the test class path only. Robolectric 4.18.1's own
 * WallpaperManager shadow fails on SDK 35, so this one takes its place (robolectric.properties)
 * and keeps the bitmap that the app sets as its wallpaper.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperService {
    private Bitmap bitmap;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
