/*
 * Clears Glide's image caches in memory and on disk, then removes files under the external cache
 * directory. clearAll calls these steps in a fixed order: disk clearing first, moved to a new
 * thread when called on the main thread; then memory clearing, which happens only on the main
 * thread; then a recursive delete of the image_manager_disk_cache folder. Each step catches and
 * prints its own exceptions, so a failure in one step does not stop the steps after it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageCacheManager {
    private static ImageCacheManager instance;

    private static void clearDiskCacheInBackground(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static ImageCacheManager getInstance() {
        if (ImageCacheManager.instance == null) {
            ImageCacheManager.instance = new ImageCacheManager();
        }
        return ImageCacheManager.instance;
    }

    /**
     * Deletes the tree at str depth-first. Children are always deleted with b set to true, so b
     * only decides whether str itself is removed. A directory is removed only after it becomes
     * empty: for a directory d holding file f, f is deleted first, then d is found empty and
     * deleted. An empty path does nothing, and a directory whose listing returns null throws
     * inside the try and is printed.
     */
    private void deleteFiles(String str, boolean b) {
        if (!TextUtils.isEmpty(str)) {
            try {
                final File file = new File(str);
                if (file.isDirectory()) {
                    final File[] listFiles;
                    for (int length = (listFiles = file.listFiles()).length, i = 0; i < length; ++i) {
                        this.deleteFiles(listFiles[i].getAbsolutePath(), true);
                    }
                }
                if (b) {
                    if (!file.isDirectory()) {
                        file.delete();
                    }
                    else if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void clearMemoryIfMainThread(Context context) {
        try {
            // Off the main thread this method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clearDiskCache(final Context context) {
        try {
            // The disk cache must not be cleared on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // In this branch the method returns before the disk cache has been cleared.
                new Thread(() -> clearDiskCacheInBackground(context)).start();
            }
            else {
                Glide.get(context).clearDiskCache();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clearAll(final Context context) {
        this.clearDiskCache(context);
        this.clearMemoryIfMainThread(context);
        // This step runs after both Glide calls, so it may overlap with disk clearing that is
        // still running on the background thread.
        this.deleteFiles(context.getExternalCacheDir() + File.separator + "image_manager_disk_cache", true);
    }
}
