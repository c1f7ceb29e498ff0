/*
 * Declares no constants, so no font resource id is named here.
 */
package obdeno.avatar;

public final class R$font {
}
