/*
 * Singleton that tracks display metrics and loads the signing board's images from entries of a zip
 * archive stored as an asset. getInstance creates the one instance on its first call, swaps in any
 * non-null context and recomputes metrics on every call. updateMetrics derives the size class,
 * density and decode options that loadDrawable and scaleSize read, and for an Activity posts a
 * VisibleFrameUpdater that later writes statusBarTop. Each image load reopens and scans the
 * archive; drawables are cached by entry name through soft references, while bitmaps are decoded
 * again on each call.
 */
package cn.veltanix.sign.android.api.resource;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ResourceManager
{

    /**
     * The context must be assigned before updateMetrics, because updateMetrics reads the window
     * service from it; the defaults above are mostly overwritten by that call.
     */
    private ResourceManager(Context context)
    {
        needsRefresh = false;
        screenSizeClass = 2;
        densityDpi = 0;
        density = 1.0F;
        textScale = 1.0D;
        statusBarTop = -1;
        this.context = context;
        updateMetrics();
        drawableCache = new HashMap();
        bitmapCache = new HashMap();
    }

    /**
     * Decodes with default options and no density scaling; returns null when the entry is absent,
     * the archive can't be read, or BitmapFactory can't decode the bytes.
     */
    private Bitmap loadBitmap(String name)
    {
        Bitmap bitmap;
        byte bytes[];
        try
        {
            bytes = readEntry(name);
            if(bytes == null)
                return null;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Requires getInstance to have run first, since it reads the static instance directly; metrics
     * are recomputed only when needsRefresh is set.
     */
    public static ResourceManager getRefreshedInstance()
    {
        if(instance.needsRefresh)
            instance.updateMetrics();
        return instance;
    }

    /**
     * Every call reruns updateMetrics, so a changed display is picked up; a null context keeps the
     * previously stored one.
     */
    public static ResourceManager getInstance(Context context)
    {
        if(instance == null)
            instance = new ResourceManager(context);
        if(context != null)
            instance.context = context;
        instance.updateMetrics();
        return instance;
    }

    private Drawable loadDrawable(String name)
    {
        Drawable drawable;
        byte bytes[];
        try
        {
            // A reference whose drawable has been collected falls through and is reloaded from the
            // archive.
            SoftReference softreference = (SoftReference)drawableCache.get(name);
            if(softreference != null)
            {
                drawable = (Drawable)softreference.get();
                if(drawable != null)
                    return drawable;
            }
            bytes = readEntry(name);
            if(bytes == null)
                return null;
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(bytes);
            // Size classes 0 and 1 decode without options, while class 2 passes decodeOptions, so
            // its images are treated as 160 dpi sources and scaled to the screen density.
            if(context != null)
                if(screenSizeClass <= 1)
                    drawable = NinePatchDrawable.createFromResourceStream(context.getResources(), null, bytearrayinputstream, null, null);
                else
                    drawable = NinePatchDrawable.createFromResourceStream(context.getResources(), null, bytearrayinputstream, null, decodeOptions);
            else
                drawable = NinePatchDrawable.createFromStream(bytearrayinputstream, null);
            drawableCache.put(name, new SoftReference(drawable));
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            return null;
        }
        return drawable;
    }

    // The "TrustRes.png" asset is a zip archive; returns the named entry's bytes, or null if absent.
    private byte[] readEntry(String name)
        throws IOException
    {
        // The archive is reopened and scanned from its first entry on every call, so the cost
        // grows with the entry's position.
        InputStream inputstream = context.getAssets().open("TrustRes.png");
        ZipInputStream zipinputstream = new ZipInputStream(inputstream);
        byte buffer[] = new byte[1024];
        do
        {
            ZipEntry zipentry = zipinputstream.getNextEntry();
            if(zipentry == null)
                break;
            // Names must match exactly, including any directory prefix inside the archive.
            if(zipentry.getName().equals(name))
            {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                int i;
                // Copies the current entry in 1024-byte chunks until read returns -1 at the
                // entry's end.
                do
                {
                    i = zipinputstream.read(buffer, 0, buffer.length);
                    if(i == -1)
                        break;
                    bytearrayoutputstream.write(buffer, 0, i);
                } while(true);
                bytearrayoutputstream.flush();
                byte bytes[] = bytearrayoutputstream.toByteArray();
                zipinputstream.close();
                return bytes;
            }
        } while(true);
        zipinputstream.close();
        return null;
    }

    private void updateMetrics()
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // Screen diagonal in inches decides the size class.
        double diagonal = Math.sqrt(Math.pow(screenWidth / displaymetrics.xdpi, 2D) + Math.pow(screenHeight / displaymetrics.ydpi, 2D));
        int i;
        // Above 7.5 inches gives class 2, below 6 gives class 0, and 6 to 7.5 inclusive gives
        // class 1.
        if(diagonal > 7.5D)
            i = 2;
        else
        if(diagonal < 6D)
            i = 0;
        else
            i = 1;
        screenSizeClass = i;
        densityDpi = displaymetrics.densityDpi;
        // Density is relative to 160 dpi, so 480 dpi gives 3.0 and a textScale of sqrt(3), about
        // 1.73.
        density = densityDpi / 160F;
        textScale = Math.pow(density, 0.5D);
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // Declaring sources as 160 dpi and targeting the screen density makes the decoder scale
        // images, for example by 3 at 480 dpi.
        options.inDensity = 160;
        options.inScreenDensity = displaymetrics.densityDpi;
        options.inTargetDensity = displaymetrics.densityDpi;
        decodeOptions = options;
        // The visible frame is known only after layout, so reading it is posted to the content
        // view; statusBarTop keeps its old value until that runs, and non-Activity contexts never
        // update it.
        if(context instanceof Activity)
        {
            Window window = ((Activity)context).getWindow();
            window.findViewById(android.R.id.content).post(new VisibleFrameUpdater(this, window));
        }
        needsRefresh = false;
    }

    public final int dpToPx(int i)
    {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 3 at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int)(i * density + 0.5F);
    }

    public final int scaleSize(int i)
    {
        // For size classes 0 and 1, 160 to 239 dpi returns the value unchanged, below 160 it
        // scales by density, and 240 or more scales by textScale: 20 at 480 dpi gives (int)(1.732
        // * 20) = 34. Class 2 always scales by density.
        int j = densityDpi;
        if(screenSizeClass <= 1)
        {
            if(160 <= j && j < 240)
                return i;
            if(j <= 160)
                return dpToPx(i);
            else
                return (int)(textScale * i);
        } else
        {
            return dpToPx(i);
        }
    }

    public final void refreshIfNeeded()
    {
        if(needsRefresh)
            updateMetrics();
    }

    public final Drawable getViewBackground()
    {
        return loadDrawable("signboard_view_bg.png");
    }

    public final Drawable getBottomBackground()
    {
        return loadDrawable("signboard_bottom_bg.png");
    }

    public final Drawable getOkButton()
    {
        return loadDrawable("signboard_btn_ok.png");
    }

    public final Drawable getOkButtonPressed()
    {
        return loadDrawable("signboard_btn_ok_pressed.png");
    }

    public final Drawable getClearButton()
    {
        return loadDrawable("signboard_btn_clear.png");
    }

    public final Drawable getClearButtonPressed()
    {
        return loadDrawable("signboard_btn_clear_pressed.png");
    }

    public final Drawable getCancelButton()
    {
        return loadDrawable("signboard_btn_cancel.png");
    }

    public final Drawable getCancelButtonPressed()
    {
        return loadDrawable("signboard_btn_cancel_pressed.png");
    }

    public final Bitmap getBrushBitmap()
    {
        return loadBitmap("signboard_brush.png");
    }

    public final Bitmap getPenBitmap()
    {
        return loadBitmap("signboard_fpen.png");
    }

    /**
     * Returns, in REQUIRED_PERMISSIONS order, each entry not declared in the app's manifest; it
     * checks declarations, not runtime grants. On any exception the trace is printed and whatever
     * was collected so far is returned.
     */
    public final ArrayList<String> getMissingPermissions()
    {
        ArrayList<String> missing = new ArrayList<String>();
        try
        {
            // GET_PERMISSIONS fills requestedPermissions from the manifest.
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String requested[] = packageinfo.requestedPermissions;
            for(int i = 0; i < REQUIRED_PERMISSIONS.length; i++)
            {
                boolean declared = false;
                // A null array means the app declares no permissions, so every required one is
                // reported.
                if(requested != null)
                {
                    int j = requested.length;
                    int k = 0;
                    do
                    {
                        if(k >= j)
                            break;
                        if(requested[k].equals(REQUIRED_PERMISSIONS[i]))
                        {
                            declared = true;
                            break;
                        }
                        k++;
                    } while(true);
                }
                if(!declared)
                    missing.add(REQUIRED_PERMISSIONS[i]);
            }
            return missing;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return missing;
    }

    public final int getScreenWidth()
    {
        return screenWidth;
    }

    public final int getScreenHeight()
    {
        return screenHeight;
    }

    /**
     * Returns the platform's status_bar_height dimension in pixels; with no context, a missing
     * identifier (0) or a failed lookup, it falls back to 48 dp through dpToPx.
     */
    public final int getStatusBarHeight()
    {
        if(context != null)
        {
            try
            {
                Resources resources = context.getResources();
                int i = resources.getIdentifier("status_bar_height", "dimen", "android");
                if(i > 0)
                    return resources.getDimensionPixelSize(i);
            }
            catch(Resources.NotFoundException notfoundexception)
            {
                notfoundexception.printStackTrace();
            }
        }
        return dpToPx(48);
    }

    /**
     * Later drawable loads re-read the archive; drawables already handed out stay usable by their
     * holders.
     */
    public final void clearCache()
    {
        if(drawableCache != null)
            drawableCache.clear();
        if(bitmapCache != null)
            bitmapCache.clear();
    }

    private static String EMPTY_PERMISSIONS[] = new String[0];
    private static ResourceManager instance;
    private static String REQUIRED_PERMISSIONS[] = {
        "android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
    };
    private HashMap bitmapCache;
    private Context context;
    private BitmapFactory.Options decodeOptions;
    private int densityDpi;
    /**
     * Maps an archive entry name to a SoftReference of its decoded Drawable.
     */
    private HashMap drawableCache;
    private int screenHeight;
    private int screenWidth;
    /**
     * 0, 1 or 2 from the diagonal thresholds in updateMetrics; the constructor's 2 is replaced on
     * the first metrics pass.
     */
    private int screenSizeClass;
    private boolean needsRefresh;
    private float density;
    private double textScale;
    /**
     * Package-private so VisibleFrameUpdater can write the visible frame's top; -1 until that
     * runnable has run.
     */
    int statusBarTop;
}
