/*
 * Declares no constants, so no menu resource id is named here.
 */
package obdeno.avatar;

public final class R$menu {
}
