/*
 * Gives the mediation providers one shared builder type for their ad requests.
 */
package ads.mediation

import com.google.android.gms.ads.AdRequest

class AdRequestBuilder : AdRequest.Builder()
