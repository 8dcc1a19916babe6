// Stand-in for the ads SDK's overlay description: the fields the app reads, parcelled as type and client-jar flag.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import client.OverlayListener;
import com.google.android.gms.internal.ads.dm0;
import overlay.LaunchConfig;

public final class AdOverlayInfoParcel implements Parcelable {
    /** Gives the host activity, or null. */
    public interface Host {
        Activity g();
    }

    /** Version settings; j says whether the client jar is used. */
    public static final class Version {
        public boolean j;
    }

    public int q;
    public Object i;
    public OverlayListener h;
    public dm0 A;
    public Host j;
    public LaunchConfig g;
    public Bundle o;
    public Version s = new Version();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(q);
        out.writeInt(s.j ? 1 : 0);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel in) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.q = in.readInt();
            parcel.s.j = in.readInt() != 0;
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
