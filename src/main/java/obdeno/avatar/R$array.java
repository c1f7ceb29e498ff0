/*
 * Declares no constants, so no array resource id is named here.
 */
package obdeno.avatar;

public final class R$array {
}
