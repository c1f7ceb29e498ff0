/* Stand-in for the IronSource SDK (not the real SDK): the placement that a reward is given for. */
package com.ironsource.mediationsdk.model;

/**
 * This placement carries nothing in this stub, unlike IronSource's, which holds the placement's
 * name and its reward's name and amount.
 */
public class Placement {
}
