/*
 * Answers whether a mediation network is available by looking up its adapter by name.
 */
package ads

import com.velvovik.internal.services.SdkServices

object NetworkChecker {
    /**
     * A network is present when its adapter is registered.
     */
    fun isNetworkPresent(net: String): Boolean = SdkServices.getNetworkManager().findAdapter(net) != null
}
