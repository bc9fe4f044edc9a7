/*
 * Shows the intro layout on first launch and remembers that it was seen under "isShown" in the
 * private "Cube2D" preferences. The Ok button sets the flag, starts MainActivity and finishes this
 * activity; later launches find the flag set and start MainActivity at once.
 */
package com.alrelix.cube2d.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alrelix.cube2d.R;

public class IntroPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_2DRollingCubePuzzle);
        setContentView(R.layout.intro_page);
        SharedPreferences preferences = getSharedPreferences("Cube2D", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean isShown = preferences.getBoolean("isShown", false);
        // When the flag is already set, MainActivity is started and finish() is called. finish
        // does not return early, so the layout and the button listener below are still set up.
        if (isShown) {
            editor.putBoolean("isShown", true);
            editor.apply();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        // Get the Ok intro screen button, when it is clicked it shows the MainActivity
        Button btnOk = findViewById(R.id.btnOk);
        // The flag is written with apply, which saves in the background, before MainActivity
        // starts.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("Cube2D", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isShown", true);
                editor.apply();
                Intent intent = new Intent(IntroPageActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
