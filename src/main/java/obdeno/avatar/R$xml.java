/*
 * Declares no constants, so no xml resource id is named here.
 */
package obdeno.avatar;

public final class R$xml {
}
