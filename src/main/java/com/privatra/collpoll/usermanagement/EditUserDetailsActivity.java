package com.privatra.collpoll.usermanagement;

import android.os.Bundle;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;

/**
 * Class to add support for edit details like languages etc.
 */
public class EditUserDetailsActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_details);
    }
}
