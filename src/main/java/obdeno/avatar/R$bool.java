/*
 * Declares no constants, so no bool resource id is named here.
 */
package obdeno.avatar;

public final class R$bool {
}
