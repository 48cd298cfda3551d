/*
 * Shows the center_load_image layout, then a background thread finishes the screen after about 2.4
 * seconds, even if the sleep is interrupted. Leaving the screen earlier finishes it through
 * onPause.
 */
package com.lannodex;

import android.app.Activity;
import android.os.Bundle;

public class Inter_Center_Load_Image extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_load_image);
        new Thread() {

            public void run() {
                try {

                    sleep(2400);
                } catch (Exception e) {

                } finally {
                    finish();

                }
            }
        }.start();
    }

    protected void onPause() {
        super.onPause();
        finish();
    }

}
