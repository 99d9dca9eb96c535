/*
 * Shows an attached image full screen, from the "imageUri" extra (a content or file URI as a
 * string), zoomable, with the file name as the title. Back or the up button closes it.
 */
package com.privatra.collpoll.postmanagement.share.crop;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.databinding.ActivityCroppedImagePreviewBinding;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;

public class CroppedImagePreviewActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCroppedImagePreviewBinding binding = ActivityCroppedImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String imageUri = getIntent() != null ? getIntent().getStringExtra("imageUri") : null;
        if (imageUri == null || imageUri.isEmpty()) {
            finish();
            return;
        }
        Uri uri = Uri.parse(imageUri);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(AttachmentUtils.getFileName(this, uri));
        }
        binding.cropImageView.setImageURI(uri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
