/*
 * Declares no constants, so no plurals resource id is named here.
 */
package obdeno.avatar;

public final class R$plurals {
}
