/*
 * Keeps the saved beats in one preference string. getLibraries parses the whole JSON array into a
 * new mutable list, and remove filters that list by id and writes all of it back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.Library;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The saved beats, kept as a JSON array under "libraries" in the "library" preferences file.
 */
public final class LibraryStore {

  private static final String KEY = "libraries";
  private static final LibraryStore instance = new LibraryStore();

  public static LibraryStore getInstance() {
    return instance;
  }

  private SharedPreferences preferences() {
    // Works only after App.onCreate has set the context.
    return App.getContext().getSharedPreferences("library", Context.MODE_PRIVATE);
  }

  public List<Library> getLibraries() {
    Library[] saved = new Gson().fromJson(preferences().getString(KEY, "[]"), Library[].class);
    // Copying into an ArrayList makes the list resizable, which remove's iterator needs; with
    // nothing saved, the "[]" default gives an empty list.
    return new ArrayList<>(Arrays.asList(saved));
  }

  public void remove(Library item) {
    List<Library> libraries = getLibraries();
    for (Iterator<Library> it = libraries.iterator(); it.hasNext(); ) {
      if (it.next().id == item.id) {
        // Every entry with the same id is removed, and an id that matches nothing still rewrites
        // the unchanged array.
        it.remove();
      }
    }
    preferences().edit().putString(KEY, new Gson().toJson(libraries)).apply();
  }
}
