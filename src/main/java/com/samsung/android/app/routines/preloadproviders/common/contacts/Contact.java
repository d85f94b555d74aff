/*
 * Holds one saved contact as three strings (id, number and name). It can be sent through a Parcel
 * and is read from or written to JSON by Gson under the keys "id", "number" and "name".
 */
package com.samsung.android.app.routines.preloadproviders.common.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Contact implements Parcelable, Cloneable {
    @SerializedName("id")
    public String id = "";
    @SerializedName("number")
    public String number = "";
    @SerializedName("name")
    public String name = "";

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(final Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(final int size) {
            return new Contact[size];
        }
    };

    /**
     * A null argument keeps the field's empty-string default, so a Contact built here never has
     * null fields.
     */
    public Contact(
            final String id,
            final String number,
            final String name) {
        if (id != null) {
            this.id = id;
        }
        if (number != null) {
            this.number = number;
        }
        if (name != null) {
            this.name = name;
        }
    }

    @Override
    public Contact clone() {
        return new Contact(id, number, name);
    }

    @Override
    public String toString() {
        return "Contact{"
                + "id='" + id + '\''
                + ", number='" + number + '\''
                + ", name='" + name + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(name);
    }

    /**
     * Reads the strings back in the order writeToParcel writes them (id, number, name), so the two
     * must change together. Unlike the public constructor, null strings read from the Parcel are
     * kept.
     */
    protected Contact(final Parcel in) {
        id = in.readString();
        number = in.readString();
        name = in.readString();
    }
}
