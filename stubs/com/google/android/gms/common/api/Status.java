// Stand-in for the play services' call status: g is success, i cancelled.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Status g = new Status(0, null);
    public static final Status i = new Status(16, "cancelled");

    public final int a;
    public final String b;

    public Status(int code, String message) {
        a = code;
        b = message;
    }

    public boolean g() {
        return a <= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the code and message are parcelled here, whereas the library's Status also carries
        // a resolution PendingIntent.
        dest.writeInt(a);
        dest.writeString(b);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
