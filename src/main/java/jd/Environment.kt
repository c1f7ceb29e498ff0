/*
 * Keeps its name private and prints it bare, so a map gets "staging" rather than
 * Environment(name=staging).
 */
package jd

/** The environment a verification request is made in; its string form is the name it is given. */
data class Environment(private val name: String) {
    override fun toString(): String = name
}
