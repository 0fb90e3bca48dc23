/*
 * Displays one layout and wires its next button to start InternetForFile_five. The intent carries
 * no data, the current screen stays on the back stack, and repeated presses each launch another
 * instance.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soltenia.android.provincialhighcourt.R;

public class InternetForFile_four extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforfile_four);
        Button next=(Button)findViewById(R.id.internetforfile_four_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InternetForFile_four.this,InternetForFile_five.class));
            }
        });
    }
}
