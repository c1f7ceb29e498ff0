/*
 * Declares no constants, so no interpolator resource id is named here.
 */
package obdeno.avatar;

public final class R$interpolator {
}
