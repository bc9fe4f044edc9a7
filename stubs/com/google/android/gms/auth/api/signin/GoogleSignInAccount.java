// Stand-in for the play services' signed-in account: its name and granted scopes k.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a name and granted scopes, and parcels just those; the real account also carries id,
 * email, display name, tokens and more.
 */
public class GoogleSignInAccount implements Parcelable {
    public final String a;
    public final List<Scope> k;

    public GoogleSignInAccount(String name, List<Scope> grantedScopes) {
        a = name;
        k = grantedScopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(k.size());
        for (Scope scope : k) {
            dest.writeString(scope.a);
        }
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            String name = source.readString();
            List<Scope> scopes = new ArrayList<>();
            for (int n = source.readInt(); n > 0; n--) {
                scopes.add(new Scope(source.readString()));
            }
            return new GoogleSignInAccount(name, scopes);
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
