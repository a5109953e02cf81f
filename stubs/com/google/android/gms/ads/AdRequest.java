// Plain stand-in for the ads service's AdRequest: no ad is ever requested from a server.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
