/*
 * Holds four strings behind getters with no setters; its one constructor is the protected Parcel
 * reader that CREATOR calls.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A one-year sale, from the remote config's JSON or the premium screen's extra: flag "1" turns the
 * sale on, saved is the discount label, skuId the sale product, detail the sale message.
 */
public class Promotion implements Parcelable {

    private String flag;
    private String saved;
    private String skuId;
    private String detail;

    /**
     * Reads flag, saved, skuId and detail in that order, which must stay the order writeToParcel
     * writes them; a field written as null comes back null.
     */
    protected Promotion(Parcel in) {
        flag = in.readString();
        saved = in.readString();
        skuId = in.readString();
        detail = in.readString();
    }

    public String getFlag() {
        return flag;
    }

    public String getSaved() {
        return saved;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeString(saved);
        dest.writeString(skuId);
        dest.writeString(detail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Intent extras and Bundles rebuild a Promotion, and newArray serves arrays of them.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
