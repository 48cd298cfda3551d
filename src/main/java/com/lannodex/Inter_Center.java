package com.lannodex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Inter_Center extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_center);


        // Splash delay: after about 2.15 seconds MainActivity opens, unless the user has left the
        // splash already. The finally block starts it even if the sleep is interrupted.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(2150);

                } catch (Exception e) {
                } finally {
                    Intent intent = new Intent(getApplicationContext(),
                            MainActivity.class);
                    if (!isFinishing()) {
                        startActivity(intent);
                    }
                }
            }

        };
        timerThread.start();

    }

    /**
     * Finishing on pause drops this screen once MainActivity covers it, so Back does not return
     * here.
     */
    protected void onPause() {
        super.onPause();
        finish();
    }

}
