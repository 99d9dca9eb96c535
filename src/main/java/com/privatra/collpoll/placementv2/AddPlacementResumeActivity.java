/*
 * A screen that only inflates its layout when created, after passing any saved state to the
 * superclass; it adds no behavior of its own.
 */
package com.privatra.collpoll.placementv2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.collpoll.R;

public final class AddPlacementResumeActivity
extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_placement_resume);
    }
}
