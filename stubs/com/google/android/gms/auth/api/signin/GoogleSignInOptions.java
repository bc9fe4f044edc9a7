// Stand-in for the play services' sign-in options: q the default games options, m, n and o the
// scopes that MainActivity adjusts.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /**
     * These scope strings are bare names, not the full URLs that the real Google scopes use, so
     * code comparing them by string sees other values.
     */
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("games_lite");
    public static final Scope o = new Scope("games");
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(n)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final int a;
    public final ArrayList<Scope> c_4;
    public final Account d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final String h;
    public final String i;
    public final ArrayList<c.c.b.a.b.a.d.c.a_2> j;
    public final String k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean hostedDomainRequested, boolean serverAuthCodeRequested, String serverClientId,
                               String hostedDomain, Map<Integer, c.c.b.a.b.a.d.c.a_2> extensions, String logSessionId) {
        a = version;
        c_4 = scopes;
        d = account;
        e = idTokenRequested;
        f = hostedDomainRequested;
        g = serverAuthCodeRequested;
        h = serverClientId;
        i = hostedDomain;
        j = new ArrayList<>(extensions.values());
        k = logSessionId;
    }

    public static Map<Integer, c.c.b.a.b.a.d.c.a_2> j(List<c.c.b.a.b.a.d.c.a_2> extensions) {
        Map<Integer, c.c.b.a.b.a.d.c.a_2> map = new HashMap<>();
        for (c.c.b.a.b.a.d.c.a_2 extension : extensions) {
            map.put(extension.a, extension);
        }
        return map;
    }
}
