/*
 * Carries one application's identity and on-screen state in public mutable fields and lets it
 * travel through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, so an unparcelled copy has a null icon and visible reset to true.
 */
package com.samsung.android.app.routines.domainmodel.support.apps;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Application entry. Only package name, class name, label and checked state are parcelled.
 */
public class AvailableApplicationItem implements Parcelable {
    public String  packageName = null;
    public String  className = null;
    public String  label = null;
    public Drawable icon = null;
    public boolean checked = false;
    public boolean visible = true;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.className);
        dest.writeString(this.label);
        // checked goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public AvailableApplicationItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, since swapping the strings
     * on either side would silently swap packageName, className and label.
     */
    protected AvailableApplicationItem(Parcel in) {
        this.packageName = in.readString();
        this.className = in.readString();
        this.label = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Parcelable contract hook that rebuilds items from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<AvailableApplicationItem> CREATOR =
            new Parcelable.Creator<AvailableApplicationItem>() {
                @Override
                public AvailableApplicationItem createFromParcel(Parcel source) {
                    return new AvailableApplicationItem(source);
                }

                @Override
                public AvailableApplicationItem[] newArray(int size) {
                    return new AvailableApplicationItem[size];
                }
            };
}
