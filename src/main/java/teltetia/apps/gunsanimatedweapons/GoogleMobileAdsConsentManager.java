package teltetia.apps.gunsanimatedweapons;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent through the User Messaging Platform before ads are requested.
 */
public class GoogleMobileAdsConsentManager {
	private static GoogleMobileAdsConsentManager instance;
	private final ConsentInformation consentInformation;

	/**
	 * Called once consent gathering ends; the error is null when it succeeded.
	 */
	public interface OnConsentGatheringCompleteListener {
		void consentGatheringComplete(FormError error);
	}

	private GoogleMobileAdsConsentManager(Context context) {
		consentInformation = UserMessagingPlatform.getConsentInformation(context);
	}

	public static GoogleMobileAdsConsentManager getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleMobileAdsConsentManager(context);
		}
		return instance;
	}

	public boolean canRequestAds() {
		return consentInformation.canRequestAds();
	}

	public boolean isPrivacyOptionsRequired() {
		return consentInformation.getPrivacyOptionsRequirementStatus()
				== ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
	}

	/**
	 * Updates the consent information and shows the consent form when one is required.
	 */
	public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
		consentInformation.requestConsentInfoUpdate(
				activity,
				params,
				() -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
						activity, formError -> listener.consentGatheringComplete(formError)),
				requestConsentError -> listener.consentGatheringComplete(requestConsentError));
	}
}
