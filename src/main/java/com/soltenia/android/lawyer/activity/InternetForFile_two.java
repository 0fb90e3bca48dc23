/*
 * Shows its layout and binds the button found by its own id to open InternetForFile_three. The
 * intent carries no extras, and this screen remains underneath after the next one starts.
 */
package com.soltenia.android.lawyer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soltenia.android.provincialhighcourt.R;

public class InternetForFile_two extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internetforfile_two);
        Button next=(Button)findViewById(R.id.internetforfile_two_button);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InternetForFile_two.this,InternetForFile_three.class));
            }
        });
    }
}
