/*
 * Carries one login provider's connection settings (domain, client id, tenant, type, client
 * secret, API key and scope) as seven strings, and lets Android pass them between components
 * through a Parcel. Writing and reading go through the same seven fields in one fixed order.
 */
package com.privatra.collpoll.auth.login.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AuthParameter implements Parcelable {

	private String domain;

	private String clientId;

	private String tenant;

	private String type;

	private String clientSecret;

	private String apiKey;

	private String scope;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
	 * field in only one of the two shifts every later string.
	 */
	protected AuthParameter(Parcel in) {
		domain = in.readString();
		clientId = in.readString();
		tenant = in.readString();
		type = in.readString();
		clientSecret = in.readString();
		apiKey = in.readString();
		scope = in.readString();
	}

	public static final Creator<AuthParameter> CREATOR = new Creator<AuthParameter>() {
		@Override
		public AuthParameter createFromParcel(Parcel in) {
			return new AuthParameter(in);
		}

		@Override
		public AuthParameter[] newArray(int size) {
			return new AuthParameter[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(domain);
		dest.writeString(clientId);
		dest.writeString(tenant);
		dest.writeString(type);
		dest.writeString(clientSecret);
		dest.writeString(apiKey);
		dest.writeString(scope);
	}
}
