/*
 * Declares no constants, so no raw resource id is named here.
 */
package obdeno.avatar;

public final class R$raw {
}
