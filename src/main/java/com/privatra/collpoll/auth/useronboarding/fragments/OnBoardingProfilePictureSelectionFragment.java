/*
 * Lets the user choose, view and upload a profile picture during onboarding. A chooser result
 * arrives in onActivityResult, which either uploads the chosen image through uploadPicture or
 * clears the user's photo. uploadPicture reads the file into memory, builds a multipart/form-data
 * body by hand and sends it with MultipartRequestHelper, which calls back uploadSuccessListener or
 * uploadErrorListener. On success the returned URL is shown, stored on the shared User and cached.
 * Tapping the thumbnail runs animateImageExpansion, which zooms a copy over the container and
 * reports its state to the host through OnImageSelectionListener; expandAnimator holds whichever
 * expand or collapse animation is running.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.custom.widget.ZoomableImageView;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;
import com.privatra.collpoll.util.LoggerUtil;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OnBoardingProfilePictureSelectionFragment extends AbstractFragment {
	private static final String logTag = OnBoardingProfilePictureSelectionFragment.class.getSimpleName();
	/**
	 * Built once when the class loads from the current time, so every upload in the process uses
	 * the same boundary; multipartContentType and the delimiters written in uploadPicture both
	 * come from this one value, which keeps the header and the body in agreement.
	 */
	private static final String multipartBoundary = "----androidClient" + System.currentTimeMillis();
	private static final String multipartContentType = String.format("multipart/form-data;boundary=%s", multipartBoundary);
	/**
	 * Host activity captured in onAttach; it is the Context for content resolution, dialogs,
	 * toasts and the user cache.
	 */
	private Activity activity;
	private OnImageSelectionListener imageSelectionListener;
	/**
	 * Last chosen image; it is kept across results and only replaced when a result carries a
	 * non-empty URI string.
	 */
	private Uri selectedImageUri;
	/**
	 * Shared User from the application, fetched in onCreateView; onActivityResult does nothing
	 * while it is null.
	 */
	private User user;

	@BindView(R.id.container)
	FrameLayout container;

	@BindView(R.id.profilePictureInfoTextView)
	TextView profilePictureInfoTextView;

	@BindView(R.id.profilePictureUploadProgressBar)
	ProgressBar profilePictureUploadProgressDialog;

	@BindView(R.id.profilePictureNetworkImageView)
	CircularImageView profilePictureNetworkImageView;

	@BindView(R.id.expandedContentZoomableImageView)
	ZoomableImageView expandedContentZoomableImageView;

	/**
	 * The running expand or collapse animation, or null when none runs; it is package-visible so
	 * ImageCollapseAnimatorListener can clear it, and each new animation cancels the previous one
	 * through this field.
	 */
	AnimatorSet expandAnimator;

	/**
	 * Expects a body shaped like {"res":{"media_location":...}}; it shows the sanitized URL in the
	 * thumbnail, stores it on the user, writes the user's JSON to the cache, calls update(), then
	 * hides the progress bar and the info text. A null body or malformed JSON changes nothing on
	 * screen apart from a printed stack trace.
	 */
	private Response.Listener<NetworkResponse> uploadSuccessListener = new Response.Listener<NetworkResponse>() {
		@Override
		public void onResponse(NetworkResponse response) {
			if (response.data != null) {
				try {
					JSONObject responseObject = new JSONObject(new String(response.data));
					JSONObject internalResponseObject = responseObject.getJSONObject("res");
					String profilePictureUrl = internalResponseObject.getString("media_location");
					profilePictureUrl = Utils.sanitizeUrl(profilePictureUrl);

					Glide.with(activity.getApplicationContext())
							.load(profilePictureUrl)
							.placeholder(R.mipmap.ic_launcher_camera)
							.error(R.mipmap.ic_launcher_camera)
							.into(profilePictureNetworkImageView);

					// The photo is set before serialising, so the cached JSON already carries the
					// new URL.
					user.setPhoto(profilePictureUrl);
					Utils.commitUserDetailsToCache(activity, CollPollApplication.getInstance().getGson().toJson(user));
					user.update();

					if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
						profilePictureUploadProgressDialog.setVisibility(View.GONE);
					}
					profilePictureInfoTextView.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * The progress bar is always hidden, but a dialog is only shown while isFragmentAlive, which
	 * follows onResume and onPause. A non-null networkResponse means the server answered with an
	 * error, so its body is logged and a server error shown; null means no response came back,
	 * reported as a network problem.
	 */
	private Response.ErrorListener uploadErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (profilePictureUploadProgressDialog != null) {
				if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
					profilePictureUploadProgressDialog.setVisibility(View.GONE);
				}
			}

			if (isFragmentAlive) {
				if (error.networkResponse != null) {
					AlertUtil.getAlertDialog(activity, null,
							getString(R.string.server_error), getString(android.R.string.ok))
							.setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
							.show();
					LoggerUtil.e(logTag, "Profile/booth picture upload failed: " + new String(error.networkResponse.data));
				} else {
					AlertUtil.getAlertDialog(activity, null,
							getString(R.string.network_not_available_error), getString(android.R.string.ok))
							.setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
							.show();
					LoggerUtil.e(logTag, "Profile/booth picture upload failed.");
				}
			}
		}
	};

	/**
	 * Acts only on a successful result for the chooser request that has data and a loaded user. A
	 * result with an "inputUri" extra starts an upload; one without it counts as removal: the
	 * photo is set to null, cached and updated, and the camera placeholder and info text return.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 14: request code of the image chooser
		if ((resultCode == Activity.RESULT_OK) && (requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE)) {
			if (data != null) {
				if (user != null) {
					// Fires the expanded view's click listener; once animateImageExpansion has
					// run, that listener collapses the zoomed view before the picture changes.
					this.expandedContentZoomableImageView.performClick();
					if (data.hasExtra("inputUri")) {
						String selectedImageUriString = data.getStringExtra("inputUri");
						// A null or empty string keeps the earlier selectedImageUri, so a previous
						// selection is uploaded again; if there is none, nothing is uploaded.
						if (selectedImageUriString != null && !selectedImageUriString.isEmpty()) {
							selectedImageUri = Uri.parse(selectedImageUriString);
						}

						if (selectedImageUri != null) {
							// The endpoint is the application's root URL followed by
							// /rest/service/profilePictures; the progress bar is shown before the
							// request is built, so an upload that stops early can hide it again.
							if (profilePictureUploadProgressDialog.getVisibility() != View.VISIBLE) {
								profilePictureUploadProgressDialog.setVisibility(View.VISIBLE);
							}

							uploadPicture(Request.Method.POST, String.format(Locale.ENGLISH,
									"%s/rest/service/profilePictures", CollPollApplication.getInstance().getRootUrl()),
									selectedImageUri, uploadSuccessListener);
						}
					}
					else {
						user.setPhoto(null);
						Utils.commitUserDetailsToCache(activity, CollPollApplication.getInstance().getGson().toJson(user));
						user.update();

						if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
							profilePictureUploadProgressDialog.setVisibility(View.GONE);
						}

						profilePictureNetworkImageView.setImageResource(R.mipmap.ic_launcher_camera);
						profilePictureInfoTextView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * The host must implement OnImageSelectionListener or attaching fails with a RuntimeException;
	 * animateImageExpansion and its collapse handler call the listener without a null check.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnImageSelectionListener) {
			imageSelectionListener = (OnImageSelectionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnImageSelectionListener");
		}

		activity = getActivity();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife fills the @BindView fields and the click handler here, so they are usable
		// only after this call.
		View view = inflater.inflate(R.layout.fragment_user_onboarding_profile_picture_selection, container, false);
		ButterKnife.bind(this, view);

		this.user = CollPollApplication.getInstance().getUser();

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		imageSelectionListener = null;
	}

	/**
	 * Together with onResume, this keeps the alive flag false from pause until the next resume,
	 * which is the window in which uploadErrorListener shows no dialog.
	 */
	@Override
	public void onPause() {
		this.setFragmentAlive(false);
		super.onPause();
	}

	@OnClick(R.id.profilePictureNetworkImageView)
	public void onProfilePicClick() {
		animateImageExpansion(profilePictureNetworkImageView,
				profilePictureNetworkImageView.getDrawable());
	}

	@Override
	public void onResume() {
		this.setFragmentAlive(true);
		super.onResume();
	}

	/**
	 * Public entry that fires the expanded view's click, collapsing the zoomed image once
	 * animateImageExpansion has set its listener.
	 */
	public void performClick() {
		this.expandedContentZoomableImageView.performClick();
	}

	/**
	 * Reads the whole file into memory, then writes the body: a "file" part with filename "blob"
	 * and the URI's MIME type, the raw bytes, a "token" part holding Utils.getToken, and the
	 * closing boundary. A read failure or OutOfMemoryError hides the progress bar and returns
	 * without sending; the request's outcome goes to listener or uploadErrorListener.
	 */
	private void uploadPicture(int method, String url, Uri uri, Response.Listener<NetworkResponse> listener) {
		ContentResolver contentResolver = activity.getContentResolver();
		final byte[] fileData;

		try {
			// requireNonNull turns a null stream from the resolver into a NullPointerException,
			// which the same catch handles as an IOException.
			InputStream inputStream = Objects.requireNonNull(contentResolver.openInputStream(uri));
			fileData = Utils.readBytes(inputStream);
		}
		catch (IOException | NullPointerException e) {
			e.printStackTrace();

			if (profilePictureUploadProgressDialog != null) {
				if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
					profilePictureUploadProgressDialog.setVisibility(View.GONE);
				}
			}
			return;
		}
		catch (OutOfMemoryError e) {
			Toast.makeText(activity, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();

			if (profilePictureUploadProgressDialog != null) {
				if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
					profilePictureUploadProgressDialog.setVisibility(View.GONE);
				}
			}
			return;
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);

		try {
			int bufferSize;

			dos.writeBytes("--" + multipartBoundary + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"blob\"\r\n");
			dos.writeBytes("Content-Type: " + Utils.getMimeTypeFromUri(activity, uri) + "\r\n");
			dos.writeBytes("\r\n");

			byte[] multipartBody;
			// At this point bos holds only the opening boundary and the part headers, not the file
			// or the token.
			LoggerUtil.i(logTag, "multipartBody: " + new String(bos.toByteArray()));
			// Copies in chunks of at most 1 MiB: a 2.5 MiB file is written as 1, 1 and 0.5 MiB,
			// after which available() is 0, bufferSize becomes 0 and the read no longer returns a
			// positive count, ending the loop. An empty file writes no bytes.
			int maxBufferSize = 1024 * 1024;
			ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
			int bytesAvailable = fileInputStream.available();

			bufferSize = Math.min(bytesAvailable, maxBufferSize);
			byte[] buffer = new byte[bufferSize];

			int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

			while (bytesRead > 0) {
				dos.write(buffer, 0, bufferSize);
				bytesAvailable = fileInputStream.available();
				bufferSize = Math.min(bytesAvailable, maxBufferSize);
				bytesRead = fileInputStream.read(buffer, 0, bufferSize);
			}

			// The CRLF ending the file data must come before the next boundary, otherwise the
			// boundary line would not start on its own line.
			dos.writeBytes("\r\n");
			dos.writeBytes("--" + multipartBoundary + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"token\"\r\n");
			dos.writeBytes("\r\n");
			dos.writeBytes(Utils.getToken(activity) + "\r\n");
			// The trailing "--" after the boundary marks the last part of the body.
			dos.writeBytes("--" + multipartBoundary + "--" + "\r\n");

			multipartBody = bos.toByteArray();
			// The complete body holds the auth token, so only its size is logged
			LoggerUtil.i(logTag, "multipartBody length: " + multipartBody.length);
			MultipartRequestHelper.performRequest(method, url, null, multipartContentType,
					multipartBody, listener, uploadErrorListener, Request.Priority.IMMEDIATE,null,
					"pictureUploadRequest");
		}
		catch (IOException e) {
			e.printStackTrace();
			if (profilePictureUploadProgressDialog != null) {
				if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
					profilePictureUploadProgressDialog.setVisibility(View.GONE);
				}
			}
		}
		catch (OutOfMemoryError e) {
			Toast.makeText(activity, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();

			if (profilePictureUploadProgressDialog != null) {
				if (profilePictureUploadProgressDialog.getVisibility() == View.VISIBLE) {
					profilePictureUploadProgressDialog.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Zooms a copy of the thumbnail's drawable from the thumbnail's on-screen bounds to fill the
	 * container, then installs a click listener on the zoomed view that animates it back.
	 */
	private void animateImageExpansion(CircularImageView imageView, Drawable image) {
		int mShortAnimationDuration = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		// If there's an animation in progress, cancel it
		// immediately and proceed with this one.
		if (expandAnimator != null) {
			// Cancelling a running collapse triggers ImageCollapseAnimatorListener, which hides
			// the zoomed view and restores the thumbnail; because this happens before the view is
			// made visible below, the new expansion stays on screen.
			expandAnimator.cancel();
		}

		// Loads the clicked image into the expanded view.
		expandedContentZoomableImageView.setImageDrawable(image);

		// Rectangles for the thumbnail's bounds and the container's
		// bounds, plus the container's global offset.
		final Rect startBounds = new Rect();
		Rect finalBounds = new Rect();
		Point globalOffset = new Point();

		// The start bounds are the global visible rectangle
		// of the thumbnail,
		// and the final bounds are the global visible
		// rectangle of the container view. Also
		// set the container view's offset as the origin for
		// the bounds, since that's the origin
		// for the positioning animation properties (X, Y).
		imageView.getGlobalVisibleRect(startBounds);
		container.getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Adjusts the start bounds to be the same aspect ratio as the final
		// bounds using the "center crop" technique. This prevents undesirable
		// stretching during the animation. Also calculates the start scaling
		// factor (the end scaling factor is always 1.0).
		float startScale;
		// Example: a 100x100 thumbnail and a 400x800 container give ratios 0.5 and 1, so the else
		// branch runs: startScale = 100/400 = 0.25, startHeight = 0.25*800 = 200, deltaHeight =
		// 50, and the start box grows to 100x200, the container's 1:2 shape. Rect fields are ints,
		// so the compound assignments truncate the float deltas.
		if ((float) finalBounds.width() / finalBounds.height()
				> (float) startBounds.width() / startBounds.height()) {
			// Extends the image border out (horizontally) based on the final image bound's ratio.
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Extends the image border out (vertically) based on the final image bound's ratio.
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hides the thumbnail and shows
		// the zoomed-in view. When the animation
		// begins, it successively scales and moves
		// the zoomed-in view into
		// place.
		imageView.setAlpha(0f);
		expandedContentZoomableImageView.setVisibility(View.VISIBLE);

		// Sets the pivot point for SCALE_X and SCALE_Y
		// animations to the top-left corner of
		// the zoomed-in view. The default is the center
		// of the view.
		expandedContentZoomableImageView.setPivotX(0f);
		expandedContentZoomableImageView.setPivotY(0f);

		// The host is told the picture is expanded; the collapse handler reports false as soon as
		// collapsing starts.
		imageSelectionListener.isImageSelected(true);

		// Constructs and runs the animation of four
		// parallel translations and scale animations.
		AnimatorSet set = new AnimatorSet();
		set
				.play(ObjectAnimator.ofFloat(expandedContentZoomableImageView,
						View.X, startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView,
						View.Y, startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView,
						View.SCALE_X, startScale, 1f))
				.with(ObjectAnimator.ofFloat(expandedContentZoomableImageView,
						View.SCALE_Y, startScale, 1f));
		set.setDuration(mShortAnimationDuration);
		set.setInterpolator(new DecelerateInterpolator());
		// Clearing the field on both end and cancel keeps it null whenever no animation runs.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				expandAnimator = null;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				expandAnimator = null;
			}
		});
		set.start();
		// Stored after start so that the next tap or the collapse handler can cancel it.
		expandAnimator = set;

		// Upon clicking the zoomed-in image,
		// it collapses the image
		// and returns it to its original
		// bounds and size.
		expandedContentZoomableImageView.setOnClickListener((view) -> {
			if (expandAnimator != null) {
				expandAnimator.cancel();
			}

			imageSelectionListener.isImageSelected(false);

			// Animate the four positioning/sizing properties in parallel,
			// back to their original values.
			AnimatorSet set1 = new AnimatorSet();
			// Single-value ofFloat animates from each property's current value, so a collapse
			// started mid-expansion begins from the partial position.
			set1.play(ObjectAnimator
					.ofFloat(expandedContentZoomableImageView, View.X, startBounds.left))
					.with(ObjectAnimator
							.ofFloat(expandedContentZoomableImageView,
									View.Y,startBounds.top))
					.with(ObjectAnimator
							.ofFloat(expandedContentZoomableImageView,
									View.SCALE_X, startScale))
					.with(ObjectAnimator
							.ofFloat(expandedContentZoomableImageView,
									View.SCALE_Y, startScale));
			set1.setDuration(mShortAnimationDuration);
			set1.setInterpolator(new DecelerateInterpolator());
			// This listener restores the thumbnail and hides the zoomed view whether the collapse
			// ends or is cancelled.
			set1.addListener(new ImageCollapseAnimatorListener(this, imageView));
			set1.start();
			expandAnimator = set1;
		});
	}

	/**
	 * Implemented by the host activity, which receives true when a picture expands and false when
	 * it starts collapsing.
	 */
	public interface OnImageSelectionListener {
		void isImageSelected(boolean value);
	}
}
