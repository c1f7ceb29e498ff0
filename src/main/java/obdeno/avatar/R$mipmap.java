/*
 * Declares no constants, so no mipmap resource id is named here.
 */
package obdeno.avatar;

public final class R$mipmap {
}
