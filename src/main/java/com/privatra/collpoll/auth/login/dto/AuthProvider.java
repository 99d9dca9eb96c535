/*
 * Describes one sign-in provider for a college: its name, whether it is enabled, an optional
 * college id and its nested AuthParameter settings. It moves them through a Parcel so they can
 * travel in Android intents or bundles.
 */
package com.privatra.collpoll.auth.login.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuthProvider implements Parcelable {

	private String provider;

	private boolean enabled;

	private Integer collegeId;

	private AuthParameter parameters;

	protected AuthProvider(Parcel in) {
		provider = in.readString();
		enabled = in.readByte() != 0;
		// A marker byte comes before collegeId so that null survives the trip: null is written as
		// byte 0 alone, and 42 as byte 1 followed by int 42.
		if (in.readByte() == 0) {
			collegeId = null;
		} else {
			collegeId = in.readInt();
		}
		parameters = in.readParcelable(AuthParameter.class.getClassLoader());
	}

	public static final Creator<AuthProvider> CREATOR = new Creator<AuthProvider>() {
		@Override
		public AuthProvider createFromParcel(Parcel in) {
			return new AuthProvider(in);
		}

		@Override
		public AuthProvider[] newArray(int size) {
			return new AuthProvider[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(provider);
		dest.writeByte((byte) (enabled ? 1 : 0));
		if (collegeId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(collegeId);
		}
		dest.writeParcelable(parameters, flags);
	}
}
