/*
 * Declares no constants, so no integer resource id is named here.
 */
package obdeno.avatar;

public final class R$integer {
}
