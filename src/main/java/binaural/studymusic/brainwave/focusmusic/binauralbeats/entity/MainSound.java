/*
 * A grid entry that travels between screens as a Parcelable: writeToParcel writes the four fields,
 * and the Parcel constructor, reached through CREATOR, reads them back.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the sound grid: its image (which also tells the sound apart), name and preference
 * name. itemType 0 is a sound, 1 the native ad row.
 */
public class MainSound implements Parcelable {

    public int resId;
    public String name;
    public String savedName;
    public int itemType;

    public MainSound() {
    }

    /**
     * Reads must follow writeToParcel's order (resId, name, savedName, itemType); swapping two of
     * them would put values into the wrong fields.
     */
    protected MainSound(Parcel in) {
        resId = in.readInt();
        name = in.readString();
        savedName = in.readString();
        itemType = in.readInt();
    }

    public int getResId() {
        return resId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeString(name);
        dest.writeString(savedName);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<MainSound> CREATOR = new Creator<MainSound>() {
        @Override
        public MainSound createFromParcel(Parcel in) {
            return new MainSound(in);
        }

        @Override
        public MainSound[] newArray(int size) {
            return new MainSound[size];
        }
    };
}
