/*
 * Declares no members and does not extend Check.
 */
package de.quavovik.gac.check.checks.combat;

public class AutoBlock {
}
