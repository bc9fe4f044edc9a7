/*
 * Shows a dimmed, non-cancelable selection dialog whose grid of image buttons is sized from the
 * usable screen width, with caller-supplied apply and cancel actions. onCreate measures the screen
 * area left by the system bars, then sets the window to 90% of that width and each grid button to
 * 40%. Clicking a button marks it by halving its image alpha and stores its position in the static
 * selectedIndex.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrelix.cube2d.R;

public class SettingDialog extends Dialog {

    public Context context;
    public View.OnClickListener applyListener;
    public View.OnClickListener cancelListener;

    public static int selectedIndex = 0;
    public static int buttonCount = 0;

    public GridLayout grid;
    public TextView applyButton;
    public TextView cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes with dimming behind at 0.8.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes(layoutParams);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_dialog);
        getWindow().setBackgroundDrawable(context.getDrawable(R.drawable.background));
        // This full-width layout is replaced further down once the screen width is known.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.animation;

        // Usable screen size without the system bars.
        int x = 0, y = 0;
        WindowManager w = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // API 30 and up: window bounds minus the system-bar insets, counted even while the bars
        // are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics m = w.getCurrentWindowMetrics();
            WindowInsets i = m.getWindowInsets();
            Insets insets = i.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            x = m.getBounds().width() - insets.left - insets.right;
            y = m.getBounds().height() - insets.top - insets.bottom;
        } else {
            // Older devices: display size minus the status bar and, when the platform reports one,
            // the navigation bar; heights default to 0 when a dimension resource is missing.
            DisplayMetrics d = new DisplayMetrics();
            w.getDefaultDisplay().getMetrics(d);
            int statusBarHeight = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            int navigationBarHeight = 0;
            x = d.widthPixels;
            resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            if (context.getResources().getBoolean(resourceId)) {
                resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                }
            }
            // For example, 1920 pixels of display height with a 63-pixel status bar and 126-pixel
            // navigation bar leaves 1731.
            y = d.heightPixels - statusBarHeight - navigationBarHeight;
        }
        Point screenSize = new Point(x, y);
        // With 1080 usable pixels across, each button becomes 432 pixels square and the window 972
        // pixels wide.
        int buttonSize = (int) (screenSize.x * 0.4);
        getWindow().setLayout((int) (screenSize.x * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        grid = findViewById(R.id.gridLayout);
        // Every child of the grid is cast to ImageButton here and in the click handler, so the
        // layout must hold only image buttons.
        buttonCount = grid.getChildCount();
        for (int i = 0; i < buttonCount; ++i) {
            ImageButton b = (ImageButton)grid.getChildAt(i);
            ViewGroup.LayoutParams params = b.getLayoutParams();
            params.width = buttonSize;
            params.height = buttonSize;
            b.setLayoutParams(params);
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restoring full opacity on all buttons first leaves the clicked one as the
                    // only dimmed button.
                    for (int j = 0; j < buttonCount; j++) {
                        ((ImageButton)grid.getChildAt(j)).setImageAlpha(255);
                    }
                    ImageButton b = (ImageButton)v;
                    selectedIndex = position;
                    b.setImageAlpha(128);
                    b.invalidate();
                }
            });
        }

        applyButton = findViewById(R.id.btn_apply);
        cancelButton = findViewById(R.id.btn_cancel);
        // The dialog never dismisses itself from these buttons, so the supplied listeners decide
        // when it closes.
        applyButton.setOnClickListener(applyListener);
        cancelButton.setOnClickListener(cancelListener);
    }

    public SettingDialog(Context context, View.OnClickListener applyAction, View.OnClickListener cancelAction) {
        super(context);
        this.context = context;
        applyListener = applyAction;
        cancelListener = cancelAction;
    }
}
