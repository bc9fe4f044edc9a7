/*
 * Shows a modal menu of three buttons above a native ad in a placeholder frame, recording which
 * button was pressed in choice as 1, 2 or 3. onCreate sets the layout, reads the ad unit id into a
 * static field and loads a first ad, and prepare loads again before later showings. Each loaded ad
 * replaces and destroys the one held before, with its optional assets hidden when absent; load
 * failures are only logged. The dismiss listener is stored instead of registered with Dialog, so
 * the button handlers call it directly.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.c.b.a.a.d;
import c.c.b.a.a.l;
import c.c.b.a.a.u.k;
import c.c.b.a.i.a.a5;
import c.c.b.a.i.a.em2;
import c.c.b.a.i.a.hm2;
import c.c.b.a.i.a.i5;
import c.c.b.a.i.a.kk2;
import c.c.b.a.i.a.lj2;
import c.c.b.a.i.a.ri2;
import c.c.b.a.i.a.rj2;
import c.c.b.a.i.a.ta;
import c.c.b.a.i.a.wj2;
import c.c.b.a.i.a.zi2;

import com.alrelix.cube2d.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

public class PauseAdDialog extends Dialog {
    /**
     * Never passed to Dialog; the button handlers are its only callers, each setting choice first.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * 1 for the play button, which is also the default from the constructor, 2 for new and 3 for
     * leader; it keeps its last value when no listener is set.
     */
    public int choice;

    public TextView newButton;
    public TextView playButton;
    public TextView leaderButton;

    public Context context;
    /**
     * Static, so all instances share the id last read in any onCreate.
     */
    public static String adUnitId;

    /**
     * Held so that the next loaded ad can destroy it before taking its place; null until an ad
     * loads.
     */
    public k nativeAd;

    /**
     * Called before each show(): asks for a fresh ad for the new showing.
     */
    public void prepare() {
        loadNativeAd();
    }

    public void loadNativeAd()
    {
        c.c.b.a.c.a_2.l(context, "context cannot be null");
        lj2 manager = wj2.j.b;
        ta adOptionsParcel = new ta();
        Objects.requireNonNull(manager);
        // The builder is made for whatever adUnitId holds now, so this must run after onCreate has
        // read the id from resources.
        kk2 loaderBuilder = new rj2(manager, context, adUnitId, adOptionsParcel).b(context,false);
        k.a_2 onNativeAdLoadedListener = new k.a_2() {
            // Named the same as the field, this parameter hides it; PauseAdDialog.this.nativeAd is
            // the field.
            @Override
            public void m(k nativeAd) {
                // Release the previously shown ad before replacing it.
                if (PauseAdDialog.this.nativeAd != null) {
                    // Destroying relies on the stored ad being castable to a5, as does the icon
                    // lookup further down.
                    a5 previousAd = (a5) PauseAdDialog.this.nativeAd;
                    try {
                        previousAd.a.destroy();
                    } catch (RemoteException e) {
                        c.c.b.a.c.a_2.e2("", e);
                    }
                }
                PauseAdDialog.this.nativeAd = nativeAd;
                // Found through the dialog's content view, so an ad that arrives before
                // setContentView would find no frame.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                // Every id looked up here must be in the ad layout; the getters below return these
                // views and use them unchecked.
                unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
                unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
                unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
                unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
                unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
                // Missing assets are hidden.
                ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.d());
                // Unlike the later assets, headline and media are applied without checking for
                // null.
                unifiedNativeAdView.getMediaView().setMediaContent(nativeAd.e());
                if (nativeAd.b() == null) {
                    // INVISIBLE keeps the view's space in the layout.
                    unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.b());
                }
                if (nativeAd.c() == null) {
                    unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.c());
                }
                if (((a5) nativeAd).c_4 == null) {
                    // GONE frees a missing icon's space, unlike the other assets.
                    unifiedNativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(((a5) nativeAd).c_4.b);
                    unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.f() == null) {
                    unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.f());
                }
                if (nativeAd.h() == null) {
                    unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.h());
                }
                if (nativeAd.g() == null) {
                    unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.g().floatValue());
                    unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.a() == null) {
                    unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.a());
                    unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Attached only after all asset views are set up; removeAllViews then drops the
                // previous ad view so the frame shows this one alone.
                unifiedNativeAdView.setNativeAd(nativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(unifiedNativeAdView);
            }
        };
        try {
            // Errors from any builder call are logged and swallowed, letting later steps run.
            loaderBuilder.q6(new i5(onNativeAdLoadedListener));
        } catch (RemoteException e) {
            c.c.b.a.c.a_2.i2("Failed to add google native ad listener", e);
        }
        // Failure is the only event handled; the two empty overrides drop the others.
        c.c.b.a.a.c_2 adListener = new c.c.b.a.a.c_2() {
            @Override
            public void u(l loadAdError) {
                // Only logged, with no retry; the frame keeps any ad shown before.
                Log.d("NativeAdDialog", "Failed to load native ad with error " + String.format("domain: %s, code: %d, message: %s", loadAdError.c_4, loadAdError.a, loadAdError.b));
            }

            @Override
            public void n() {

            }

            @Override
            public void B() {

            }
        };
        try {
            loaderBuilder.F5(new ri2(adListener));
        } catch (RemoteException e) {
            c.c.b.a.c.a_2.i2("Failed to set AdListener.", e);
        }
        d adLoader = null;
        try {
            adLoader = new d(context, loaderBuilder.A6());
        } catch (RemoteException e) {
            c.c.b.a.c.a_2.e2("Failed to build AdLoader.", e);
        }
        hm2 builder = new hm2();
        builder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        em2 adRequest = new em2(builder);
        try {
            adLoader.b.o6(zi2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            c.c.b.a.c.a_2.e2("Failed to load ad.", e);
        }
    }

    /**
     * Starts with choice 1, the same value the play button sets; everything else waits for
     * onCreate.
     */
    public PauseAdDialog(Context context) {
        super(context);
        this.context = context;
        choice = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, because window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pause_ad_dialog);

        newButton = findViewById(R.id.app_new);
        playButton = findViewById(R.id.app_play);
        leaderButton = findViewById(R.id.app_leader);

        // Rereads the shared ad unit id from resources whenever a dialog is created.
        adUnitId = context.getString(R.string.native_ad_unit_id);
        // The status callback is empty, and loadNativeAd is called right after without waiting for
        // it.
        b.t.a_2.c(context, new c.c.b.a.a.w.c_2() {
            @Override
            public void a(c.c.b.a.a.w.b_2 initializationStatus) {

            }
        });
        loadNativeAd();

        // Stores 2 in choice and notifies the listener only if one is set, then dismisses
        // regardless.
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissListener != null) {
                    choice = 2;
                    dismissListener.onDismiss(PauseAdDialog.this);
                }
                dismiss();
            }
        });
        // Stores 1, the constructor's default, before notifying and dismissing.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissListener != null) {
                    choice = 1;
                    dismissListener.onDismiss(PauseAdDialog.this);
                }
                dismiss();
            }
        });
        // Stores 3 when a listener exists, then hands control to it.
        leaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dismissListener != null) {
                    choice = 3;
                    dismissListener.onDismiss(PauseAdDialog.this);
                }
            }
        });

        // Back and touch-outside cannot close it, leaving the three buttons as the user's way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Keeps the listener without calling super, so dismiss() does not trigger it.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
