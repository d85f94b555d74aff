/*
 * Carries an int and a text string between processes as a Parcel. Instances come from the builder
 * on the sending side or from CREATOR on the receiving side.
 */
package com.samsung.android.settings.external;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicSummaryData implements Parcelable {
    private int value = 0;
    private String text = null;

    private DynamicSummaryData(DynamicSummaryDataBuilder dynamicSummaryDataBuilder) {
        value = dynamicSummaryDataBuilder.value;
        text = dynamicSummaryDataBuilder.text;
    }

    /**
     * Read data from a Parcel
     */
    private void readFromParcel(Parcel inParcel) {
        // Reads in the same order that writeToParcel writes, the int first and then the string.
        // Changing the order on either side would misread the parcel.
        value = inParcel.readInt();
        text = inParcel.readString();
    }

    public DynamicSummaryData(Parcel inParcel) {
        readFromParcel(inParcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(text);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, which overwrites both field defaults
     * with the values from the parcel.
     */
    public static final Creator<DynamicSummaryData> CREATOR = new Creator<DynamicSummaryData>() {
        @Override
        public DynamicSummaryData createFromParcel(Parcel source) {
            return new DynamicSummaryData(source);
        }

        @Override
        public DynamicSummaryData[] newArray(int size) {
            return new DynamicSummaryData[size];
        }
    };

    public static class DynamicSummaryDataBuilder {
        private int value = 0;
        private String text = null;

        public DynamicSummaryDataBuilder() {
        }

        public DynamicSummaryDataBuilder setValue(int value) {
            this.value = value;

            return this;
        }

        public DynamicSummaryDataBuilder setText(String text) {
            this.text = text;

            return this;
        }

        /**
         * There is no validation, so a builder with no setter calls produces value 0 and null
         * text.
         */
        public DynamicSummaryData build() {
            return new DynamicSummaryData(this);
        }
    }
}
