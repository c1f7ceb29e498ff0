/*
 * Declares no constants, so no animator resource id is named here.
 */
package obdeno.avatar;

public final class R$animator {
}
